// Host stand-in: a list of HolidayTypeInfo values.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class HolidayTypeCollection extends AbstractObjectCollection
{
    public HolidayTypeCollection()
    {
        super(HolidayTypeInfo.class);
    }
    public HolidayTypeInfo get(int index)
    {
        return (HolidayTypeInfo) getObject(index);
    }
}
