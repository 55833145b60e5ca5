// Host stand-in: creates the local EmpPosOrgRelation object.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class EmpPosOrgRelationFactory
{
    public static IEmpPosOrgRelation getLocalInstance(Context ctx) throws BOSException
    {
        return (IEmpPosOrgRelation) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F40A"));
    }
}
