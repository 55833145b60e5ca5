// Host stand-in: a screen request handed to a server-side UI handler, naming the handler class.
package com.dornemex.eas.framework.batchHandler;

public class RequestContext
{
    private String className;

    public void setClassName(String className)
    {
        this.className = className;
    }
}
