// Host stand-in: a screen request handed to a server-side UI handler, naming the handler class.
package com.dornemex.eas.framework.batchHandler;

public class RequestContext
{
    /** The start creates a handler by its class name itself, so the name is not kept. */
    public void setClassName(String className)
    {
    }
}
