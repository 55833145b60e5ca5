/*
 * Server-side entry for the resign-end call: resignCreateEnd builds a service context from its
 * three arguments, runs the before services, calls the overridable _resignCreateEnd unless a
 * before service broke the call, then runs the after services and clears the service state on
 * every exit.
 */
package com.dornemex.eas.custom.facade.plurality;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

/**
 * Server-side base of the plurality facade: the public method wraps its protected _ hook in the service pipeline.
 */
public abstract class AbstractPluralitySubFacadeControllerBean extends AbstractBizControllerBean implements PluralitySubFacadeController
{
    protected AbstractPluralitySubFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5D9B7E31");
    }

    public void resignCreateEnd(Context ctx, String personId, String endDate)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("45671482-243a-4301-919f-add7d5b74da4"), new Object[] { ctx, personId, endDate });
            this.invokeServiceBefore(serviceContext);
            // A break from a before service skips only the hook; the after services still run.
            if(!serviceContext.invokeBreak())
                _resignCreateEnd(ctx, personId, endDate);
            this.invokeServiceAfter(serviceContext);
        } catch(BOSException ex) {
            throw ex;
        } catch(EASBizException ex0) {
            throw ex0;
        } finally {
            // Runs on every exit, including the rethrown exceptions.
            super.cleanUpServiceState();
        }
    }

    /**
     * Does nothing here; PluralitySubFacadeControllerBean overrides it with the actual work.
     */
    protected void _resignCreateEnd(Context ctx, String personId, String endDate)
        throws BOSException, EASBizException
    {
    }
}
