// Host stand-in: a list of HRBillBaseEntryInfo values.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class HRBillBaseEntryCollection extends AbstractObjectCollection
{
    public HRBillBaseEntryCollection()
    {
        super(HRBillBaseEntryInfo.class);
    }
}
