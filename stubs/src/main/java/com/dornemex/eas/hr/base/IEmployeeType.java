// Host stand-in: the local interface of an employee type.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IEmployeeType extends IDataBase
{
    EmployeeTypeInfo getEmployeeTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    EmployeeTypeCollection getEmployeeTypeCollection(String oql) throws BOSException;
}
