// Host stand-in: the values of a transfer (fluctuation) bill, with its entries.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.hr.base.HRBillBaseInfo;

public class FluctuationBizBillInfo extends HRBillBaseInfo
{
    public FluctuationBizBillEntryCollection getEntrys()
    {
        if (get("entrys") == null) {
            put("entrys", new FluctuationBizBillEntryCollection());
        }
        return (FluctuationBizBillEntryCollection) get("entrys");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F403");
    }
}
