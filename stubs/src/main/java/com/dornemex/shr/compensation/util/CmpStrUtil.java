// Host stand-in: text helpers of the compensation module.
package com.dornemex.shr.compensation.util;

import java.util.List;

public class CmpStrUtil
{
    public static boolean isEmpty(String s)
    {
        return s == null || s.trim().isEmpty();
    }
    /** The texts as a SQL list of quoted literals: 'a','b'. */
    public static String convertListToString(List<String> list)
    {
        StringBuilder b = new StringBuilder();
        for (String s : list) {
            b.append(b.length() == 0 ? "'" : ",'").append(s.replace("'", "''")).append('\'');
        }
        return b.toString();
    }
}
