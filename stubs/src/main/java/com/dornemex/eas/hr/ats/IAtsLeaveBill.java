// Host stand-in: the local interface of a leave bill.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.hr.base.IHRBillBase;

public interface IAtsLeaveBill extends IHRBillBase
{
    AtsLeaveBillCollection getAtsLeaveBillCollection(String oql) throws BOSException;
}
