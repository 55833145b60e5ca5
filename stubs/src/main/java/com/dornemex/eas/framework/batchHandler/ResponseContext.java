// Host stand-in: the answer a server-side UI handler fills.
package com.dornemex.eas.framework.batchHandler;

public class ResponseContext
{
}
