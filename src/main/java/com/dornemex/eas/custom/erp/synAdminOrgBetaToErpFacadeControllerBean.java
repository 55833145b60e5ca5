/*
 * Concrete beta admin-org controller. It overrides the protected step, so the work runs inside the
 * base class's service context and hooks. It logs entry, then delegates to
 * SynAdminOrgToERPUtils.syndminorgBetaToErp.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.erp.util.SynAdminOrgToERPUtils;

import org.apache.log4j.Logger;

public class synAdminOrgBetaToErpFacadeControllerBean extends AbstractsynAdminOrgBetaToErpFacadeControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.erp.synAdminOrgBetaToErpFacadeControllerBean");
	
	protected void _synAdminOrgBetaToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
		try {
			logger.info("into syndminorgBetaToErp method...");
			SynAdminOrgToERPUtils.syndminorgBetaToErp(ctx, startTime, endTime);
		} catch (Exception e) {
			logger.error("鎶涘紓甯革細"+e);
			// Every exception from the utility is wrapped in a new BOSException, which then passes
			// through the base class's rethrow and cleanup.
			throw new BOSException(e);
		}
    }
}
