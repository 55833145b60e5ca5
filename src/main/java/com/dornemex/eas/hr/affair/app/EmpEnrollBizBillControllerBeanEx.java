/*
 * Extends the employee enrollment bill controller with two follow-up steps. When an entry takes
 * effect, it schedules annual-leave creation for the matching person five minutes later. When the
 * bill's entries are audited into effect, it copies email fields from the bill entries onto person
 * records with direct SQL. Each override calls the superclass first, so the standard effect logic
 * runs before these additions.
 */
package com.dornemex.eas.hr.affair.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.person.PersonCollection;
import com.dornemex.eas.basedata.person.PersonFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.facade.leave.LeaveAllowanceFacadeFactory;
import com.dornemex.eas.hr.affair.HRAffairBizBillEntryInfo;
import com.dornemex.eas.hr.base.HRBillBaseEntryInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.DateTimeUtils;

import java.util.Date;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class EmpEnrollBizBillControllerBeanEx extends EmpEnrollBizBillControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.hr.affair.app.EmpEnrollBizBillControllerBeanEx");

	/**
	 * description: 入职登记表体生效后生成年假
	 */
    @Override
    protected void _entryEffectOthers(Context ctx, HRBillBaseEntryInfo entry) throws BOSException, EASBizException 
    {
    	super._entryEffectOthers(ctx, entry);
		
		HRAffairBizBillEntryInfo affairEntry = (HRAffairBizBillEntryInfo)entry;
		
		String empNumber = affairEntry.getString("empNumber");
		// The person is found by the entry's empNumber, with single quotes doubled inside the
		// filter string. A null empNumber becomes the text "null" through String.valueOf, and only
		// the first match is used.
		PersonCollection personCollection = PersonFactory.getLocalInstance(ctx).getPersonCollection("where number = '"+String.valueOf(empNumber).replace("'", "''")+"'");
		// The leave year is taken from the server clock when the entry takes effect, not when the
		// delayed task runs. An entry effected just before year end therefore still gets the
		// earlier year.
		int year = DateTimeUtils.getYear(new Date());
		if(personCollection != null && personCollection.size()>0)
		{
			PersonInfo pInfo = PersonFactory.getLocalInstance(ctx).getPersonInfo(new ObjectUuidPK(personCollection.get(0).getId() ));
			
			// The leave is created five minutes later on a separate thread using the captured ctx.
			// A BOSException there is only logged and does not reach the caller.
			ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
			
			// 延迟5分钟生成年假
			scheduledThreadPoolExecutor.schedule(()->{
				try {
					LeaveAllowanceFacadeFactory.getLocalInstance(ctx).createAnnualLeave(year,pInfo.getNumber());
				} catch (BOSException e) {
					logger.error("delayed annual leave of " + pInfo.getNumber() + " failed", e);
				}
			}, 5, TimeUnit.MINUTES);
			// 已排入的延迟任务仍会执行，执行完后释放线程
			scheduledThreadPoolExecutor.shutdown();
		}
		
	}
    
    @Override
    protected void _auditEntryEffect(Context ctx , BOSUuid billID) throws BOSException, EASBizException{
        super._auditEntryEffect(ctx, billID);
        
    	// Copies CFPEMAIL from each entry of this bill into CFPrivateemail of the matching
    	// person's contact-method row, joining entry to person by employee number.
    	String emailSql =  "/*dialect*/ UPDATE T_HR_PersonContactMethod AS a SET CFPrivateemail = b.CFPEMAIL FROM T_HR_EmpEnrollBizBillEntry AS b JOIN t_bd_person AS c ON c.fnumber = b.FEMPNUMBER WHERE a.FPERSONID = c.fid AND b.FBILLID = '"+billID+"'";
    	logger.error("更新员工联系方式私人邮箱SQL："+emailSql);
		DbUtil.execute(ctx, emailSql);
		
		// Sets CFGtiitemail on each person whose number matches an entry of this bill to that
		// entry's CFGTIITEMAIL value.
		String gtiitEmailSql = "/*dialect*/ UPDATE T_BD_Person as a set CFGtiitemail = b.CFGTIITEMAIL from T_HR_EmpEnrollBizBillEntry as b where a.fnumber=b.FEMPNUMBER and b.FBILLID = '"+billID+"'";
		logger.error("更新员工信息是否有北辰邮箱SQL："+gtiitEmailSql);
		DbUtil.execute(ctx, gtiitEmailSql);
		
    }
}
