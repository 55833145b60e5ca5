// Host stand-in: the kind of a phone number, as MobileUtil.getCellphoneNumberType tells it.
package com.dornemex.eas.mobile;

import com.dornemex.util.enums.IntEnum;

public class CellphoneNumberTypeEnum extends IntEnum
{
    public static final CellphoneNumberTypeEnum DOMESTIC_CELL = new CellphoneNumberTypeEnum("DOMESTIC_CELL", 1);
    public static final CellphoneNumberTypeEnum FOREIGN = new CellphoneNumberTypeEnum("FOREIGN", 3);

    private CellphoneNumberTypeEnum(String name, int value)
    {
        super(name, value);
    }
    public static CellphoneNumberTypeEnum getEnum(int value)
    {
        return (CellphoneNumberTypeEnum) getEnum(CellphoneNumberTypeEnum.class, value);
    }
}
