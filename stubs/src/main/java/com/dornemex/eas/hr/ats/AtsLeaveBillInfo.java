// Host stand-in: the values of a leave bill (an HR bill); its entries are the leaves it asks for.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.hr.base.HRBillBaseInfo;

public class AtsLeaveBillInfo extends HRBillBaseInfo
{
    public AtsLeaveBillInfo()
    {
        super("id");
        put("entries", new AtsLeaveBillEntryCollection());
    }
    public AtsLeaveBillEntryCollection getEntries()
    {
        return (AtsLeaveBillEntryCollection) get("entries");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F101");
    }
}
