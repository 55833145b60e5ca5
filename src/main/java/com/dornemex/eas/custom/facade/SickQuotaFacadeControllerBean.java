/*
 * Rebuilds the current month's sick-leave quota rows and updates each eligible employee's
 * sick-leave holiday limit. _createQuota gets the policy ids from getHolidayPolicyIds, then fills
 * lookup maps: amounts already granted this month, the latest limit row per person, imported
 * initial limits, and leave booked from next month on. It deletes this month's non-imported quota
 * rows and walks the in-service employees, computing a monthly amount capped by a per-person
 * maximum. It collects insert and update statements and executes them in batches. The amount is
 * added to the limit only when isLastDay says the run date ends its month.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.utils.DateTimeUtils;
import com.dornemex.eas.custom.utils.SplitLeaveUtils;
import com.dornemex.eas.hr.ats.AtsLeaveBillCollection;
import com.dornemex.eas.hr.ats.AtsLeaveBillEntryCollection;
import com.dornemex.eas.hr.ats.AtsLeaveBillEntryInfo;
import com.dornemex.eas.hr.ats.AtsLeaveBillFactory;
import com.dornemex.eas.hr.ats.AtsLeaveBillInfo;
import com.dornemex.eas.hr.ats.HolidayPolicyCollection;
import com.dornemex.eas.hr.ats.HolidayPolicyFactory;
import com.dornemex.eas.hr.ats.HolidayTypeCollection;
import com.dornemex.eas.hr.ats.HolidayTypeFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class SickQuotaFacadeControllerBean extends AbstractSickQuotaFacadeControllerBean
{
    private static Logger logger =
                Logger.getLogger("com.dornemex.eas.custom.facade.SickQuotaFacadeControllerBean");
    /**
     * Can be rerun within a month, because this month's rows are deleted and the amount already
     * granted is reversed before new rows are written. A blank executeDate means the current time;
     * otherwise the yyyy-MM-dd date is used at midnight.
     */
    protected void _createQuota(Context ctx, String executeDate) throws BOSException ,EASBizException
    {
    	try{
    	    Date now = new Date();
        	logger.error("日期参数："+executeDate);
        	if(StringUtils.isNotBlank(executeDate)) {
        		now = DateTimeUtils.parseDate(executeDate, "yyyy-MM-dd");
        	}
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(now);
            String currentDate = DateTimeUtils.dateFormat(now, "yyyy-MM-dd");
            BigDecimal bigDecimal0 = BigDecimal.ZERO;
            //获取假期制度为病假的id集合
            String holidayPoligyIds = getHolidayPolicyIds(ctx,"JQLX000003Y");
            logger.error("假期制度为病假的id集合："+holidayPoligyIds);
            // With no sick-leave policy the IN lists below would be empty, so the run stops before
            // anything is deleted.
            if(StringUtils.isBlank(holidayPoligyIds)) {
            	return;
            }
            //获取已发放的月度额度表集合
            String realitySql = "select cfpersonid,CFRealityGrantLimit from CT_CUS_SickLeaveLimit where year(cfmonth) = "+calendar.get(Calendar.YEAR)+" and month(cfmonth) = "+(calendar.get(Calendar.MONTH)+1)+" and (cfisimport is null or cfisimport <> '1') and CFIsGrant = '1'";
	        logger.error("获取该月已授予额度sql:"+realitySql);
	        // Amounts granted this month on non-imported rows flagged as granted, keyed by person;
	        // they are subtracted later because those rows are deleted and recomputed.
	        IRowSet realityRow = DbUtil.executeQuery(ctx,realitySql);
	        Map<String, BigDecimal> realityMap = new HashMap<String, BigDecimal>();
	        while (realityRow.next()) {
	        	realityMap.put(realityRow.getString("cfpersonid"),realityRow.getBigDecimal("CFRealityGrantLimit"));
	        }
	        //统计月度额度表中非导入数据的条数，为0表示尚未初始化
	        String countSql = "select count(1) count from CT_CUS_SickLeaveLimit where (cfisimport is null or cfisimport <> '1')";
	        logger.error("是否已初始化SQL额度："+countSql);
	        // The count is read before the delete below, so a second run in the first month still
	        // sees that month's rows and adds the imported initial limits only once.
	        IRowSet dataIRow = DbUtil.executeQuery(ctx,countSql);
	        BigDecimal dataCount = bigDecimal0;
	        while (dataIRow.next()) {
	        	dataCount = dataIRow.getBigDecimal("count") == null?bigDecimal0:dataIRow.getBigDecimal("count");
	        }
	        
	        //删除月度额度表本月非导入数据
	        String deleteSql = "delete from CT_CUS_SickLeaveLimit where year(cfmonth) = "+calendar.get(Calendar.YEAR)+" and month(cfmonth) = "+(calendar.get(Calendar.MONTH)+1)+" and (cfisimport is null or cfisimport <> '1')";
	        logger.error("删除当月非导入数据sql:"+deleteSql);
	        // Only this month's computed rows go; imported rows (cfisimport = '1') are kept, and
	        // the initial limits below are read from them.
	        DbUtil.execute(ctx,deleteSql);
	        //查询在职、有病假额度的人员
            String sql = "select e.fpersonid personid,p.cffse fse,p.cffsme fsme,w.fname_l2 percategoryname,w.fnumber percategoryNumber,r.fenterdate enterdate from T_HR_EmpOrgRelation e left join T_BD_Person p on e.fpersonid=p.fid left join CT_MP_WorkerCategory w on e.cfworkercategoryid=w.fid "+
             "left join T_HR_EmpLaborRelationHis r on r.FPERSONID=e.fpersonid left join T_HR_BDEmployeeType b on b.fid=r.flaborrelationstateid "+
             "where e.feffdt <= '"+currentDate+"' and e.fleffdt >= '"+currentDate+"' and e.fassignType = '1' and e.fislatestinaday = '1' "+
             "and b.finservice not in ('2','3') and r.fstartdatetime <= '"+currentDate+"' and r.fenddatetime >= '"+currentDate+"' "+
             "and e.fpersonid in (select FPROPOSERID from T_HR_ATS_HolidayLimit where FHOLIDAYPOLICYID in ("+holidayPoligyIds+") )";
            // The query selects employees whose organization relation and labor relation both
            // cover the run date, whose employee type's in-service flag is not 2 or 3, and who
            // hold a limit under one of the policies. It runs later in the main loop; fse becomes
            // the yearly quota and fsme the cap.
            logger.error("查询员工病假信息SQL："+sql);
            StringBuffer strBuffer = new StringBuffer();
		    StringBuffer uptBuffer = new StringBuffer();
            // The query returns, per person, the limit row with the latest effect date under these
            // policies. If several rows share that date, the last one read wins in the three maps.
            String holidaySql = "select b.fid,b.fremainlimit,b.fstandardlimit,b.fproposerid from (SELECT fproposerid,max(FEFFECTDATE) maxdate FROM T_HR_ATS_HolidayLimit where FHOLIDAYPOLICYID in ("+holidayPoligyIds+") group by fproposerid) a left join T_HR_ATS_HolidayLimit b on a.fproposerid = b.fproposerid and a.maxdate = b.FEFFECTDATE where b.FHOLIDAYPOLICYID in ("+holidayPoligyIds+")";
        	logger.error("查询员工假期额度信息SQL："+holidaySql);
        	IRowSet holidayRowSet = DbUtil.executeQuery(ctx,holidaySql);
	        Map<String, BigDecimal> holidayMap = new HashMap<String, BigDecimal>();
	        Map<String, String> personHolidayMap = new HashMap<String, String>();
	        Map<String, BigDecimal> standLimitMap = new HashMap<String, BigDecimal>();
	        while (holidayRowSet.next()) {
	        	personHolidayMap.put(holidayRowSet.getString("fproposerid"),holidayRowSet.getString("fid"));
	        	holidayMap.put(holidayRowSet.getString("fproposerid"),holidayRowSet.getObject("fremainlimit")==null?bigDecimal0:holidayRowSet.getBigDecimal("fremainlimit"));
	        	standLimitMap.put(holidayRowSet.getString("fproposerid"),holidayRowSet.getObject("fstandardlimit")==null?bigDecimal0:holidayRowSet.getBigDecimal("fstandardlimit"));
	        }
        	// Imported initial limits, skipping persons who have more than one limit row under
        	// these policies.
        	String initialSql = "SELECT cfpersonid,cfinitiallimit FROM CT_CUS_SickLeaveLimit where cfisimport = '1' and cfpersonid not in (SELECT FPROPOSERID FROM T_HR_ATS_HolidayLimit where FHOLIDAYPOLICYID in ("+holidayPoligyIds+") group by FPROPOSERID having count(1)>1)";
        	logger.error("查询员工初始额度信息SQL："+initialSql);
        	IRowSet initiaRowSet = DbUtil.executeQuery(ctx,initialSql);
	        Map<String, BigDecimal> initialMap = new HashMap<String, BigDecimal>();
	        while (initiaRowSet.next()) {
	        	initialMap.put(initiaRowSet.getString("cfpersonid"),initiaRowSet.getObject("cfinitiallimit")==null?bigDecimal0:initiaRowSet.getBigDecimal("cfinitiallimit"));
	        }
	        String grantSql = "SELECT cfpersonid,sum(CFRealityGrantLimit) sumGrantLimit FROM CT_CUS_SickLeaveLimit where (cfisimport is null or cfisimport <> '1') and cfholidayid in (select b.fid from (SELECT fproposerid,max(FEFFECTDATE) maxdate FROM T_HR_ATS_HolidayLimit where FHOLIDAYPOLICYID in ("+holidayPoligyIds+") group by fproposerid) a left join T_HR_ATS_HolidayLimit b on a.fproposerid = b.fproposerid and a.maxdate = b.FEFFECTDATE where b.FHOLIDAYPOLICYID in ("+holidayPoligyIds+")) group by cfpersonid";
	        IRowSet grantIRow = DbUtil.executeQuery(ctx,grantSql);
	        Map<String, BigDecimal> grantMap = new HashMap<String, BigDecimal>();
	        while (grantIRow.next()) {
	        	grantMap.put(grantIRow.getString("cfpersonid"),grantIRow.getObject("sumGrantLimit")==null?bigDecimal0:grantIRow.getBigDecimal("sumGrantLimit"));
	        }
	        //下月1日
	        calendar.set(Calendar.DATE,1);
	        // The day is set to 1 before the month is added, so the result is always the first day
	        // of the next month rather than a clamped month end.
	        calendar.add(Calendar.MONTH,1);
	        String nextDate = DateTimeUtils.dateFormat(calendar.getTime(),"yyyy-MM-dd");
	        // Formatting and parsing back drops the time of day, so calendar holds midnight of
	        // that first day for the comparisons below.
	        calendar.setTime(DateTimeUtils.parseDate(nextDate,"yyyy-MM-dd"));
            // The query finds leave bills in states 1, 2 or 3 with a sick-leave entry ending on or
            // after the first of next month. A bill id may repeat, which the IN list tolerates.
            String leaveSql = "SELECT a.fid billId,b.fid entryId FROM T_HR_ATS_LeaveBill a left join T_HR_ATS_LeaveBillEntry b on a.FID = b.FBILLID left join T_HR_ATS_HolidayPolicy c on b.FPOLICYID = c.FID left join T_HR_ATS_HolidayType d on c.FHOLIDAYTYPEID = d.FID where d.FNUMBER = 'JQLX000003Y' and a.FBILLSTATE in ('1','2','3') and b.FREALENDTIME >= '"+nextDate+"' ";
        	IRowSet leaveIRow = DbUtil.executeQuery(ctx,leaveSql);
        	StringBuffer leaveBillIds = new StringBuffer();
	        while (leaveIRow.next()) {
	        	leaveBillIds.append("'"+leaveIRow.getString("billId")+"',");
	        }
	        List<Map<String,Object>> leaveDetailList = new ArrayList<Map<String,Object>>();
	        
	        if(leaveBillIds.length() >0) {
	        	// Removes the trailing comma.
	        	leaveBillIds = leaveBillIds.deleteCharAt(leaveBillIds.length()-1);
	        	AtsLeaveBillCollection atsLeaveBillCollection = AtsLeaveBillFactory.getLocalInstance(ctx).getAtsLeaveBillCollection("where id in ("+leaveBillIds.toString()+")");
	        	for(int i=0;i<atsLeaveBillCollection.size();i++) {
	        		AtsLeaveBillInfo atsLeaveBillInfo = atsLeaveBillCollection.get(i);
	        		AtsLeaveBillEntryCollection entryColl = atsLeaveBillInfo.getEntries();
	        		for(int j=0;j<entryColl.size();j++) {
	        			AtsLeaveBillEntryInfo entryInfo = entryColl.get(j);
	        			Date realEndDate = new Date(entryInfo.getRealEndTime().getTime());
	        			// Entries ending before next month are skipped; the rest are split into
	        			// detail maps carrying currDate, personId and leaveLength, as read below.
	        			if(realEndDate.compareTo(calendar.getTime())>=0) {
	        				SplitLeaveUtils splitLeaveUtils = new SplitLeaveUtils(ctx,atsLeaveBillInfo,entryInfo);
		        			leaveDetailList.addAll(splitLeaveUtils.getSplitLeaveBill());
	        			}
	        			
	        		}
	        	}
	        }

	        //汇总每人下月起已请病假时长
	        Map<String, BigDecimal> leaveLimitMap = new HashMap<String, BigDecimal>();
	        // Only parts dated on or after the first of next month are summed. Leave inside this
	        // month therefore stays consumed, while leave booked for later months is added back to
	        // the remaining limit below.
	        for(int i=0;i<leaveDetailList.size();i++) {
	    		Map<String, Object> detailMap = leaveDetailList.get(i);
	    		Date currDate = (Date)detailMap.get("currDate");
	    		String personId = (String)detailMap.get("personId");
	    		BigDecimal leaveLength = (BigDecimal)detailMap.get("leaveLength");
	    		if(currDate.compareTo(calendar.getTime())>=0) {
	    			if(leaveLimitMap.containsKey(personId)) {
	    				BigDecimal personLeave = leaveLimitMap.get(personId);
	    				leaveLimitMap.put(personId,personLeave.add(leaveLength));
	    			}else {
	    				leaveLimitMap.put(personId,leaveLength);
	    			}
	    		} 		
	        }
	        
	        // Main pass over the employee query, producing one insert and one update per employee.
	        IRowSet iRowSet = DbUtil.executeQuery(ctx,sql);
	        int count = 0;
	        while (iRowSet.next()) {
	        	String personId = iRowSet.getString("personid");
	        	String percategoryNumber = iRowSet.getString("percategoryNumber") ==null?"":iRowSet.getString("percategoryNumber");
	            BigDecimal sickQuota = iRowSet.getObject("fse")==null?bigDecimal0:iRowSet.getBigDecimal("fse");
	            BigDecimal highestQuota = iRowSet.getObject("fsme")==null?bigDecimal0:iRowSet.getBigDecimal("fsme");
	            
	        	// For these three category numbers the yearly quota defaults to 15 when it is not
	        	// positive, and the cap is fixed at 75.
	        	if(percategoryNumber.equals("GTIIT_GAS") || percategoryNumber.equals("GTIIT_SAS") || percategoryNumber.equals("GTIIT_PSS")) {
	        		if(sickQuota.compareTo(bigDecimal0) <=0) {
	        			sickQuota = BigDecimal.valueOf(15);
	        		}
	        		highestQuota = BigDecimal.valueOf(75);
	        	}
	        	
	        	// A cap of zero or less means no cap, since every cap check below is guarded by
	        	// flag.
	        	boolean flag = highestQuota.compareTo(bigDecimal0)>0;
	            // The monthly amount is quota / 12 at 9 decimals, then rounded to 2 decimals. For
	            // example, 15 gives 1.250000000 and 1.25, and 10 gives 0.833333333 and 0.83.
	            BigDecimal avgMonthLimit = sickQuota.divide(BigDecimal.valueOf(12),9,BigDecimal.ROUND_HALF_UP);
	            BigDecimal theoryMonthLimit = avgMonthLimit.setScale(2,BigDecimal.ROUND_HALF_DOWN);
	            BigDecimal realityLimit = theoryMonthLimit;
	            BigDecimal residueLimit = holidayMap.get(personId)==null?bigDecimal0:holidayMap.get(personId);
	            BigDecimal standLimit = standLimitMap.get(personId)==null?bigDecimal0:standLimitMap.get(personId);
	            BigDecimal initialLimit = initialMap.get(personId) == null?bigDecimal0:initialMap.get(personId);
	            
	            // When a cap applies, the imported initial limit never exceeds it.
	            if(initialLimit.compareTo(highestQuota) >0  && flag) {
	            	initialLimit = highestQuota;
	            }
	            //尚未初始化时叠加导入的初始额度
	            if(dataCount.compareTo(bigDecimal0)==0) {
	                // Example with cap 75, remaining 70 and initial 10: the first test gives
	                // 75-70-10 = -5, hence 0. The else-if branch then overrides this with 75-70 =
	                // 5, so both limits rise by 5 and the remaining limit lands exactly on 75. A
	                // remaining limit already above 75 adds 0.
	                BigDecimal addLimit = initialLimit;
	                if(residueLimit.add(initialLimit).compareTo(highestQuota) >0  && flag) {
	                	addLimit = (highestQuota.subtract(residueLimit).subtract(initialLimit).compareTo(bigDecimal0) <0)?bigDecimal0 : highestQuota.subtract(residueLimit).subtract(initialLimit);
	                }
	                
	                if(residueLimit.compareTo(highestQuota) > 0 && flag) {
	    	        	addLimit = bigDecimal0;
	    	        }else if(residueLimit.add(initialLimit).compareTo(highestQuota) > 0  && flag){
	    	        	addLimit = highestQuota.subtract(residueLimit);
	    	        }
	
	                standLimit = standLimit.add(addLimit);
	                residueLimit = residueLimit.add(addLimit);
	            }
	            // This month's already granted amount is taken off both limits, because its row
	            // was deleted and the amount is granted again below.
	            BigDecimal deductionsLimit = realityMap.get(personId) == null?bigDecimal0:realityMap.get(personId);
	            standLimit = standLimit.subtract(deductionsLimit);
	            residueLimit = residueLimit.subtract(deductionsLimit);
	            BigDecimal personLeave = leaveLimitMap.get(personId) == null?bigDecimal0:leaveLimitMap.get(personId);
	            // Leave booked from next month on is added back, so it does not count as used when
	            // checking the cap.
	            BigDecimal realResidueLimit = residueLimit.add(personLeave);
	            // If the remaining limit already exceeds the cap, the amount is negative and
	            // lowers the limit. If adding the full monthly amount would exceed the cap, only
	            // the difference is granted. For example, with cap 75, realResidueLimit 74.5 and
	            // monthly 1.25, 75.75 > 75 gives 0.5; realResidueLimit 76 gives -1.
	            if(realResidueLimit.compareTo(highestQuota) > 0 && flag) {
	            	realityLimit = highestQuota.subtract(realResidueLimit);
                }else if(realResidueLimit.add(theoryMonthLimit).compareTo(highestQuota) > 0  && flag){
                	realityLimit = highestQuota.subtract(realResidueLimit);
                }
	            
	            // Empty when the person has no row in the latest-limit query.
	            String HolidayId =  personHolidayMap.get(personId) == null?"":personHolidayMap.get(personId);
	            String isGrant = "0";
	            
	            // Only a run on the month's last day grants, flagging the row 1 and adding the
	            // amount to both limits. Other days record the figures with flag 0 and write back
	            // the limits without it.
	            if(isLastDay(now)) {
	            	isGrant = "1";
	            	standLimit = standLimit.add(realityLimit);
            	    residueLimit = residueLimit.add(realityLimit);
	            }
	            // Each statement ends with ';' so a whole buffer can be executed in one call.
	            String insertSql = "insert into CT_CUS_SickLeaveLimit(fid,cfmonth,cfpersonid,cfavgmonthlimit,CFTheoryMonthLimit,CFRealityGrantLimit,cfholidayid,CFIsGrant) values(newbosid('5B27CA8D'),'"+currentDate+"','"+iRowSet.getString("personid")+"','"+avgMonthLimit.toPlainString()+"','"+theoryMonthLimit.toPlainString()+"','"+realityLimit.toPlainString()+"','"+HolidayId+"','"+isGrant+"');";                            
    		    strBuffer.append(insertSql);
    		    
    		    // FREALLIMIT is recomputed as the new standard limit plus the row's existing
    		    // FADDORSUBLIMIT.
    		    String uptSql = "update T_HR_ATS_HolidayLimit set FSTANDARDLIMIT = '"+standLimit+"',FREALLIMIT = "+standLimit+"+FADDORSUBLIMIT,FREMAINLIMIT = "+residueLimit+" where fid = '"+HolidayId+"';";
    		    uptBuffer.append(uptSql);
    		    count++;
    		    //超过3000条时分批执行
		        if(count>3000) {
		        	// Flushes once the counter passes 3000, i.e. every 3001 employees, then resets
		        	// both buffers and the counter.
		        	DbUtil.execute(ctx,strBuffer.toString());
		        		
		        	strBuffer=new StringBuffer();
	                
		        	DbUtil.execute(ctx, uptBuffer.toString());
	        		
		        	uptBuffer=new StringBuffer();
	                
	                count=0;
		        }
	            
	        }
	        // Writes the statements of the last partial batch.
	        if(strBuffer.length()>0) {
		        DbUtil.execute(ctx,strBuffer.toString());
	        }
        	if(uptBuffer.length()>0) {
	        	DbUtil.execute(ctx, uptBuffer.toString());
        	}
    	}catch (BOSException e){
    		e.printStackTrace();
    		throw e;
    	}catch (SQLException throwables) {
    		// SQL errors from reading the row sets are wrapped, so callers only receive
    		// BOSException.
    		throwables.printStackTrace();
    		throw new BOSException(throwables);
    	}
    }
    
    /**
     * True when the date is the actual last day of its month; for example, the 28th of February
     * counts only in a non-leap year.
     */
    public  boolean isLastDay(Date nowDate){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(nowDate);
		int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
		int lastDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		if(currentDate == lastDate){
			return true;
		}
		
		return false;
	}
    
    /**
     * Returns the quoted, comma-separated ids of all policies for the first holiday type with this
     * number, ready for an SQL IN list. It returns "" when none are found and rethrows a BOSException.
     */
    public String getHolidayPolicyIds(Context ctx,String holidayNumber) throws BOSException {
    	StringBuffer holidayPoligyIds = new StringBuffer();
    	try{
    		HolidayTypeCollection holidayTypeCollection = HolidayTypeFactory.getLocalInstance(ctx).getHolidayTypeCollection("where number = '"+holidayNumber+"'");
    		if(holidayTypeCollection!=null&&holidayTypeCollection.size()>0) {
    			HolidayPolicyCollection holidayPolicyCollection = HolidayPolicyFactory.getLocalInstance(ctx).getHolidayPolicyCollection("where holidayType = '"+holidayTypeCollection.get(0).getId().toString()+"'");
        		for(int i=0;i<holidayPolicyCollection.size();i++) {
        			holidayPoligyIds.append("'"+holidayPolicyCollection.get(i).getId().toString()+"',");
        		}
        		if(holidayPoligyIds.length()>0) {
        			// Drops the trailing comma so the list fits directly inside IN (...).
        			holidayPoligyIds = holidayPoligyIds.deleteCharAt(holidayPoligyIds.length()-1);
        		}
    		}
    	}catch (BOSException e){
    		e.printStackTrace();
    		throw e;
    	}
    	return holidayPoligyIds.toString();
    }
    
    
}
