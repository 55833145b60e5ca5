/*
 * Server-side base for the single createQuota operation, using the same before-hook, break check
 * and after-hook pipeline. Both ctx and executeDate go into the ServiceContext arguments, so hooks
 * see the date string. Failures are rethrown without marking rollback, and service state is
 * cleared in finally.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public abstract class AbstractSickQuotaFacadeControllerBean extends AbstractBizControllerBean implements SickQuotaFacadeController
{
    protected AbstractSickQuotaFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9E9DE998");
    }

    public void createQuota(Context ctx, String executeDate)
        throws BOSException, EASBizException
    {
        try {
            // executeDate is passed through as given; nothing here checks or parses it before the
            // hooks and _createQuota receive it.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("16aab133-c50f-4924-99c8-0a19a6f6f04c"), new Object[] { ctx, executeDate });
            invokeServiceBefore(_serviceContext);
            if (!(_serviceContext.invokeBreak()))
                _createQuota(ctx, executeDate);
            invokeServiceAfter(_serviceContext);
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * This is empty by default, so a subclass must override it for the quota to be created at all.
     */
    protected void _createQuota(Context ctx, String executeDate)
        throws BOSException, EASBizException
    {
    }
}
