/*
 * Wraps the person-enable sync in the framework's service lifecycle. It creates a service context
 * from a metadata key and the arguments, then runs the before-hooks. Unless a hook breaks the
 * call, it calls the protected _synPersonEnableToErp step. It then runs the after-hooks, and
 * service state is cleaned up in finally. The step here is an empty default for subclasses to
 * override.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractsynPersonEnableToErpFacadeControllerBean extends AbstractBizControllerBean implements synPersonEnableToErpFacadeController
{
    protected AbstractsynPersonEnableToErpFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("848B08C5");
    }

    public void synPersonEnableToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3a72bcef-3aa9-4acf-864c-2db8c5916aec"), new Object[] {ctx, startTime, endTime});            
            invokeServiceBefore(svcCtx);
            if (svcCtx.invokeBreak()) {
            } else {
                _synPersonEnableToErp(ctx, startTime, endTime);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        } 
    }
    

    /**
     * Without an override, the public call runs its hooks and does nothing else.
     */
    protected void _synPersonEnableToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
    }

}
