// Host stand-in: the local interface of one entry of a resignation bill.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.IHRBillBaseEntry;

public interface IResignBizBillEntry extends IHRBillBaseEntry
{
    ResignBizBillEntryInfo getResignBizBillEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    ResignBizBillEntryCollection getResignBizBillEntryCollection(String oql) throws BOSException;
}
