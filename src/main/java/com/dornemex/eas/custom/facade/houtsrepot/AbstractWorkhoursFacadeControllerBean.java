/*
 * Server-side base for the working-hours reminder service. _workHour runs the framework's
 * before-hooks, then the overridable __workHour unless a hook sets the break flag, then the
 * after-hooks, and it always clears the service state in finally. __workHour does nothing here, so
 * a subclass provides the work.
 */
package com.dornemex.eas.custom.facade.houtsrepot;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractWorkhoursFacadeControllerBean extends AbstractBizControllerBean implements WorkhoursFacadeController
{
    protected AbstractWorkhoursFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B15CA9BB");
    }
    public void _workHour(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("395b7ff4-bca8-4052-b0a1-36347a40ff63"), new Object[] { ctx });
            this.invokeServiceBefore(svcCtx);
            // If a before-hook breaks, the work is skipped but the after-hooks still run.
            if (!svcCtx.invokeBreak()) {
                this.__workHour(ctx);
            }
            this.invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected void __workHour(Context ctx)
        throws BOSException
    {
    }

}
