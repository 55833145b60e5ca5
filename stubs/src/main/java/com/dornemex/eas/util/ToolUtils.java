// Host stand-in: the host's list helper (only the members the project calls).
package com.dornemex.eas.util;

import java.util.List;

public class ToolUtils
{
    /** Joins the values with commas, each in single quotes when quote is set: a list for SQL's IN (...). */
    public static String aryToStr(List<String> values, boolean quote)
    {
        StringBuilder b = new StringBuilder();
        for (String value : values) {
            if (b.length() > 0) {
                b.append(',');
            }
            b.append(quote ? "'" + value + "'" : value);
        }
        return b.toString();
    }
}
