// Host stand-in: the local class of an employee's pay relation; reads and writes go through the entity store.
package com.dornemex.shr.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;

public class CmpEmpORelation extends CoreBase implements ICmpEmpORelation
{
    public CmpEmpORelation(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F40B");
    }
    public CmpEmpORelationInfo getCmpEmpORelationInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (CmpEmpORelationInfo) getValue(pk);
    }
}
