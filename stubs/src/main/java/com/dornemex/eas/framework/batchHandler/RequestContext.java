// Host stand-in: a screen request handed to a server-side UI handler.
package com.dornemex.eas.framework.batchHandler;

public class RequestContext
{
}
