// Host stand-in: the server-side handler of an edit screen; the host calls _handleInit when the screen opens.
package com.dornemex.eas.framework.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class EditUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
