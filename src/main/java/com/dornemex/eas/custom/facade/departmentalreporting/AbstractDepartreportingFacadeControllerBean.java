/*
 * Server-side template for the departReporting operation. _departReporting builds a service
 * context for the call and runs the before-handlers. It then calls the __departReporting hook
 * unless a handler breaks, and runs the after-handlers.
 */
package com.dornemex.eas.custom.facade.departmentalreporting;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractDepartreportingFacadeControllerBean extends AbstractBizControllerBean implements DepartreportingFacadeController
{
    protected AbstractDepartreportingFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("39D55A1B");
    }

    public void _departReporting(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("d183d1ff-e911-40f9-94d6-8f715adff912"), new Object[] { ctx });
            invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak())
                __departReporting(ctx);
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

    /**
     * Empty default; DepartreportingFacadeControllerBean overrides it with the reminder mailing.
     */
    protected void __departReporting(Context ctx)
        throws BOSException
    {
    }
}
