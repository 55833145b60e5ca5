// Host stand-in: the local interface of one entry of a transfer bill.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.hr.base.IHRBillBaseEntry;

public interface IFluctuationBizBillEntry extends IHRBillBaseEntry
{
    FluctuationBizBillEntryCollection getFluctuationBizBillEntryCollection(String oql) throws BOSException;
}
