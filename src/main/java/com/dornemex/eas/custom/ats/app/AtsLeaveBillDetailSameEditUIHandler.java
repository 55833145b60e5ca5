/*
 * Concrete edit handler whose init step only calls the inherited _handleInit. Request handling can
 * be added before or after that call.
 */
package com.dornemex.eas.custom.ats.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class AtsLeaveBillDetailSameEditUIHandler extends AbstractAtsLeaveBillDetailSameEditUIHandler
{
    protected void _handleInit(RequestContext request, ResponseContext response, Context context)
        throws Exception
    {
        super._handleInit(request, response, context);
    }
}
