/*
 * Runs the position sync for a start and end time inside the framework's service steps. It creates
 * a service context from a metadata key and the arguments, then runs the before-hooks. Unless told
 * to break, it calls the protected _synPositionToErp step. It then runs the after-hooks, and
 * service state is cleared in finally. The base step is empty.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractsynPositionToErpControllerBean extends AbstractBizControllerBean implements synPositionToErpController
{
    protected AbstractsynPositionToErpControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5476F47A");
    }

    public void synPositionToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1d4d4474-c812-4cc9-88f7-d2e8178aff52"), new Object[] {ctx, startTime, endTime});            
            invokeServiceBefore(svcCtx);
            if (svcCtx.invokeBreak()) {
            } else {
                _synPositionToErp(ctx, startTime, endTime);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            // A BOSException from the hooks or the step is rethrown unchanged. Unchecked
            // exceptions also pass through, and cleanup still runs in finally.
            throw ex;
        } finally {
            super.cleanUpServiceState();
        } 
    }
    

    protected void _synPositionToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
    }

}
