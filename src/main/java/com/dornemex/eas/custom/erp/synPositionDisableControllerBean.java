/*
 * Implementation that logs entry and then delegates to
 * SynPositionToErpUtils.synPositionDisableToErp with the context and date strings unchanged. Any
 * exception is logged and rethrown wrapped in a BOSException.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.erp.util.SynPositionToErpUtils;

import org.apache.log4j.Logger;

public class synPositionDisableControllerBean extends
		AbstractsynPositionDisableControllerBean {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.custom.erp.synPositionDisableControllerBean");

	protected void _synPositionDisable(Context ctx, String startDate,
			String endDate) throws BOSException {
		try {
			logger.info("into synPositionToErp method...");
			SynPositionToErpUtils.synPositionDisableToErp(ctx, startDate, endDate);
		} catch (Exception e) {
			// Logging e itself uses its toString, which keeps the exception class in the log line.
			logger.error("抛异常：" + e);
			throw new BOSException(e);
		}
	}

}
