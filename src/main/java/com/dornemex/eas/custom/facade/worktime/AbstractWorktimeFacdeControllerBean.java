/*
 * Runs the _becomeWork operation through the framework's service pipeline. It builds a service
 * context, runs the before-hooks, then calls the overridable __becomeWork unless a hook set a
 * break. It then runs the after-hooks and always clears the service state. The default
 * __becomeWork does nothing, so the call has no effect of its own until a subclass overrides it.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractWorktimeFacdeControllerBean extends AbstractBizControllerBean implements WorktimeFacdeController
{
    protected AbstractWorktimeFacdeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("41DD44F7");
    }

    public void _becomeWork(Context ctx)
        throws BOSException
    {
        try {
        ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("b9b177a1-0098-42fd-bb21-5f209470767a"),new Object[] {ctx});
        invokeServiceBefore(serviceContext);
        if(!serviceContext.invokeBreak())
            __becomeWork(ctx);
        invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
        super.cleanUpServiceState();
        }
    }
    protected  void __becomeWork(Context ctx)
        throws BOSException
    {
    	//Do nothing
    }
}
