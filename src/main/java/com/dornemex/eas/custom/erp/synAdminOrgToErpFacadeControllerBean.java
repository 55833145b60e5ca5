/*
 * Implementation that logs entry and then delegates the whole sync to
 * SynAdminOrgToERPUtils.synAdminorgToErp, passing the context and date strings unchanged.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.erp.util.SynAdminOrgToERPUtils;

import org.apache.log4j.Logger;

public class synAdminOrgToErpFacadeControllerBean extends AbstractsynAdminOrgToErpFacadeControllerBean
{   
	private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.erp.synAdminOrgToErpFacadeControllerBean");
    protected void _synAdminOrgToErp(Context ctx, String startDate, String endDate) throws BOSException
    {
    	// Any exception is logged and handed to the caller as a BOSException.
    	try {
			logger.info("into synAdminorgToErp method...");
			SynAdminOrgToERPUtils.synAdminorgToErp(ctx, startDate, endDate);
		} catch (Exception e) {
			// The exception is appended through its toString, so the log line carries its class
			// name as well as its message.
			logger.error("\u93b6\u6d98\u7d13\u752f\u9769\u7d30"+e);	
			throw new BOSException(e);
		}
    }
    
}
