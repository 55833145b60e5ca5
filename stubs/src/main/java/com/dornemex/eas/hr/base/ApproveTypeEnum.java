// Host stand-in: how an HR bill is approved.
package com.dornemex.eas.hr.base;

import com.dornemex.util.enums.IntEnum;

public class ApproveTypeEnum extends IntEnum
{
    public static final ApproveTypeEnum DIRECT = new ApproveTypeEnum("DIRECT", 1);

    private ApproveTypeEnum(String name, int value)
    {
        super(name, value);
    }
}
