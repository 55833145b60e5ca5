// Host stand-in: the values of one entry of a concurrent-post bill (a person's added post).
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.util.BOSObjectType;

public class PluralityAddBizBillEntryInfo extends HRAffairBizBillEntryInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F407");
    }
}
