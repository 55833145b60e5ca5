// Host stand-in: creates the local AffairActionReason object.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AffairActionReasonFactory
{
    public static IAffairActionReason getLocalInstance(Context ctx) throws BOSException
    {
        return (IAffairActionReason) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F40E"));
    }
}
