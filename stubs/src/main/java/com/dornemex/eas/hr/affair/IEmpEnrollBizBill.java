// Host stand-in: the local interface of an enrolment bill.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;

public interface IEmpEnrollBizBill extends IHRAffairBizBill
{
    EmpEnrollBizBillInfo getEmpEnrollBizBillInfo(IObjectPK pk) throws BOSException, EASBizException;
}
