// Host stand-in: the values of one entry of an HR bill.
package com.dornemex.eas.hr.base;

import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

public abstract class HRBillBaseEntryInfo extends CoreBillEntryBaseInfo
{
    public HRBillBaseEntryInfo()
    {
        this("id");
    }
    protected HRBillBaseEntryInfo(String pkField)
    {
        super(pkField);
    }
}
