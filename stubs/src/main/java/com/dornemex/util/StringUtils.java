// Host stand-in: text helpers.
package com.dornemex.util;

public class StringUtils
{
    /** null or "" is empty. */
    public static boolean isEmpty(String s)
    {
        return s == null || s.isEmpty();
    }
}
