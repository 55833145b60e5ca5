/*
 * Server-side base for the hour-approval reminder service. _hourApproval wraps the real work in
 * the framework's service pipeline: it runs the before-hooks, then the overridable __hourApproval
 * unless a hook breaks, then the after-hooks, and it always clears the service state in finally.
 * __hourApproval does nothing here, so a subclass supplies the work.
 */
package com.dornemex.eas.custom.facade.housrapproval;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractHourapprovalFacadeControllerBean extends AbstractBizControllerBean implements HourapprovalFacadeController
{
    protected AbstractHourapprovalFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C642C5DB");
    }
    public void _hourApproval(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("a92aa037-6644-4b68-98c1-4d95f91928b0"), new Object[] { ctx });
            this.invokeServiceBefore(svcCtx);
            // A before-hook can set the break flag to skip the work, but the after-hooks still
            // run.
            if (!svcCtx.invokeBreak()) {
                this.__hourApproval(ctx);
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
    protected void __hourApproval(Context ctx)
        throws BOSException
    {
    }

}
