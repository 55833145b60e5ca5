package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.erp.util.SynPersonToErpUtils;

import org.apache.log4j.Logger;

/**
 * Server implementation delegating to SynPersonToErpUtils, the same helper used for disable.
 */
public class synPersonEnableToErpFacadeControllerBean extends AbstractsynPersonEnableToErpFacadeControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.erp.synPersonEnableToErpFacadeControllerBean");
    protected void _synPersonEnableToErp(Context ctx, String startDate, String endDate) throws BOSException
    {
    	// Exceptions are logged and handed to the caller as a BOSException.
    	try{
    		logger.info("into synPersonEnableToErp method...");
    		SynPersonToErpUtils.synPersonEnableToErp(ctx, startDate, endDate);
        }catch(Exception e){
        	// Only the message is logged, which may be null; the stack trace goes with the BOSException.
        	logger.error("抛异常："+e.getMessage());
        	throw new BOSException(e);
        }
    }
    
}
