/*
 * Runs the admin-org sync between a start and end time within the framework's service lifecycle.
 * It builds a service context from a metadata key and the call's arguments, then runs the
 * before-hooks. Unless a hook breaks the call, it calls the overridable _synAdminOrgToErp step. It
 * then runs the after-hooks. Cleanup of service state sits in finally, and the base step does
 * nothing.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractsynAdminOrgToErpFacadeControllerBean extends AbstractBizControllerBean implements synAdminOrgToErpFacadeController
{
    protected AbstractsynAdminOrgToErpFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("EDE7BE48");
    }

    public void synAdminOrgToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d6156f91-83bd-4d5e-86bc-8a3b528fdeb6"), new Object[] {ctx, startTime, endTime});            
            invokeServiceBefore(svcCtx);
            if (svcCtx.invokeBreak()) {
            } else {
                _synAdminOrgToErp(ctx, startTime, endTime);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            // This runs whether the step succeeds, breaks or throws.
            super.cleanUpServiceState();
        } 
    }
    

    protected void _synAdminOrgToErp(Context ctx, String startTime, String endTime) throws BOSException
    {
    }

}
