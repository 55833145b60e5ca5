// Host stand-in: the values of one entry of a concurrent-post removal bill (the post it ends).
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.PositionInfo;
import java.util.Date;

public class PluralityDelBizBillEntryInfo extends HRAffairBizBillEntryInfo
{
    public void setBeginDate(Date value)
    {
        put("beginDate", value);
    }
    public PositionInfo getOldPosition()
    {
        return (PositionInfo) get("oldPosition");
    }
    public void setOldPosition(PositionInfo value)
    {
        put("oldPosition", value);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F409");
    }
}
