// Host stand-in: creates the local VariationReason object.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VariationReasonFactory
{
    public static IVariationReason getLocalInstance(Context ctx) throws BOSException
    {
        return (IVariationReason) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F40F"));
    }
}
