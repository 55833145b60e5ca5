/*
 * Runs the salary-data call for a single yearMonth string, rather than a time range, inside the
 * framework's service steps. It builds a service context from a metadata key and the arguments,
 * then runs the before-hooks. Unless a hook breaks, it calls the protected _synSalaryDataToErp
 * step. It then runs the after-hooks and clears service state in finally.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractsynSalryFromErpControllerBean extends AbstractBizControllerBean implements synSalryFromErpController
{
    protected AbstractsynSalryFromErpControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3E518859");
    }

    public void synSalaryDataToErp(Context ctx, String yearMonth) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e0a7e5a1-3d68-425e-ad2d-e121f64b85b2"), new Object[] {ctx, yearMonth});            
            invokeServiceBefore(svcCtx);
            if (svcCtx.invokeBreak()) {
            } else {
                _synSalaryDataToErp(ctx, yearMonth);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        } 
    }
    

    /**
     * This is empty, so a subclass must override it for the call to do any work.
     */
    protected void _synSalaryDataToErp(Context ctx, String yearMonth) throws BOSException
    {
    }

}
