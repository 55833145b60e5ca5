/*
 * Server-side template for the abnormalAttendance operation: the public method wraps the protected
 * _abnormalAttendance hook in the framework's service sequence, passing the context as the only
 * argument. The hook is empty here, so a subclass must override it for the call to do any work.
 */
package com.dornemex.eas.custom.facade.abnormal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractAbnormalFacadeControllerBean extends AbstractBizControllerBean implements AbnormalFacadeController
{
    protected AbstractAbnormalFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B62C862C");
    }

    public void abnormalAttendance(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("9ab81325-22e5-4b30-9948-fe88e3fe879c"), new Object[] { ctx });
            invokeServiceBefore(serviceContext);
            // A before-handler that sets the break flag skips the hook, yet invokeServiceAfter
            // still runs.
            if (!serviceContext.invokeBreak())
            {
                _abnormalAttendance(ctx);
            }
             invokeServiceAfter(serviceContext);
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            // Runs whether the call returns normally or throws.
            super.cleanUpServiceState();
        }
    }

    protected void _abnormalAttendance(Context ctx)
        throws BOSException
    {
    }
}
