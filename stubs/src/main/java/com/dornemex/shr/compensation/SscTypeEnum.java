// Host stand-in: how a submission bill goes to the shared-service centre (FIsSsc).
package com.dornemex.shr.compensation;

import com.dornemex.util.enums.IntEnum;

public class SscTypeEnum extends IntEnum
{
    public static final SscTypeEnum DISTRIBUTE = new SscTypeEnum("DISTRIBUTE", 1);

    private SscTypeEnum(String name, int value)
    {
        super(name, value);
    }
    public static SscTypeEnum getEnum(int value)
    {
        return (SscTypeEnum) getEnum(SscTypeEnum.class, value);
    }
}
