/*
 * Runs the person sync inside the framework's service steps. It builds a service context from a
 * metadata key and the call's arguments, then runs the before-hooks. Unless a hook asks to break,
 * it calls the protected _synPersonToErp step. It then runs the after-hooks and always clears
 * service state. The base step is empty, so a subclass supplies the work.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractSynPersonToErpFacadeControllerBean extends AbstractBizControllerBean implements SynPersonToErpFacadeController
{
    protected AbstractSynPersonToErpFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // This is the same type string that SynPersonToErpFacade and its factory use to reach this
        // bean.
        return new BOSObjectType("301BAEE8");
    }

    public void synPersonToErp(Context ctx, String startTime, String endTime, String userID) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("85f47e4e-0392-42f8-b92f-d39ccbf969d0"), new Object[] {ctx, startTime, endTime, userID});            
            invokeServiceBefore(svcCtx);
            if (svcCtx.invokeBreak()) {
            } else {
                _synPersonToErp(ctx, startTime, endTime, userID);
            }
            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        } 
    }
    

    protected void _synPersonToErp(Context ctx, String startTime, String endTime, String userID) throws BOSException
    {
    }

}
