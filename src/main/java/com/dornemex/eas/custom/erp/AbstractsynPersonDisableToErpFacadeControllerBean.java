/*
 * Wraps the person-disable sync in the framework's service lifecycle. A service context is built
 * from a metadata key and the arguments, and the before-hooks run on it. Unless a hook breaks, the
 * protected _synPersonDisableToErp step is called. The after-hooks then run, and service state is
 * cleared in finally. The base step is empty, so subclasses provide the actual work.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractsynPersonDisableToErpFacadeControllerBean extends AbstractBizControllerBean implements synPersonDisableToErpFacadeController
{
    protected AbstractsynPersonDisableToErpFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("0C5069B4");
    }

    public void synPersonDisableToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
        try {
            // The array holds ctx first, then startTime and endTime, in the same order as the
            // step's parameters.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8afaeba8-e3f0-4727-b584-ed0e6435b275"), new Object[] {ctx, startTime, endTime});            
            invokeServiceBefore(svcCtx);
            if (svcCtx.invokeBreak()) {
            } else {
                _synPersonDisableToErp(ctx, startTime, endTime);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        } 
    }
    

    protected void _synPersonDisableToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
    }

}
