/*
 * Runs the departure-status operation through the framework's service pipeline. departStatus
 * builds a service context, runs the before-hooks, then calls the overridable _departStatus unless
 * a hook set a break. It then runs the after-hooks and always clears the service state. The
 * default _departStatus does nothing, so subclasses supply the work.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractDepartStatusFacadeControllerBean extends AbstractBizControllerBean implements DepartStatusFacadeController
{
    protected AbstractDepartStatusFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("76243A94");
    }

    public void departStatus(Context ctx)
        throws BOSException
    {
        try {
        ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("ee0ca6ed-dc82-448e-9374-61ea750655b4"),new Object[] {ctx});
        invokeServiceBefore(serviceContext);
        // The after-hooks still run when the break skips the body.
        if(!serviceContext.invokeBreak())
            _departStatus(ctx);
        invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
        // This runs even when a hook or the body throws.
        super.cleanUpServiceState();
        }
    }
    protected  void _departStatus(Context ctx)
        throws BOSException
    {
    	//Do nothing
    }
}
