/*
 * After the parent save, re-syncs the bill's scheme-defined entry columns. It looks up the dynamic
 * column names and the entry table name for the bill's submit scheme, then reads the saved values
 * of those columns back for this bill. Each row's values are then passed, one row at a time, to
 * updateSchemeBillEntryByCmpS. Every path returns the key produced by the parent save.
 */
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.base.core.util.EmptyUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.shr.compensation.util.integrate.CmpIntegrateUtilsNew;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatchSubmitSchemeBillControllerBeanExt extends  BatchSubmitShemeBillControllerBean{
	
	private static Logger logger = LoggerFactory.getLogger(BatchSubmitSchemeBillControllerBeanExt.class);
	
	private static String All_TMP_TABLE = "CT_COM_SubmitItemSumEntry";
	@Override
	public IObjectPK save(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException {
		logger.error("into.BatchSubmitSchemeBillControllerBeanExt.save.method...");
		// The parent save runs first, so the read below queries this bill's rows only after the
		// parent has persisted the model.
		IObjectPK pk = super.save(ctx, model);
		
		BatchSubmitShemeBillInfo info = (BatchSubmitShemeBillInfo)model;
		String billId = info.getId().toString();
		logger.error("BatchSubmitSchemeBillControllerBeanExt.save.billId:"+billId);
		
		//查询出单据的动态列信息
		String submitSchemeId = info.getSubmitScheme().getId().toString();
		// The map is read by the keys "colNames", "colTypes" and "fBillEntryTableName"; toString
		// is called directly on the table name value, so that entry must be present.
		Map map =  CmpIntegrateUtilsNew.getBillColumnListAndBillEntryTableName(ctx, submitSchemeId);
		
		List colNames = (List)map.get("colNames");
		List colTypes = (List)map.get("colTypes");
		String billEntryTable = map.get("fBillEntryTableName").toString();
		logger.error("BatchSubmitSchemeBillControllerBeanExt.save.billEntryTable:"+billEntryTable);
		if(!EmptyUtil.isEmpty(billId) && !EmptyUtil.isEmpty(billId)){
			// With no scheme columns there is nothing to copy, so the parent's key is returned
			// unchanged.
			if(colNames == null || colNames.isEmpty()){
				logger.error("BatchSubmitSchemeBillControllerBeanExt.save.colNames\u4e3a\u7a7a");
				return pk;
			}
			
			//获取到保存后的单据赋值信息
			List<Map<String,Object>> sValuelist = CmpIntegrateUtilsNew.getAssembleListByCmp(ctx,billEntryTable,colNames,info.getId().toString());
			if(sValuelist == null){
				logger.error("BatchSubmitSchemeBillControllerBeanExt.save.sValuelist\u4e3a\u7a7a");
				return pk;
			}
			logger.error("BatchSubmitSchemeBillControllerBeanExt.save.sValuelist\u3002size\uff1a"+sValuelist.size());
			// Updates are issued one call per row, in list order.
			for(int i=0;i<sValuelist.size();i++){
				Map<String,Object> sValue = sValuelist.get(i);
				//更新动态表信息
				CmpIntegrateUtilsNew.updateSchemeBillEntryByCmpS(ctx, colNames, sValue);
			}
			return pk;
		}
		return pk;
	}
}
