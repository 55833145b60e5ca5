/*
 * Concrete person-sync controller. It logs entry, then hands the whole job to SynPersonToErpUtils
 * with the caller's context, time range and user ID.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.erp.util.SynPersonToErpUtils;

import org.apache.log4j.Logger;

public class SynPersonToErpFacadeControllerBean extends AbstractSynPersonToErpFacadeControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.erp.SynPersonToErpFacadeControllerBean");
	
	/**
	 * This overrides the public method rather than the _synPersonToErp step, so the base class's
	 * service context, before and after hooks, and cleanup are not run for these calls.
	 */
	public void synPersonToErp(Context ctx, String startTime, String endTime, String userID) throws BOSException
    {
		try {
			logger.info("into synPersonToErp method...");
			SynPersonToErpUtils.synPersonToErp(ctx, startTime, endTime, userID);
		} catch (Exception e) {
			logger.error("抛异常："+e);
			// Any exception, including a BOSException, is wrapped in a new BOSException.
			throw new BOSException(e);
		}
    }
}
