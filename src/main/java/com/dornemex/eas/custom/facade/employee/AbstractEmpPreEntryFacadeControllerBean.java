/*
 * Server-side template for createEmpEnrollBizBill. The public method packs the context, base date,
 * employee number and organisation number into a service context, then runs the before-handlers.
 * It calls the _createEmpEnrollBizBill hook unless a handler breaks, runs the after-handlers, and
 * clears service state in finally.
 */
package com.dornemex.eas.custom.facade.employee;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractEmpPreEntryFacadeControllerBean extends AbstractBizControllerBean implements EmpPreEntryFacadeController
{
    protected AbstractEmpPreEntryFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3047B16D");
    }

    public void createEmpEnrollBizBill(Context ctx, String baseDate, String empNumber, String orgNumber)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = createServiceContext(new MetaDataPK("c0c2714f-4fb1-4020-9531-97fd1c497d67"), new Object[] { ctx, baseDate, empNumber, orgNumber });
            invokeServiceBefore(serviceContext);
            if (!serviceContext.invokeBreak())
            {
                _createEmpEnrollBizBill(ctx, baseDate, empNumber, orgNumber);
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

    /**
     * Empty default: unless a subclass overrides it, the call only runs the service handlers.
     */
    protected void _createEmpEnrollBizBill(Context ctx, String baseDate, String empNumber, String orgNumber)
        throws BOSException
    {
    }
}
