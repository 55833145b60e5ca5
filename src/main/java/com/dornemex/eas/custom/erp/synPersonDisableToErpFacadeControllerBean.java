/*
 * Implementation that logs entry and hands the context and date strings unchanged to
 * SynPersonToErpUtils.synPersonDisableToErp.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.erp.util.SynPersonToErpUtils;

import org.apache.log4j.Logger;

public class synPersonDisableToErpFacadeControllerBean extends AbstractsynPersonDisableToErpFacadeControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.erp.synPersonDisableToErpFacadeControllerBean");

	protected void _synPersonDisableToErp(Context ctx, String startDate, String endDate) throws BOSException
    {
    	// Exceptions are logged and handed to the caller as a BOSException.
    	try{
    		logger.info("into synPersonDisableToErp method...");
    		SynPersonToErpUtils.synPersonDisableToErp(ctx, startDate, endDate);
    	}catch(Exception e){
    		// Only getMessage is logged, which can be null and leaves out the exception class; the
    		// full exception still travels inside the BOSException.
    		logger.error("抛异常："+e.getMessage());
    		throw new BOSException(e);
    	}
    }
    
}
