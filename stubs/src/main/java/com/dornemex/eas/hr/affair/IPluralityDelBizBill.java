// Host stand-in: the local interface of a concurrent-post removal bill.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;

public interface IPluralityDelBizBill extends IHRAffairBizBill
{
    PluralityDelBizBillInfo getPluralityDelBizBillInfo(IObjectPK pk) throws BOSException, EASBizException;
}
