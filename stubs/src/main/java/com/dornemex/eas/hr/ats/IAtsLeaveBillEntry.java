// Host stand-in: the local interface of a leave bill's entry.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.hr.base.IHRBillBaseEntry;

public interface IAtsLeaveBillEntry extends IHRBillBaseEntry
{
    AtsLeaveBillEntryCollection getAtsLeaveBillEntryCollection(String oql) throws BOSException;
}
