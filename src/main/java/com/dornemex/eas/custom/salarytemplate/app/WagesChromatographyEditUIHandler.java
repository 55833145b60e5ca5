/*
 * Edit-screen request handler for the wage chromatography bill; its init override passes the same
 * request, response and context straight to the inherited AbstractWagesChromatographyEditUIHandler
 * handling.
 */
package com.dornemex.eas.custom.salarytemplate.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class WagesChromatographyEditUIHandler extends AbstractWagesChromatographyEditUIHandler
{
    @Override
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
    	super._handleInit(request, response, context);
    }
}
