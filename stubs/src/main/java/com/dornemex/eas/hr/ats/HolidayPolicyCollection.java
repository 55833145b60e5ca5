// Host stand-in: a list of HolidayPolicyInfo values.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class HolidayPolicyCollection extends AbstractObjectCollection
{
    public HolidayPolicyCollection()
    {
        super(HolidayPolicyInfo.class);
    }
    public HolidayPolicyInfo get(int index)
    {
        return (HolidayPolicyInfo) getObject(index);
    }
}
