/*
 * Server-side handler named by the salary bag edit screen's getUIHandlerClassName. Its init step
 * only hands the request and response to the parent's init.
 */
package com.dornemex.eas.custom.bill.salary.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class SalaryBagEditUIHandler extends AbstractSalaryBagEditUIHandler
{
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		super._handleInit(request, response, context);
	}
}
