/*
 * Creates the current year's annual leave for people affected by a fluctuation bill. This happens
 * when a single entry takes effect and, through _passUnaudit, for every entry of a bill. Each
 * override runs the superclass logic first and then calls the leave facade with the person's
 * number, so a failure in the facade propagates to the caller.
 */
package com.dornemex.eas.hr.affair.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.person.PersonFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.facade.leave.LeaveAllowanceFacadeFactory;
import com.dornemex.eas.hr.affair.FluctuationBizBillEntryCollection;
import com.dornemex.eas.hr.affair.FluctuationBizBillEntryFactory;
import com.dornemex.eas.hr.affair.HRAffairBizBillEntryInfo;
import com.dornemex.eas.hr.base.HRBillBaseEntryInfo;
import com.dornemex.util.DateTimeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FluctuationBizBillControllerBeanEx extends FluctuationBizBillControllerBean
{

	/**
	 * description: 异动表体生效时生成年假
	 */
    @Override
    protected void _entryEffectOthers(Context ctx, HRBillBaseEntryInfo entry) throws BOSException, EASBizException 
    {
    	super._entryEffectOthers(ctx, entry);
		
		HRAffairBizBillEntryInfo affairEntry = (HRAffairBizBillEntryInfo)entry;
		
		Map<String,String> map = new HashMap<>();
		
		// The year comes from the server clock at the moment the entry takes effect.
		int year = DateTimeUtils.getYear(new Date());//获取年份
		
			// The person is reloaded by the entry's person id to get the number the facade takes.
			// An entry without a person throws a NullPointerException here.
			PersonInfo pInfo = PersonFactory.getLocalInstance(ctx).getPersonInfo(new ObjectUuidPK(affairEntry.getPerson().getId()));
			LeaveAllowanceFacadeFactory.getLocalInstance(ctx).createAnnualLeave(year,pInfo.getNumber());
	}
    
  @Override
  protected void _passUnaudit(Context ctx, BOSUuid billId) throws BOSException, EASBizException 
  {
	super._passUnaudit(ctx, billId);
	// Loads all entries of the bill by its id and creates leave for each entry's person in turn; a
	// bill with no entries creates nothing.
	FluctuationBizBillEntryCollection entryCollection = FluctuationBizBillEntryFactory.getLocalInstance(ctx).getFluctuationBizBillEntryCollection("where bill.id = '"+billId+"'");
	int year = DateTimeUtils.getYear(new Date());//获取年份
	for(int i =0;i<entryCollection.size();i++)
	{
		HRAffairBizBillEntryInfo affairEntry = entryCollection.get(i);
		PersonInfo pInfo = PersonFactory.getLocalInstance(ctx).getPersonInfo(new ObjectUuidPK(affairEntry.getPerson().getId()));
		LeaveAllowanceFacadeFactory.getLocalInstance(ctx).createAnnualLeave(year,pInfo.getNumber());
	}
  }	
}
