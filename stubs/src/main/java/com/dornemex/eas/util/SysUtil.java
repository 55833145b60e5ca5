// Host stand-in: client helpers.
package com.dornemex.eas.util;

public class SysUtil
{
    /** Thrown by abort: the screen's action ends quietly. */
    public static class AbortException extends RuntimeException
    {
    }

    /** Ends the current screen action. */
    public static void abort()
    {
        throw new AbortException();
    }
}
