/*
 * Extends the resign bill controller so that audit, set-audited and unaudit do more work for each
 * entry after the base class has run. On audit, each entry's person gets annual, nursing and
 * parental leave records for the current year, plus a delayed second annual-leave run. When the
 * person's ftorpt number is "PART", the job end time is moved to the entry's biz date. The salary
 * structure's effect day is pulled back to that date, and reminder messages are then sent. Unaudit
 * undoes the job-end-time and salary-day changes from the values that audit saved (oldJobEndTime,
 * CFHisLeffectDay), so it relies on audit having run first.
 */
package com.dornemex.eas.hr.affair.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.person.IPerson;
import com.dornemex.eas.basedata.person.PersonFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.facade.leave.LeaveAllowanceFacadeFactory;
import com.dornemex.eas.custom.facade.plurality.IPluralitySubFacade;
import com.dornemex.eas.custom.facade.plurality.PluralitySubFacadeFactory;
import com.dornemex.eas.custom.utils.SendUtils;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.hr.affair.HRAffairBizBillEntryInfo;
import com.dornemex.eas.hr.affair.IResignBizBillEntry;
import com.dornemex.eas.hr.affair.ResignBizBillEntryCollection;
import com.dornemex.eas.hr.affair.ResignBizBillEntryFactory;
import com.dornemex.eas.hr.affair.ResignBizBillEntryInfo;
import com.dornemex.eas.hr.affair.ResignBizBillFactory;
import com.dornemex.eas.hr.affair.ResignBizBillInfo;
import com.dornemex.eas.hr.base.HRBillBaseEntryInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.DateTimeUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class ResignBizBillControllerBeanEx extends ResignBizBillControllerBean
{
	/**
	 * Used at error level even for routine SQL text and message bodies, so these show whenever
	 * error logging is on.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.hr.affair.app.ResignBizBillControllerBeanEx");
    /**
     * Adds nothing to the base behavior.
     */
    @Override
    protected void _entryEffectOthers(Context ctx, HRBillBaseEntryInfo entry) throws BOSException, EASBizException {
        super._entryEffectOthers(ctx, entry);
    }
    
 

    /**
     * The base class runs first, then two passes follow. Leave creation runs for every entry
     * before any plurality, job or salary change, so a failure in the first pass stops the method
     * before any salary row is touched.
     */
    @Override
    protected void _auditEntryEffect(Context ctx, BOSUuid billID) throws BOSException, EASBizException {
        super._auditEntryEffect(ctx, billID);
        // Loads every entry of the bill. For an empty bill both loops skip, and sendResignMessage
        // sends nothing.
        ResignBizBillEntryCollection entryCollection = ResignBizBillEntryFactory.getLocalInstance(ctx).getResignBizBillEntryCollection("where bill.id = '" + billID + "'");
        // The year comes from the current server date, not from the entry's biz date, so a
        // resignation dated in one year but audited in the next gets leave for the newer year.
        int year = DateTimeUtils.getYear(new Date());
        for(int i=0;i<entryCollection.size();i++){
            HRAffairBizBillEntryInfo affairEntry =entryCollection.get(i);
            // The person is loaded by the entry's person id only to get its number, which is the
            // key all three leave calls take.
            PersonInfo pInfo =
                PersonFactory.getLocalInstance(ctx).getPersonInfo(new ObjectUuidPK(affairEntry.getPerson().getId()));
            LeaveAllowanceFacadeFactory.getLocalInstance(ctx).createAnnualLeave(
                year, pInfo.getNumber());
            
            LeaveAllowanceFacadeFactory.getLocalInstance(ctx).creareNursingLeave(year,
                pInfo.getNumber());

            LeaveAllowanceFacadeFactory.getLocalInstance(ctx).creareParentalLeave(year,
                pInfo.getNumber());
            
            // Runs createAnnualLeave a second time one minute later, on its own thread, outside
            // this audit call. A BOSException there is only logged and never reaches the caller.
            // Each entry gets its own single-thread executor.
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor  = new ScheduledThreadPoolExecutor(1);
            // The lambda keeps ctx, year and pInfo and uses them after this audit call has
            // returned.
            scheduledThreadPoolExecutor.schedule(
                ()->{
                	try {
						LeaveAllowanceFacadeFactory.getLocalInstance(ctx).createAnnualLeave(year, pInfo.getNumber());
					} catch (BOSException e) {
						logger.error("delayed annual leave of " + pInfo.getNumber() + " failed", e);
					}
                }, 1, TimeUnit.MINUTES
            );
            // the delayed task still runs; the worker thread ends afterwards
            scheduledThreadPoolExecutor.shutdown();
        }
        // Second pass: for each entry it ends the plurality, moves the job end time and shifts the
        // salary day.
        for(int i=0;i<entryCollection.size();i++){
        	HRAffairBizBillEntryInfo affairEntry =entryCollection.get(i);
            // Same element as affairEntry, read through the resign entry type that the helpers
            // below need.
            ResignBizBillEntryInfo resignBizBillEntryInfo=entryCollection.get(i);
            
            // Passes the person id and the biz date as yyyy-MM-dd to the plurality facade.
            this.createPDelFromEntry(ctx,resignBizBillEntryInfo);
            // updateJobEndTime reloads the entry by id, so it works on the stored entry, not this
            // in-memory one.
            this.updateJobEndTime(ctx,resignBizBillEntryInfo.getId().toString());
            String personId=affairEntry.getPerson().getId().toString();
          	
    		// For this person's salary rows whose FLeffectDay is later than the entry's FBIZDATE,
    		// the old FLeffectDay is saved in CFHisLeffectDay and FLeffectDay becomes the biz
    		// date. Rows that already end on or before that date are left alone. This saved column
    		// is what _passUnaudit restores from.
    		String sql="/*dialect*/update T_HR_SFixAdjustSalary a set CFHisLeffectDay = FLeffectDay,FLeffectDay = b.FBIZDATE from T_HR_ResignBizBillEntry b where a.FPERSONID = b.FPERSONID and a.FLEFFECTDAY > b.FBIZDATE and a.FPERSONID = '"+personId+"' and b.FID = ?";

			logger.error("更新薪酬结构失效日期SQL："+sql);
			// The entry id is the only bound parameter and fills b.FID.
			DbUtil.execute(ctx, sql, new Object[]{resignBizBillEntryInfo.getId().toString()});
          
        }
        // Messages go out only after every entry has been processed. A SQLException from reading
        // rows is printed and swallowed, so the audit still completes, while BOSException and
        // EASBizException still propagate.
        try {
			sendResignMessage(ctx, entryCollection);
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }

    /**
     * Returns the base class's primary key unchanged.
     */
    @Override
    protected IObjectPK _submitEffect(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException {
        IObjectPK objectPk = super._submitEffect(ctx, model);

        return objectPk;
    }

    /**
     * For each entry it queries org-relation rows that have a non-zero hourly wage and
     * fislatestinaday '1', keeping those whose fleffdt is the latest for that person and wage. It
     * joins user and person names and sends one message per returned row. A person with no such
     * row gets no message. A person with two different hourly wages yields at least two groups,
     * and so at least two messages.
     */
    private void sendResignMessage(Context ctx, ResignBizBillEntryCollection entryCollection)
            throws BOSException, SQLException, EASBizException {
    	// Writes to standard output with no newline.
    	System.out.print("进来了邮件的方法");
        for(int i=0;i<entryCollection.size();i++) {

            HRAffairBizBillEntryInfo affairEntry = entryCollection.get(i);

            String personId=affairEntry.getPerson().getId().toString();

            //查询员工的用户ID和姓名，用于发送邮件
            String sql="SELECT a.*,c.fid as userid,d.fname_l1 as personName FROM T_HR_EmpOrgRelation a right join" +
                    " (SELECT max(a.fleffdt)as fleffdt,a.cfhourlywage as cfhourlywage," +
                    " a.fpersonid as fpersonid FROM T_HR_EmpOrgRelation a where a.fpersonid='"+personId+"' " +
                    "  and a.cfhourlywage is not null and a.cfhourlywage <> 0 " +
                    "  and a.fislatestinaday = '1' group by a.fpersonid,a.cfhourlywage)b\r\n" +
                    "on a.fpersonid=b.fpersonid and a.fleffdt=b.fleffdt and a.cfhourlywage =b.cfhourlywage" +
                    "\r\n" +
                    " left join t_pm_user c on a.fpersonid = c.fpersonid " +
                    "left join t_bd_person d on d.fid =a.fpersonid\r\n" +
                    " where a.fpersonid='" + personId + "'  and a.cfhourlywage is not null and a.cfhourlywage <> 0 " +
                    " and a.fislatestinaday = '1' ";

            logger.error("查询变动记录SQL："+sql);
            IRowSet row = DbUtil.executeQuery(ctx, sql);
            String userId="";
            while (row.next()) {
                // c.fid comes from a left join, so a person with no user row gives null here, and
                // that null goes into the recipient list.
                userId = row.getString("userid");
                Date bizDate = affairEntry.getBizDate();
                // The entry's biz date is used twice in the body, both as the assignment end and
                // as the submission deadline.
                String bizDateStr = com.dornemex.eas.custom.utils.DateTimeUtils.dateFormat(bizDate, "yyyy-MM-dd");
                List<String> list = new ArrayList<>();
                list.add(userId);
                String title = "Reminder: Working hours submission";
                StringBuffer body = new StringBuffer();
                body.append("Dear " + row.getString("personName") + ",");
                body.append("\r\n");
                body.append("As\u00a0your part-time assignment will end on "+bizDateStr+",\u00a0please remember to submit working hours in the system if you have unapplied working hours. ");
                body.append("Please refer to below instruction and select [Working hours submission for employees with ending PT assignments] in submission scheme in the system.");
                body.append("\r\n");
                body.append("\r\n");
                body.append("Please submit working hours before "+bizDateStr+",\u00a0otherwise you cannot login to the system to submit it and late submission will not be accepted.");
                body.append("\r\n");
                body.append("\r\n");
                body.append("This is an automatic workflow email. Do not reply to this mail.");
                body.append("\r\n");
                body.append("\r\n");
                body.append("\r\n");
                body.append("Best regards,");
                body.append("\r\n");
                body.append("Human Resources Department");

                logger.error("离职发送邮件内容："+body.toString());

                // Sends the title and body to the single user in list. The number, flag and null
                // arguments are passed as they stand.
                SendUtils.msgGroupSend(ctx, title, 20, false, body.toString(), list, 2, null);
            }

        }
    }




    /**
     * Runs the same leave creation as _auditEntryEffect, with no plurality, job, salary or message
     * steps. Its delayed annual-leave run waits two minutes instead of one.
     */
    @Override
    protected void _setAudited(Context ctx, BOSUuid billID) throws BOSException, EASBizException {
        super._setAudited(ctx, billID);
        ResignBizBillEntryCollection entryCollection = ResignBizBillEntryFactory.getLocalInstance(ctx).getResignBizBillEntryCollection("where bill.id = '" + billID + "'");
        int year = DateTimeUtils.getYear(new Date());
        for(int i=0;i<entryCollection.size();i++){
            HRAffairBizBillEntryInfo affairEntry =entryCollection.get(i);
            PersonInfo pInfo =PersonFactory.getLocalInstance(ctx).getPersonInfo(new ObjectUuidPK(affairEntry.getPerson().getId()));
            LeaveAllowanceFacadeFactory.getLocalInstance(ctx).createAnnualLeave(
                year, pInfo.getNumber());
            
            LeaveAllowanceFacadeFactory.getLocalInstance(ctx).creareNursingLeave(year,
                pInfo.getNumber());

            LeaveAllowanceFacadeFactory.getLocalInstance(ctx).creareParentalLeave(year,
                pInfo.getNumber());
            
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor  = new ScheduledThreadPoolExecutor(1);
            scheduledThreadPoolExecutor.schedule(
                ()->{
                	try {
						LeaveAllowanceFacadeFactory.getLocalInstance(ctx).createAnnualLeave(year, pInfo.getNumber());
					} catch (BOSException e) {
						logger.error("delayed annual leave of " + pInfo.getNumber() + " failed", e);
					}
                }, 2, TimeUnit.MINUTES
            );
            // the delayed task still runs; the worker thread ends afterwards
            scheduledThreadPoolExecutor.shutdown();
        }
    }

    /**
     * The base class runs first. Unaudit then creates leave records for the current year again,
     * with the same three calls as audit, and afterwards restores the job end time and salary day
     * of each entry.
     */
    @Override
    protected void _passUnaudit(Context ctx, BOSUuid billId) throws BOSException, EASBizException {
        super._passUnaudit(ctx, billId);
        ResignBizBillEntryCollection entryCollection = ResignBizBillEntryFactory.getLocalInstance(ctx).getResignBizBillEntryCollection("where bill.id = '" + billId + "'");
        int year = DateTimeUtils.getYear(new Date());
        for(int i=0;i<entryCollection.size();i++){
            HRAffairBizBillEntryInfo affairEntry =entryCollection.get(i);
            PersonInfo pInfo =PersonFactory.getLocalInstance(ctx).getPersonInfo(new ObjectUuidPK(affairEntry.getPerson().getId()));
            LeaveAllowanceFacadeFactory.getLocalInstance(ctx).createAnnualLeave(year, pInfo.getNumber());
            LeaveAllowanceFacadeFactory.getLocalInstance(ctx).creareNursingLeave(year,pInfo.getNumber());
            LeaveAllowanceFacadeFactory.getLocalInstance(ctx).creareParentalLeave(year,pInfo.getNumber());
        }
        for(int i=0;i<entryCollection.size();i++){
            ResignBizBillEntryInfo resignBizBillEntryInfo=entryCollection.get(i);
            // Reads the oldJobEndTime that updateJobEndTime stored on this entry during audit.
            this.reJobEndTime(ctx,resignBizBillEntryInfo.getId());
            
            HRAffairBizBillEntryInfo affairEntry =entryCollection.get(i);
            String personId=affairEntry.getPerson().getId().toString();
          	
    		// Only rows carrying a saved CFHisLeffectDay and sitting at the person's latest
    		// FLeffectDay are restored. Example: if audit moved two rows to the same biz date,
    		// both now equal the maximum and both get their saved day back. CFHisLeffectDay is not
    		// cleared here.
    		String sql="/*dialect*/update T_HR_SFixAdjustSalary set FLeffectDay = CFHisLeffectDay where CFHisLeffectDay is not null "
    				+ " and FPERSONID = '"+personId+"' and FLEFFECTDAY = (SELECT max(FLEFFECTDAY) FROM T_HR_SFixAdjustSalary where FPERSONID = '"+personId+"')";

			logger.error("更新薪酬结构失效日期SQL："+sql);
			DbUtil.execute(ctx, sql);
        }
    }

    private void createPDelBizBill(Context ctx, BOSUuid billId) throws EASBizException, BOSException {
        ResignBizBillInfo billInfo = ResignBizBillFactory.getLocalInstance(ctx).getResignBizBillInfo(new ObjectUuidPK(billId));
        billInfo.getEntrys();
    }

    /**
     * Hands the person id and the biz date as a yyyy-MM-dd string to resignCreateEnd on the
     * plurality facade.
     */
    private void createPDelFromEntry(Context ctx,ResignBizBillEntryInfo resignBizBillEntryInfo) throws BOSException, EASBizException {

            String personId = resignBizBillEntryInfo.getPerson().getId().toString();
            Date bizDate = resignBizBillEntryInfo.getBizDate();
            String dateStr = DateTimeUtils.format(bizDate,"yyyy-MM-dd");

            IPluralitySubFacade pluralityIns = PluralitySubFacadeFactory.getLocalInstance(ctx);
            pluralityIns.resignCreateEnd(personId,dateStr);
    }

    @Override
    protected void _entryEffectCommon(Context ctx, BOSUuid billId) throws BOSException, EASBizException {
        super._entryEffectCommon(ctx, billId);

    }

    //兼职人员离职时把任职结束时间更新为离职日期，并在分录上记录原结束时间
    private void updateJobEndTime(Context ctx, String entryId) throws BOSException, EASBizException {
        IResignBizBillEntry reEnIns = ResignBizBillEntryFactory.getLocalInstance(ctx);
        ResignBizBillEntryInfo enInfo = reEnIns.getResignBizBillEntryInfo(new ObjectUuidPK(entryId.toString()));
        PersonInfo person = enInfo.getPerson();
        Date bizDate = enInfo.getBizDate();
        IPerson pIns = PersonFactory.getLocalInstance(ctx);
        // Restricts the person load to ftorpt, its number and jobEndTime, so the current end time
        // can be read before it is overwritten.
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("ftorpt.number"));
        sic.add(new SelectorItemInfo("ftorpt"));
        sic.add(new SelectorItemInfo("jobEndTime"));
        PersonInfo personInfo = pIns.getPersonInfo(new ObjectUuidPK(person.getId().toString()), sic);
        // When the person has no ftorpt, nothing is updated and the entry keeps no oldJobEndTime.
        CoreBaseInfo torpt = (CoreBaseInfo)personInfo.get("ftorpt");
        if (torpt != null) {
            String torptNum = torpt.getString("number");
            // StringUtils.equals treats a null number as no match.
            if (StringUtils.equals(torptNum, "PART")) {
                Date jobEndTime = personInfo.getDate("jobEndTime");
                // The update is made on a second, unrestricted load of the person, not on the
                // selector-limited one.
                PersonInfo upPerson = pIns.getPersonInfo(new ObjectUuidPK(person.getId().toString()));
                upPerson.put("jobEndTime",bizDate);
                pIns.update(new ObjectStringPK(upPerson.getId().toString()),upPerson);
                // The previous end time is saved on the entry even when it is null. In that case
                // reJobEndTime later skips the restore.
                enInfo.put("oldJobEndTime",jobEndTime);
                reEnIns.update(new ObjectStringPK(enInfo.getId().toString()),enInfo);
            }
        }
    }

    //反审核时恢复兼职人员原来的任职结束时间
    private void reJobEndTime(Context ctx, BOSUuid entryId) throws BOSException, EASBizException {
        // Reverses updateJobEndTime by putting the saved oldJobEndTime back on the person.
        IResignBizBillEntry reEnIns = ResignBizBillEntryFactory.getLocalInstance(ctx);
        ResignBizBillEntryInfo enInfo = reEnIns.getResignBizBillEntryInfo(new ObjectUuidPK(entryId.toString()));
        PersonInfo person = enInfo.getPerson();
        Date oldETime = enInfo.getDate("oldJobEndTime");
        IPerson pIns = PersonFactory.getLocalInstance(ctx);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("ftorpt.number"));
        sic.add(new SelectorItemInfo("ftorpt"));
        PersonInfo personInfo = pIns.getPersonInfo(new ObjectUuidPK(person.getId().toString()), sic);
        CoreBaseInfo torpt = (CoreBaseInfo)personInfo.get("ftorpt");
        if (torpt != null) {
            String torptNum = torpt.getString("number");
            // Uses the same ftorpt "PART" test as audit, so if the person's ftorpt number has
            // changed since then, nothing is restored.
            if (StringUtils.equals(torptNum, "PART")) {
                PersonInfo upPerson = pIns.getPersonInfo(new ObjectUuidPK(person.getId().toString()));
                // With no saved value, the person keeps the biz date as job end time.
                if(oldETime!=null) {
                    upPerson.put("jobEndTime", oldETime);
                    pIns.update(new ObjectStringPK(upPerson.getId().toString()), upPerson);
                }
            }
        }
    }
}
