// Host stand-in: a list of HRBillBaseInfo values.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class HRBillBaseCollection extends AbstractObjectCollection
{
    public HRBillBaseCollection()
    {
        super(HRBillBaseInfo.class);
    }
}
