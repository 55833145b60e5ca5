// Host stand-in: the host's string helper (only the members the project calls).
package com.dornemex.util;

public class StringUtils
{
    public static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }
}
