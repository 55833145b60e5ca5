// Host stand-in: creates the local CmpEmpORelation object.
package com.dornemex.shr.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CmpEmpORelationFactory
{
    public static ICmpEmpORelation getLocalInstance(Context ctx) throws BOSException
    {
        return (ICmpEmpORelation) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F40B"));
    }
}
