// Host stand-in: the values of a concurrent-post removal bill, with its entries.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.hr.base.HRBillBaseInfo;

public class PluralityDelBizBillInfo extends HRBillBaseInfo
{
    public PluralityDelBizBillEntryCollection getEntrys()
    {
        if (get("entrys") == null) {
            put("entrys", new PluralityDelBizBillEntryCollection());
        }
        return (PluralityDelBizBillEntryCollection) get("entrys");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F408");
    }
}
