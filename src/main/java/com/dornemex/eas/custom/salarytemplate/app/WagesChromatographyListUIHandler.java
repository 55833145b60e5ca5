/*
 * Handles list-screen requests for the wage chromatography bill. Initialization passes the request
 * straight to the inherited AbstractWagesChromatographyListUIHandler. The print and print-preview
 * overrides have empty bodies and do not call super, so those actions return without running any
 * inherited handling.
 */
package com.dornemex.eas.custom.salarytemplate.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class WagesChromatographyListUIHandler extends AbstractWagesChromatographyListUIHandler
{

	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception {
		super._handleInit(request, response, context);
		
	}

	@Override
	protected void _handleActionTDPrint(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}

	@Override
	protected void _handleActionTDPrintPreview(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}

	

}
