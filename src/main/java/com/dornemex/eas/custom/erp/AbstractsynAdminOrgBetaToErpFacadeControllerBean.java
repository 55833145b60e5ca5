/*
 * Runs the beta admin-org sync inside the framework's service steps. It creates a service context
 * from a metadata key and the arguments, then runs the before-hooks. Unless a hook breaks the
 * call, it calls the protected _synAdminOrgBetaToErp step. It then runs the after-hooks and clears
 * service state in a finally block. The step is empty here and is meant to be overridden.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractsynAdminOrgBetaToErpFacadeControllerBean extends AbstractBizControllerBean implements synAdminOrgBetaToErpFacadeController
{
    protected AbstractsynAdminOrgBetaToErpFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // This matches the type string in synAdminOrgBetaToErpFacade.
        return new BOSObjectType("DAB17738");
    }

    public void synAdminOrgBetaToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5bac45be-fb48-4b9d-84ef-8f21a20b4280"), new Object[] {ctx, startTime, endTime});            
            invokeServiceBefore(svcCtx);
            if (svcCtx.invokeBreak()) {
            } else {
                _synAdminOrgBetaToErp(ctx, startTime, endTime);
            }
            // The after-hooks run even when a before-hook broke off the call, so they may run
            // without the step having done anything.
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        } 
    }
    

    protected void _synAdminOrgBetaToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
    }

}
