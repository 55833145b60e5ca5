// Host stand-in: the values of a resignation bill, with its entries.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.hr.base.HRBillBaseInfo;

public class ResignBizBillInfo extends HRBillBaseInfo
{
    public ResignBizBillEntryCollection getEntrys()
    {
        if (get("entrys") == null) {
            put("entrys", new ResignBizBillEntryCollection());
        }
        return (ResignBizBillEntryCollection) get("entrys");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F405");
    }
}
