// Host stand-in: creates the local AtsLeaveBill object.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AtsLeaveBillFactory
{
    public static IAtsLeaveBill getLocalInstance(Context ctx) throws BOSException
    {
        return (IAtsLeaveBill) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F101"));
    }
}
