// Host stand-in: creates the local AtsLeaveBillEntry object.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AtsLeaveBillEntryFactory
{
    public static IAtsLeaveBillEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IAtsLeaveBillEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F102"));
    }
}
