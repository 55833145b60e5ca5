// Host stand-in: the local interface of one entry of a concurrent-post bill (a person's added post).
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.IHRBillBaseEntry;

public interface IPluralityAddBizBillEntry extends IHRBillBaseEntry
{
    PluralityAddBizBillEntryInfo getPluralityAddBizBillEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
}
