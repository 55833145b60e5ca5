// Host stand-in: creates the local CalSubmitItem object.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CalSubmitItemFactory
{
    public static ICalSubmitItem getLocalInstance(Context ctx) throws BOSException
    {
        return (ICalSubmitItem) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F704"));
    }
}
