// Host stand-in: phone number helpers.
package com.dornemex.eas.mobile.util;

public class MobileUtil
{
    /** The kind of a number (a CellphoneNumberTypeEnum value): 3 foreign (leading + or 00), else 1 domestic cell. */
    public static int getCellphoneNumberType(String number)
    {
        String n = number.trim();
        return n.startsWith("+") || n.startsWith("00") ? 3 : 1;
    }
}
