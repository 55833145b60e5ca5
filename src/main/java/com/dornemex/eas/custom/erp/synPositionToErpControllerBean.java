/*
 * Implementation that logs entry and delegates to SynPositionToErpUtils.synPostionToErp, passing
 * the context and date strings unchanged.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.erp.util.SynPositionToErpUtils;

import org.apache.log4j.Logger;

public class synPositionToErpControllerBean extends
		AbstractsynPositionToErpControllerBean {

	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.custom.erp.synPositionToErpControllerBean");

	protected void _synPositionToErp(Context ctx, String startDate,
			String endDate) throws BOSException {
		// Exceptions are logged and handed to the caller as a BOSException.
		try {
			logger.info("into synPositionToErp method...");
			SynPositionToErpUtils.synPostionToErp(ctx, startDate, endDate);
		} catch (Exception e) {
			// Appending e uses its toString, so both the class name and the message reach the log.
			logger.error("抛异常：" + e);
			throw new BOSException(e);
		}
	}

}
