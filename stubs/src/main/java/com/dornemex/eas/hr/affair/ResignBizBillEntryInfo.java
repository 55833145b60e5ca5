// Host stand-in: the values of one entry of a resignation bill.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.util.BOSObjectType;

public class ResignBizBillEntryInfo extends HRAffairBizBillEntryInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F406");
    }
}
