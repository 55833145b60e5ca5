// Host stand-in: the state of a holiday limit, stored as FStatus.
package com.dornemex.eas.hr.ats;

import com.dornemex.util.enums.StringEnum;

public class HolidayLimitStatus extends StringEnum
{
    public static final HolidayLimitStatus audited = new HolidayLimitStatus("audited", "audited");

    private HolidayLimitStatus(String name, String value)
    {
        super(name, value);
    }
}
