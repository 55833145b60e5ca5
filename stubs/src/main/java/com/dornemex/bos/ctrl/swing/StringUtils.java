// Host stand-in: the client framework's string helper (called members only).
package com.dornemex.bos.ctrl.swing;

public class StringUtils
{
    public static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }
}
