// Host stand-in: the unit a holiday is counted in, stored as FHolidayUnit.
package com.dornemex.eas.hr.ats;

import com.dornemex.util.enums.StringEnum;

public class HolidayTypeUnitEnum extends StringEnum
{
    public static final HolidayTypeUnitEnum day = new HolidayTypeUnitEnum("day", "day");

    private HolidayTypeUnitEnum(String name, String value)
    {
        super(name, value);
    }
}
