// Host stand-in: where an enrolment bill came from.
package com.dornemex.eas.hr.affair;

import com.dornemex.util.enums.IntEnum;

public class SourceBillTypeEnum extends IntEnum
{
    public static final SourceBillTypeEnum PREENTRY = new SourceBillTypeEnum("PREENTRY", 1);

    private SourceBillTypeEnum(String name, int value)
    {
        super(name, value);
    }
}
