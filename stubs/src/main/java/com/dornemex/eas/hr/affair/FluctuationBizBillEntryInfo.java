// Host stand-in: the values of one entry of a transfer bill.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.util.BOSObjectType;

public class FluctuationBizBillEntryInfo extends HRAffairBizBillEntryInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F404");
    }
}
