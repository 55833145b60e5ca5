// Host stand-in: a screen request handed to a server-side UI handler.
package com.dornemex.eas.framework.batchHandler;

public class RequestContext
{
    /** The handler class to run; the stand-in runs handlers by name from the start, so nothing reads it. */
    public void setClassName(String className)
    {
    }
}
