/*
 * Runs the reminder operation through the framework's service pipeline. remindWraning builds a
 * service context, runs the before-hooks, then calls the overridable _remindWraning unless a hook
 * set a break. It then runs the after-hooks and always clears the service state. The default
 * _remindWraning does nothing.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractRemindFacadeControllerBean extends AbstractBizControllerBean implements RemindFacadeController
{
    protected AbstractRemindFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // This is the same type string that RemindFacade.getType and RemindFacadeFactory use, so
        // the client and the server refer to one business object.
        return new BOSObjectType("DE213253");
    }

    public void remindWraning(Context ctx)
        throws BOSException
    {
        try {
        ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("4f80efa1-43cc-44a7-a354-2a841f724c63"),new Object[] {ctx});
        invokeServiceBefore(serviceContext);
        if(!serviceContext.invokeBreak())
            _remindWraning(ctx);
        invokeServiceAfter(serviceContext);
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
        super.cleanUpServiceState();
        }
    }
    protected  void _remindWraning(Context ctx)
        throws BOSException
    {
    	//Do nothing
    }
}
