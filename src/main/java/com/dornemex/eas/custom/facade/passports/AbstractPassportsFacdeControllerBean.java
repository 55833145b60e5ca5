/*
 * Server-side base for the passports business object, with one operation, allPersonEmail, run
 * through the framework's service pipeline. It builds a ServiceContext from the operation's
 * metadata key and ctx, runs the before stage, calls _allPersonEmail unless a break is set, runs
 * the after stage and clears service state in finally. PassportsFacdeControllerBean supplies the
 * hook's body.
 */
package com.dornemex.eas.custom.facade.passports;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractPassportsFacdeControllerBean extends AbstractBizControllerBean implements PassportsFacdeController
{
    protected AbstractPassportsFacdeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("982CE251");
    }

    public void allPersonEmail(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("20e92fba-60eb-428b-8d15-6b85ec456aca"), new Object[] { ctx });
            this.invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
                _allPersonEmail(ctx);
            this.invokeServiceAfter(serviceContext);
        } catch(BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Empty here; PassportsFacdeControllerBean overrides it to build the spreadsheet.
     */
    protected void _allPersonEmail(Context ctx)
        throws BOSException
    {
    }

}
