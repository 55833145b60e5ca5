// Host stand-in: whether the shared-service centre has dealt with an entry (FDealStatus).
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.util.enums.IntEnum;

public class DealStatusEnum extends IntEnum
{
    public static final DealStatusEnum UNDEALT = new DealStatusEnum("UNDEALT", 1);
    public static final DealStatusEnum DEALT = new DealStatusEnum("DEALT", 2);

    private DealStatusEnum(String name, int value)
    {
        super(name, value);
    }
    public static DealStatusEnum getEnum(int value)
    {
        return (DealStatusEnum) getEnum(DealStatusEnum.class, value);
    }
}
