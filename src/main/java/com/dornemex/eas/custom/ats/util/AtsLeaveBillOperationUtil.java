/*
 * Splits a saved leave bill into per-entry detail records and deletes those details again by bill
 * id. It works like its EAS-side twin but uses the split helper from the shr web handler package.
 * Both methods log and swallow every exception, so callers get no signal of failure.
 */
package com.dornemex.eas.custom.ats.util;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameFactory;
import com.dornemex.eas.hr.ats.AtsLeaveBillEntryCollection;
import com.dornemex.eas.hr.ats.AtsLeaveBillEntryFactory;
import com.dornemex.eas.hr.ats.AtsLeaveBillInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AtsLeaveBillOperationUtil {
	//工具类主要用于EAS系统平台中请假单拆弹的提交和删除
	
	private static final Logger logger = LoggerFactory.getLogger(AtsLeaveBillOperationUtil.class);
	
	public static void saveInfo(Context ctx, AtsLeaveBillInfo atsLeaveBillInfo) {
		try {
			logger.info("AtsLeaveBillOperationUtil....saveInfo....start");
			int size = atsLeaveBillInfo.getEntries().size();
			
			// Entries are reloaded from storage by bill id, so the bill must already be saved;
			// get(i) is then called for each index below the in-memory entry count.
			AtsLeaveBillEntryCollection billEntryColl = AtsLeaveBillEntryFactory.getLocalInstance(ctx).getAtsLeaveBillEntryCollection(" where bill='" + atsLeaveBillInfo.getId().toString() +"'");
			
			for (int i = 0; i < size; i++) {
				com.dornemex.shr.ats.web.handler.util.AtsLeaveBillSameSplitHelper atsLeaveBillSplitHelper = new com.dornemex.shr.ats.web.handler.util.AtsLeaveBillSameSplitHelper(ctx, atsLeaveBillInfo,billEntryColl.get(i));
				atsLeaveBillSplitHelper.splitLeaveBill();
			}
		
		} catch (Exception e) {
			logger.info("AtsLeaveBillOperationUtil....saveInfo...",e);
		} 
	}
	
    public static void deleteInfo(Context ctx, String Id) {
		try {
			//删除拆弹明细
			
			String sql = " where leavebill in " + Id + " ";
			AtsLeaveBillDetailSameFactory.getLocalInstance(ctx).delete(sql);
		} catch (Exception e) {
			logger.info("AtsLeaveBillOperationUtil....deleteInfo...",e);
		}
    	
    }
	

}
