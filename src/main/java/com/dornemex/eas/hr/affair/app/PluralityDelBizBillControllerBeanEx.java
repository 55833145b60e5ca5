/*
 * Extends the plurality-delete bill controller so that submitting a bill pushes each delete
 * entry's biz date onto matching records: entries of plurality-add bills in state '3', employee
 * org relations, and their compensation relations. Matches are found by SQL that joins the stored
 * delete entry to those tables on person, position, start date and, where present, wage and line
 * manager. Before an add entry's end date is overwritten, it is saved in oldEndDate. Reversing the
 * bill in _untiCheckBizBill writes that saved date back to the add entry, then passes the same
 * date on to the relation records.
 */
package com.dornemex.eas.hr.affair.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.hr.affair.IPluralityAddBizBillEntry;
import com.dornemex.eas.hr.affair.IPluralityDelBizBill;
import com.dornemex.eas.hr.affair.PluralityAddBizBillEntryFactory;
import com.dornemex.eas.hr.affair.PluralityAddBizBillEntryInfo;
import com.dornemex.eas.hr.affair.PluralityDelBizBillEntryCollection;
import com.dornemex.eas.hr.affair.PluralityDelBizBillEntryInfo;
import com.dornemex.eas.hr.affair.PluralityDelBizBillFactory;
import com.dornemex.eas.hr.affair.PluralityDelBizBillInfo;
import com.dornemex.eas.hr.base.EmpPosOrgRelationFactory;
import com.dornemex.eas.hr.base.EmpPosOrgRelationInfo;
import com.dornemex.eas.hr.base.IEmpPosOrgRelation;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.compensation.CmpEmpORelationFactory;
import com.dornemex.shr.compensation.CmpEmpORelationInfo;
import com.dornemex.shr.compensation.ICmpEmpORelation;

import java.sql.Date;
import java.sql.SQLException;

public class PluralityDelBizBillControllerBeanEx extends PluralityDelBizBillControllerBean {

	@Override
	protected IObjectPK _submitEffect(Context ctx, CoreBaseInfo model)
			throws BOSException, EASBizException {
		// The parent call runs first. The end-date update then reads the model's entries, and the
		// parent's primary key is returned unchanged.
		IObjectPK objectPk = super._submitEffect(ctx, model);
		updateEndDate(ctx ,model);
		
		return objectPk;
	}
	
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		IObjectPK objectPk = super._submit(ctx, model);
		// Both submit paths run the same update, so it can run more than once for a bill; the
		// oldEndDate guard in updateAddBillEndDate keeps the first saved end date.
		updateEndDate(ctx ,model);
		
		return objectPk;
	}
	
	/**
	 * The model must be a PluralityDelBizBillInfo with its entries loaded. For each entry,
	 * add-bill entries are updated before relations. Both steps take the new date from the stored
	 * delete entry row matched by entry id, not from the model.
	 */
	public void updateEndDate(Context ctx  , IObjectValue model) throws EASBizException, BOSException {
		PluralityDelBizBillInfo billInfo = (PluralityDelBizBillInfo) model;
		billInfo.getId().toString();
		
		PluralityDelBizBillEntryCollection entrys = billInfo.getEntrys();
		
		// A null or empty entry collection returns without touching any record.
		if(entrys != null && entrys.size() > 0){
			for(int i = 0; i < entrys.size(); i++) {
				PluralityDelBizBillEntryInfo entryInfo = entrys.get(i);
				checkAddBill(ctx,entryInfo.getId().toString() , 1);
				checkRelation(ctx, entryInfo.getId().toString() , null ,1);
			}
		}
		else{
			return;
		}
				
		
	}
	
	
	
	// type 0 restores the original end date of the matching add bill entries, type 1 sets it to the delete bill's biz date
	private Date checkAddBill(Context ctx, String entryId , int type) throws BOSException, EASBizException{
		// An add entry matches when person, position and its biz date equal the delete entry's
		// person, old position and begin date, and wage and line manager are equal or both null.
		// Filtering on delen.fid in the WHERE clause drops add rows that have no matching delete
		// entry.
		StringBuilder sbu = new StringBuilder();
		sbu.append(" select  bill.fid addId  , entry.fid  addEnId ,entry.fendDate addEndDate  "); 
		sbu.append(" ,entry.cfoldEndDate oldAddEDate  , delen.fbizDate  newEDate  "); 
		sbu.append(" from T_HR_PluralityAddBizBill  bill ");                          
		sbu.append(" left join  T_HR_PluralityAddBizBillEntry  entry on bill.FId = entry.fbillid "); 
		sbu.append(" left join  T_HR_PluralityDelBizBillEntry  delen   ");
		sbu.append(" on  entry.fpersonid = delen.fpersonid   ");              
		sbu.append(" and  entry.FBizDate = delen.FBeginDate  ");             
		sbu.append(" and  entry.fpositionid = delen.FOldPositionID  ");      
		sbu.append(" and   (   ");             
		sbu.append(" entry.cfpthwage = delen.cfpthwage   ");                  
		sbu.append(" OR  ( entry.cfpthwage IS NULL AND delen.cfpthwage IS NULL  ) "); 
		sbu.append("  )   ");                  
		sbu.append(" and   (   ");                                            
		sbu.append(" entry.cfptlmanagerid = delen.cfptlmanagerid   ");        
		sbu.append(" OR  ( entry.cfptlmanagerid IS NULL AND delen.cfptlmanagerid IS NULL  ) ");
		sbu.append("  )   ");                                                
		sbu.append(" where  bill.fbillstate = '3'  ");                       
		sbu.append(" and  delen.fid = '"+entryId+"'");
		// Any type other than 0 or 1 runs no query and returns null.
		if(type == 0){
			return restoreAddBillEndDate(ctx, sbu.toString());
		}
		else if(type == 1){
			return updateAddBillEndDate(ctx ,  sbu.toString());
		}
		return null;
		
	}
	
	private Date checkRelation(Context ctx , String entryId ,Date newDate ,int type) throws BOSException, EASBizException{
		// Org relations match on person, position, effective date against begin date, and line
		// manager equal or both null. The compensation table is left-joined, so cmpBillId is null
		// when an org relation has no compensation row.
		StringBuilder sbu = new StringBuilder();
		sbu.append(" select   bill.fid  billId   ");                         
		sbu.append(" , cmpBill.FID  cmpBillId  ");                                     
		sbu.append(" , delen.fbizDate  newEDate  ");                                   
		sbu.append(" from T_HR_EmpOrgRelation  bill ");                                
		sbu.append(" left join T_HR_SCmpEmpORelation  cmpBill ");                      
		sbu.append(" on  bill.FID = cmpBill.femporgrelationid   ");                     
		sbu.append(" left join  T_HR_PluralityDelBizBillEntry  delen   ");
		sbu.append(" on  bill.fpersonid = delen.fpersonid   ");                     
		sbu.append(" and  bill.feffdt = delen.FBeginDate  ");                          
		sbu.append(" and  bill.fpositionid = delen.FOldPositionID  ");                 
		sbu.append(" and   (   ");                                                      
		sbu.append(" bill.CFLineManagerNameI = delen.cfptlmanagerid   ");               
		sbu.append(" OR  ( bill.CFLineManagerNameI IS NULL AND delen.cfptlmanagerid IS NULL  ) ");
		sbu.append("  )   ");                                                          
		sbu.append(" where    ");                                                      
		sbu.append(" delen.fid = '"+entryId+"'");
		

		// Type 0 passes the caller's date to every row. Type 1 passes null, so each row takes its
		// own delete biz date instead.
		if(type == 0){
			return updateRelationEndDate(ctx, sbu.toString() ,  newDate ,type); 
		}
		else if(type ==1){
			return updateRelationEndDate(ctx, sbu.toString() ,  null ,type); 
		}
		return null;
		
	}
	
	
	/**
	 * Each matched row is loaded, changed and saved one by one, not in a batch. Any failure is
	 * rethrown as a BOSException, so the caller stops. Type 0 returns the given date; type 1
	 * returns the last row's biz date, or null when no row matched.
	 */
	private Date updateRelationEndDate(Context ctx , String sqlStr  ,  Date newEDate , int opType) throws BOSException{
		new CoreBaseCollection();
		
		try {
			IEmpPosOrgRelation billIns = EmpPosOrgRelationFactory.getLocalInstance(ctx);
			ICmpEmpORelation cmpBillIns = CmpEmpORelationFactory.getLocalInstance(ctx);
			IRowSet rowSet = DbUtil.executeQuery(ctx, sqlStr);
			while(rowSet.next()){
				String billId = rowSet.getString("billId");
				String cmpBillId = rowSet.getString("cmpBillId");
				
				if(opType == 1){
					// The date is overwritten on every row, which is why only the last value is
					// returned.
					newEDate = rowSet.getDate("newEDate"); 
				}
				
				
				EmpPosOrgRelationInfo billInfo =billIns.getEmpPosOrgRelationInfo(new ObjectUuidPK(billId));
				CmpEmpORelationInfo cmpInfo = cmpBillId == null ? null : cmpBillIns.getCmpEmpORelationInfo(new ObjectUuidPK(cmpBillId));
				// A null date leaves the fields unchanged, but the records are still updated. An
				// org relation with no compensation row is updated alone.
				if(newEDate != null){
					billInfo.setLEFFDT(newEDate);
					billInfo.setEndDateTime(newEDate);
					if(cmpInfo != null) cmpInfo.setLeffectDate(newEDate);
				}
				
				billIns.update(new ObjectUuidPK(billId) , billInfo);
				if(cmpInfo != null) cmpBillIns.update(new ObjectUuidPK(cmpBillId) , cmpInfo);
				
			}
		} catch (BOSException | SQLException | EASBizException e) {
			e.printStackTrace();
			throw new BOSException(e);
		}
		
		return newEDate;
		
	}
	
	/**
	 * Failures are printed and not rethrown, so updateEndDate still goes on to the relation step.
	 * The method returns the last row's delete biz date, or null when nothing matched.
	 */
	private Date updateAddBillEndDate(Context ctx , String sqlStr ){
		Date newEDate = null;
		CoreBaseCollection addEnCol = new CoreBaseCollection();
		try {
			IPluralityAddBizBillEntry addEnIns = PluralityAddBizBillEntryFactory.getLocalInstance(ctx);
			IRowSet rowSet = DbUtil.executeQuery(ctx, sqlStr);
			while(rowSet.next()){
				String addEnId = rowSet.getString("addEnId");
				Date oldAddEDate = rowSet.getDate("oldAddEDate");
				Date addEndDate = rowSet.getDate("addEndDate");
				newEDate = rowSet.getDate("newEDate");
				PluralityAddBizBillEntryInfo addInfo = addEnIns.getPluralityAddBizBillEntryInfo(new ObjectUuidPK(addEnId));
				// Example: an entry with end date E and no saved old date gets oldEndDate E and
				// endDate set to the biz date. On a second run oldEndDate is already E, so it
				// stays E.
				if(oldAddEDate == null){
					addInfo.put("oldEndDate"  ,addEndDate );
				}
				addInfo.put("endDate" , newEDate);
				addEnCol.add(addInfo);
			}
			
			// One batch update runs after the loop, even when no row matched and the collection is
			// empty.
			addEnIns.update(addEnCol);
			
		} catch (BOSException | SQLException | EASBizException e) {
			e.printStackTrace();
		}
		return newEDate;
		
	}

	@Override
	protected void _untiCheckBizBill(Context ctx, String billId)
			throws BOSException, EASBizException {
		// Only an id is passed in here, so the bill and its entries are reloaded after the parent
		// call. The entry collection is used without a null check.
		super._untiCheckBizBill(ctx, billId);
		
		IPluralityDelBizBill delIns = PluralityDelBizBillFactory.getLocalInstance(ctx);
		PluralityDelBizBillInfo delInfo = delIns.getPluralityDelBizBillInfo(new ObjectUuidPK(billId));
		PluralityDelBizBillEntryCollection entrys = delInfo.getEntrys();
		for(int i = 0 ; i<entrys.size() ;i++){
			PluralityDelBizBillEntryInfo entryInfo = entrys.get(i);
			// The restored add-entry date becomes the relation end date. Example: saved date D
			// restores endDate D, then LEFFDT, EndDateTime and leffectDate all become D.
			Date newDate = checkAddBill(ctx, entryInfo.getId().toString(),0);
			
			checkRelation(ctx, entryInfo.getId().toString() ,newDate ,0);
		}
	}
	
	
	/**
	 * Rows with no saved old date are still saved back unchanged. oldEndDate is left as it is, so
	 * a later submit keeps the same saved value. Only the last row's saved date is returned, so
	 * with several matches the last one reaches the relations.
	 */
	private Date restoreAddBillEndDate(Context ctx , String sqlStr){
		Date oldAddEDate = null;
		CoreBaseCollection addEnCol = new CoreBaseCollection();
		try {
			IPluralityAddBizBillEntry addEnIns = PluralityAddBizBillEntryFactory.getLocalInstance(ctx);
			IRowSet rowSet = DbUtil.executeQuery(ctx, sqlStr);
			while(rowSet.next()){
				String addEnId = rowSet.getString("addEnId");
				oldAddEDate = rowSet.getDate("oldAddEDate");
				PluralityAddBizBillEntryInfo addInfo = addEnIns.getPluralityAddBizBillEntryInfo(new ObjectUuidPK(addEnId));
				if(oldAddEDate != null){
					addInfo.put("endDate" , oldAddEDate);
				}
				addEnCol.add(addInfo);
			}
			
			addEnIns.update(addEnCol);
			
		} catch (BOSException | SQLException | EASBizException e) {
			// Failures are swallowed here as well. The null returned in that case makes the
			// relation step save the records without changing their dates.
			e.printStackTrace();
		}
		return oldAddEDate;
	}

}
