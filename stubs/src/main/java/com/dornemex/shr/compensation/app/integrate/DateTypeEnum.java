// Host stand-in: whether a date of a submission scheme or item is shown as a day (10) or a month (20).
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.util.enums.IntEnum;

public class DateTypeEnum extends IntEnum
{
    public static final DateTypeEnum yyyyMMdd = new DateTypeEnum("yyyyMMdd", 10);
    public static final DateTypeEnum yyyyMM = new DateTypeEnum("yyyyMM", 20);

    private DateTypeEnum(String name, int value)
    {
        super(name, value);
    }
    public static DateTypeEnum getEnum(int value)
    {
        return (DateTypeEnum) getEnum(DateTypeEnum.class, value);
    }
}
