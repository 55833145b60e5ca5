// Host stand-in: the local interface of an employee's position and org relation.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IEmpPosOrgRelation extends ICoreBase
{
    EmpPosOrgRelationInfo getEmpPosOrgRelationInfo(IObjectPK pk) throws BOSException, EASBizException;
}
