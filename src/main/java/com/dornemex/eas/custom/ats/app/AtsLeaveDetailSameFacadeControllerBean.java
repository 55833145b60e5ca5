/*
 * Loads the leave bills whose billState is '1' or '2' and passes each one to
 * AtsLeaveBillEasOperationUtil.saveInfo, then calls the inherited repairData. The bill pass runs
 * before super.repairData builds its service context, so it runs outside that context's hooks.
 */
package com.dornemex.eas.custom.ats.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.ats.util.AtsLeaveBillEasOperationUtil;
import com.dornemex.eas.hr.ats.AtsLeaveBillCollection;
import com.dornemex.eas.hr.ats.AtsLeaveBillFactory;
import com.dornemex.eas.hr.ats.AtsLeaveBillInfo;

import org.apache.log4j.Logger;

public class AtsLeaveDetailSameFacadeControllerBean extends AbstractAtsLeaveDetailSameFacadeControllerBean 
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.ats.app.AtsLeaveDetailSameFacadeControllerBean");

	@Override
	public void repairData(Context ctx) throws BOSException {
		repairLeaveBill(ctx);
		super.repairData(ctx);
	}

	/**
	 * 更新单据
	 * @param ctx
	 * @throws BOSException
	 */
	private void repairLeaveBill(Context ctx) throws BOSException {
		AtsLeaveBillCollection atsLeaveBillCollection = AtsLeaveBillFactory.getLocalInstance(ctx).getAtsLeaveBillCollection(" where  billState in ('1','2')");
		AtsLeaveBillInfo atsLeaveBillInfo = null;
		// A null collection is treated as empty, so the loop runs zero times.
		int size = atsLeaveBillCollection == null ?  0 :atsLeaveBillCollection.size();
		for(int i=0;i<size;i++){
			atsLeaveBillInfo = atsLeaveBillCollection.get(i);
			// An exception thrown here stops the loop, leaves later bills unprocessed, and skips
			// super.repairData.
			AtsLeaveBillEasOperationUtil.saveInfo(ctx, atsLeaveBillInfo);
		}
	}

}
