// Host stand-in: the server-side handler of a list screen; the host calls _handleInit when the screen opens,
// and the print actions when the list is printed or previewed on the server.
package com.dornemex.eas.framework.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class ListUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    protected void _handleActionTDPrint(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
    protected void _handleActionTDPrintPreview(RequestContext request, ResponseContext response, Context context) throws Exception
    {
    }
}
