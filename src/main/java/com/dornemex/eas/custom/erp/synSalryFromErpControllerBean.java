/*
 * Implements the server-side _synSalaryDataToErp call by logging entry and handing the context and
 * year-month string to SynSalaryFromErpUtils.synSalaryToErp. Any exception is logged by message
 * and rethrown wrapped in a BOSException, so callers see a single checked exception type.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.erp.util.SynSalaryFromErpUtils;

import org.apache.log4j.Logger;

public class synSalryFromErpControllerBean extends AbstractsynSalryFromErpControllerBean
{
	
	private static Logger logger =Logger.getLogger("com.dornemex.eas.custom.erp.synSalryFromErpControllerBean");

    @Override
    protected void _synSalaryDataToErp(Context ctx, String yearMonth) throws BOSException
    {
		System.out.print("222");
		String sqlCon = "";
		// Any exception is logged and handed to the caller as a BOSException.
		try {
			logger.info("into synSalryFromErpControllerBean method...");
			SynSalaryFromErpUtils.synSalaryToErp(ctx, yearMonth);
		} catch (Exception e) {
			logger.error("抛异常：" + e.getMessage());
			throw new BOSException(e);
		}
    }

}
