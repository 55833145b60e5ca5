// Host stand-in: the local interface of a resignation bill.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;

public interface IResignBizBill extends IHRAffairBizBill
{
    ResignBizBillInfo getResignBizBillInfo(IObjectPK pk) throws BOSException, EASBizException;
}
