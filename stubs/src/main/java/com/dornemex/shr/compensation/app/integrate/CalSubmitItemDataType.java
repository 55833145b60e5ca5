// Host stand-in: the data type of a submission item (FDataType): number, text, date or F7 (a base-data pick).
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.util.enums.StringEnum;

public class CalSubmitItemDataType extends StringEnum
{
    public static final CalSubmitItemDataType NUMBER = new CalSubmitItemDataType("NUMBER", "0");
    public static final CalSubmitItemDataType TEXT = new CalSubmitItemDataType("TEXT", "1");
    public static final CalSubmitItemDataType DATE = new CalSubmitItemDataType("DATE", "2");
    public static final CalSubmitItemDataType F7 = new CalSubmitItemDataType("F7", "3");

    private CalSubmitItemDataType(String name, String value)
    {
        super(name, value);
    }
    public static CalSubmitItemDataType getEnum(String value)
    {
        return (CalSubmitItemDataType) getEnum(CalSubmitItemDataType.class, value);
    }
}
