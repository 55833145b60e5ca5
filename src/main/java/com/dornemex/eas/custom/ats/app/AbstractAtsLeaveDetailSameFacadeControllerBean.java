/*
 * Gives repairData the service-context cycle. It builds a context from a fixed MetaDataPK and ctx,
 * runs the before hooks, calls the protected _repairData unless a hook requested a break, runs the
 * after hooks, and cleans up in finally. _repairData is empty here, so unless a subclass overrides
 * it, the call only runs the hooks.
 */
package com.dornemex.eas.custom.ats.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractAtsLeaveDetailSameFacadeControllerBean extends AbstractBizControllerBean implements AtsLeaveDetailSameFacadeController
{
	@Override
	public void repairData(Context ctx) throws BOSException {
		try
		{
			ServiceContext svcCtx = createServiceContext(new MetaDataPK("e84309c9-be83-4025-9540-c0b634155ad0"), new Object[]{ctx});
			invokeServiceBefore(svcCtx);
			if (!svcCtx.invokeBreak())
			{
				_repairData(ctx);
			}
			
			invokeServiceAfter(svcCtx);
		}
		catch(BOSException ex)
		{
			throw ex;
		}
		finally
		{
			cleanUpServiceState();
		}
	}

	protected AbstractAtsLeaveDetailSameFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("6DE731BB");
    }

    protected void _repairData(Context ctx)throws BOSException
    {
    }
}
