// Host stand-in: the local class of an employee's position and org relation; reads and writes go through the entity store.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;

public class EmpPosOrgRelation extends CoreBase implements IEmpPosOrgRelation
{
    public EmpPosOrgRelation(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F40A");
    }
    public EmpPosOrgRelationInfo getEmpPosOrgRelationInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (EmpPosOrgRelationInfo) getValue(pk);
    }
}
