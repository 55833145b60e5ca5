// Host stand-in: the local interface of an employee's pay relation.
package com.dornemex.shr.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface ICmpEmpORelation extends ICoreBase
{
    CmpEmpORelationInfo getCmpEmpORelationInfo(IObjectPK pk) throws BOSException, EASBizException;
}
