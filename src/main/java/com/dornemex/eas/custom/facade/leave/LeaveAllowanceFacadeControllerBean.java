/*
 * Computes and stores employees' holiday limit records in three ways: yearly annual limits under
 * holiday type JQLX000001Y, the carry of last year's unused annual balance into the current year,
 * and prorated limits for two leave kinds driven by family date ranges. Each entry point first
 * copies the timer parameters into static fields through initialGlobalParam. It then reads people
 * with hand-built SQL, derives each amount in BigDecimal and writes HolidayLimitInfo objects in
 * batches through HolidayLimitFactory. Annual generation ends by clearing last year's carry-out
 * for people whose entitlement changed and calling carryForwardLeave again through the facade
 * factory, so the two annual operations depend on each other's stored fields.
 */
package com.dornemex.eas.custom.facade.leave;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.HROrgUnitInfo;
import com.dornemex.eas.basedata.org.PositionInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bd.param.ParamCollection;
import com.dornemex.eas.custom.bd.param.ParamFactory;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.hr.ats.HolidayLimitFactory;
import com.dornemex.eas.hr.ats.HolidayLimitInfo;
import com.dornemex.eas.hr.ats.HolidayLimitStatus;
import com.dornemex.eas.hr.ats.HolidayPolicyCollection;
import com.dornemex.eas.hr.ats.HolidayPolicyFactory;
import com.dornemex.eas.hr.ats.HolidayPolicyInfo;
import com.dornemex.eas.hr.ats.HolidayTypeCollection;
import com.dornemex.eas.hr.ats.HolidayTypeFactory;
import com.dornemex.eas.hr.ats.HolidayTypeUnitEnum;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.DateTimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * The protected underscore methods are the overridden entry points, and setSeniority is a public
 * one. The private helpers they call read the static parameter fields below, and every entry point
 * that uses those fields calls initialGlobalParam before any helper reads them.
 */
public class LeaveAllowanceFacadeControllerBean extends AbstractLeaveAllowanceFacadeControllerBean
{
    /**
     * Used only by setSeniority, which logs each of its update statements at error level before
     * running it.
     */
    private static Logger logger =Logger.getLogger("com.dornemex.eas.custom.facade.leave.LeaveAllowanceFacadeControllerBean");

    /**
     * 
     * 系统常数
     */

    // 员工类别常数
    private static final String WC_General_Administrative_Staff = "General Administrative Staff";
    /**
     * Worker category names are compared, ignoring case, with the workercategoryname column. Any
     * other name, or a null one, leaves convertedLimit at zero, so that person gets a zero annual
     * amount.
     */
    private static final String WC_Professional_Supervisory_Staff = "Professional Supervisory Staff";
    private static final String WC_Senior_Administrative_Staff = "Senior Administrative Staff";
    private static final String WC_Academic_Staff = "Academic Staff";
    private static final String WC_Others = "Others";

    // 年假额度初始值
    private static final int IV_General_Administrative_Staff = 12;
    private static final int IV_Professional_Supervisory_Staff = 15;
    private static final int IV_Senior_Administrative_Staff = 18;

    // 年假额度递增值
    private static final int IV_Year = 2;// 每2整年
    private static final int IV_YearAddValue = 1;// 增加1天
    private static final int IV_MAXADD = 8; // 最多增加8天

    /**
     * Divisor for month-based proration: an amount is multiplied by a month count first and then
     * divided by this value at scale 10 with HALF_UP, so the rounding rules afterwards see at most
     * ten decimals.
     */
    private static final int MONTH_NUM_12 = 12;


    /**
     * 
     * 定时器全局参数变量
     */

    // 定时器全局参数名称
    private static final String PARAM_ANNUALLEAVE_CONVERSIONMETHOD = "param_001";
    /**
     * Parameter numbers looked up in the map built by initialGlobalParam; each one feeds exactly
     * one static field below.
     */
    private static final String PARAM_ANNUALLEAVE_INTEGERMETHOD = "param_002";
    private static final String PARAM_ANNUALLEAVE_INTEGERPERCISION = "param_003";
    private static final String PARAM_ANNUALLEAVE_CONVERTDATE = "param_004";
    private static final String PARAM_ANNUALLEAVE_GENERATEDAY = "param_005";
    private static final String PARAM_NURSINGLEAVE_LIMIT = "param_006";
    private static final String PARAM_PARENTALLEAVE_LIMIT = "param_007";
    private static final String PARAM_NURSINGANDPARENTALLEAVE_CONVERSIONMETHOD = "param_008";
    private static final String PARAM_NURSINGANDPARENTALLEAVE_INTEGERMETHOD = "param_009";
    private static final String PARAM_NURSINGANDPARENTALLEAVE_INTEGERPERCISION = "param_010";
    private static final String PARAM_NURSINGANDPARENTALLEAVE_UPDATESQL = "param_011";

    // 定时器常数
    private static final String CONVERSIONMETHOD_BYDAY = "";
    /**
     * Compared with StringUtils.equals against the loaded conversion and integer-method parameters
     * to pick a branch. The precision constants are compared bit for bit with the parsed
     * precision, so only a parameter that parses to exactly 0.5 turns on half-day rounding.
     */
    private static final String CONVERSIONMETHOD_BYMONTH = "";
    private static final String INTEGERMETHOD_UP = "";
    private static final String INTEGERMETHOD_DOWN = "";
    private static final double INTEGERPERCISION_HALF = 0.5;
    private static final double INTEGERPERCISION_ONE = 1;

    /**
     * Static, so they are shared by all instances of the bean and overwritten on every
     * initialGlobalParam call; each entry point therefore works with whatever values the most
     * recent load stored.
     */
    private static String annualLeaveConversionMethod;
    private static String annualLeaveIntegerMethod;
    private static double annualLeaveIntegerPrecision;
    private static String annualLeaveConvertDate;
    private static String annualLeaveGenerateDay;
    /**
     * Whole-day yearly limits passed to createNursingOrParentalLeave as initialLimit before
     * proration by months.
     */
    private static int nursingLeaveLimit;
    private static int parentalLeaveLimit;
    private static String nursingAndParentalLeaveConversionMethod;
    private static String nursingAndParentalLeaveIntegerMethod;
    private static double nursingAndParentalLeaveIntegerPrecision;
    /**
     * Read only by createPersonFamilyTempTable, where it decides whether the merged-range views
     * are dropped and rebuilt or reused as they are.
     */
    private static String nursingAndParentalLeaveUpdateSql;

    /**
     * Entry point for annual generation. A non-zero year fixes the reference date at that year's
     * last day and generates only that year. Year 0 uses today and, once today has reached this
     * year's configured generate day, also generates the following year. Example: with year 0 and
     * today past the generate day, two passes run, the current year first and then the next year.
     */
    @Override
    protected void _createAnnualLeave(Context ctx, int year, String personNum)
            throws BOSException {

        try {

            // 初始化定时器全局参数
            initialGlobalParam(ctx);
            // Set only on the year-0 path, so an explicit year never triggers next-year
            // generation.
            Boolean isGenerateNextYearAnnualLeave = false;

            Date currentDate = new Date();

            if (year != 0) {
                // Parsed as the last day of the year, so every joined-this-year and left-this-year
                // test in generateAnnualLeave treats that whole year as the reference year.
                currentDate = DateTimeUtils.parseDate(year+"-12-31");
            }else {
                year = DateTimeUtils.getYear(currentDate);

                // 判断是否应该生成来年年假年度
                Date annualLeaveGenerateDay = DateTimeUtils
                        .parseDate(year + "-"
                                + LeaveAllowanceFacadeControllerBean.annualLeaveGenerateDay);
                // The parameter is appended after "year-", so it has to supply the rest of a date
                // within this year. A value DateTimeUtils cannot parse raises ParseException,
                // which leaves this method as BOSException.
                if (currentDate.getTime() >= annualLeaveGenerateDay.getTime()) {
                    isGenerateNextYearAnnualLeave = true;
                }
            }
            // The current year runs first; its writes, including any carry-forward it triggers,
            // are done before the next-year pass reads the records again.
            generateAnnualLeave(ctx, year, personNum, currentDate);
            
            if (isGenerateNextYearAnnualLeave) {
                int nextYear = year + 1;
                // The next-year reference date is today shifted by one year, so its year tests and
                // default cycle bounds all fall in nextYear. Inside generateAnnualLeave,
                // entitlement changes for that year are never queued for recalculation, because
                // the year lies after the current calendar year.
                Date nextYearCurrentDay = DateTimeUtils.addYear(currentDate, 1);
                generateAnnualLeave(ctx, nextYear, personNum, nextYearCurrentDay);
            }

        } catch (ParseException e) {
            
            // Date parsing failures from the year or the generate-day parameter surface to callers
            // as BOSException.
            throw new BOSException(e);
        }
    }
    
    /**
     * 
     * 对指定年份指定人生成年假额度
     * @param ctx
     * @param year
     * @param personNum 员工编号
     * @param currentDate
     * @throws BOSException 
     */
    private void generateAnnualLeave(Context ctx,int year,String personNum,Date currentDate) throws BOSException{
        
        // Computes one year's annual limit for every matched person, or only for the
        // comma-separated numbers in personNum. It collects new records, changed records, record
        // ids to delete and people needing recalculation, writes them in that order after the
        // loop, and then re-runs carry-forward for each queued person.
        try {
            // nowDate stamps create and update times for the whole run and limits recalculation to
            // years not after the current calendar year; currentDate decides which year counts as
            // this year in the date tests.
            Date nowDate = new Date();
            
            // Maps each policy set number to the id of its policy for holiday type JQLX000001Y; a
            // repeated set number keeps the id read last.
            Map<String, String> holidayPolicyMap = new HashMap<>();

            String holidayPolicySql = "select hps.FNUMBER, hp.fid  from T_HR_ATS_HolidayPolicy hp left join T_HR_ATS_HolidayPolicySet hps on hp.FHOLIDAYPOLICYSETID = hps.fid where FHOLIDAYTYPEID = (select fid from T_HR_ATS_HolidayType where FNUMBER = 'JQLX000001Y')";

            IRowSet holidayPolicyRowSet = DbUtil.executeQuery(ctx,
                    holidayPolicySql);

            while (holidayPolicyRowSet.next()) {

                holidayPolicyMap.put(holidayPolicyRowSet.getString("FNUMBER"),
                        holidayPolicyRowSet.getString("fid"));
            }
            
            // currentDateStr is inlined into the SQL as a yyyy-MM-dd literal; yearFirstDay and
            // yearLastDay give the default cycle, effect and delay dates.
            String currentDateStr = DateTimeUtils.format(currentDate, "yyyy-MM-dd");
            Date yearFirstDay = DateTimeUtils.parseDate((DateTimeUtils.getYear(currentDate) + "-" + "01-01" ));
            Date yearLastDay = DateTimeUtils.parseDate((DateTimeUtils.getYear(currentDate) + "-" + "12-31" ));
            List<String> personNumberList = new ArrayList<>();

            // Filled during the loop and written only after it: records to add, records to update,
            // ids to delete, and year/person pairs whose carry-forward must be recomputed.
            CoreBaseCollection addList = new CoreBaseCollection();
            CoreBaseCollection updateList = new CoreBaseCollection();
            List<String> deleteList = new ArrayList<>();
            List<Map<String, Object>> reCalList = new ArrayList<>();
            String personNumStr = "";

            if (StringUtils.isNotEmpty(personNum)) {
                String[] personNumArr = personNum.split(",");
                for (int i = 0; i < personNumArr.length; i++) {
                    // Each number is wrapped in single quotes with embedded quotes doubled, so the
                    // input A01,B'02 becomes 'A01','B''02' for the IN list. Numbers are not
                    // trimmed, so a space after a comma stays part of the next number.
                    personNumberList.add("'" + personNumArr[i].replace("'", "''") + "'");
                }
                personNumStr = String.join(",", personNumberList);
            }
            
            // Read once; only the last-year lookup in the recalculation loop switches its SQL on
            // it.
            String dbType = ContextUtil.getDbType(ctx);

            // Returns one row per person: row_number over that person's joined rows, newest
            // org-relation effective date first, keeps rn = 1. joinDateYear counts calendar years
            // inclusively, so hire year Y-4 with reference year Y gives 5. The worker category
            // comes from the matching resign bill entry when one exists, otherwise from the org
            // relation. The limit join picks only a record of this year whose cycle begins between
            // hire and FLEFFDT, so limitId is null when no record exists yet.
            String sql = " /*dialect*/select * from (select row_number() over (partition by p.fid order by p.fid,eo.feffdt desc) as rn,p.fid,p.fnumber,eo.FADMINORGID,eo.FHRORGUNITID,eo.FPOSITIONID,p.cfftorptid fullOrPartId,fp.fnumber fullOrPartNumber, p.cffae annualleavelimit,case when rbe.fid is null then eo.cfworkercategoryid else rbe.CFWcategoryID end workercategoryid,wc.fname_l2 workercategoryname,p.fhiredate, (to_char(to_date('"
                    + currentDateStr
                    + "','yyyy-MM-dd'),'yyyy') - to_char(p.fhiredate,'yyyy')+1)joinDateYear,case when rbe.fid is null then null else rbe.FBIZDATE end leaveDate,l.fid limitId,coalesce(l.FADDORSUBLIMIT,0) FADDORSUBLIMIT,coalesce(l.FUSEDLIMIT,0) FUSEDLIMIT,coalesce(l.FREEZELIMIT,0) FREEZELIMIT,coalesce(l.cflastcarryforward,0) cflastcarryforward,coalesce(l.cfcarryforward,0) cfcarryforward,coalesce(l.CFEntitlementLimit,0) CFEntitlementLimit,coalesce(l.CFInitializedLimit,0) CFInitializedLimit, ebe.FPROBATION,ebe.FPLANFORMALDATE,hp.fid holidayPolicyId "
                    + "   from T_BD_Person p " 
                    + "  left join T_HR_EmpOrgRelation eo on p.fid = eo.fpersonid and eo.fleffdt='2199-12-31 00:00:00' "
                    + " left join CT_MP_Fullorpart fp on fp.fid = p.cfftorptid "
                    + " left join T_HR_ATS_AtsHolidayFile f on f.fproposerid = p.fid "
                    + " left join T_HR_ATS_HolidayPolicySet hps on f.fholidaypolicysetid = hps.fid "
                    + " left join T_HR_ATS_HolidayPolicy hp on  hp.FHOLIDAYPOLICYSETID = hps.fid "
                    + " left join T_HR_ATS_HolidayType ht on ht.FNUMBER = 'JQLX000001Y' and ht.FID =hp.fholidaytypeid  "
                    + " left join T_HR_ATS_HolidayLimit l on hp.fid = l.FHOLIDAYPOLICYID and l.FPROPOSERID = p.fid "
                    + "and l.FCYCLEBEGINDATE >= p.fhiredate and l.FCYCLEBEGINDATE <=  p.FLEFFDT "
                    + "and l.fyear =  "+year+" "
                    + "left join ("
                    + "  select rownum rownumber,ebe.FPERSONID,  ebe.FPROBATION,ebe.FPLANFORMALDATE, ebe.FBIZDATE "
                    + " from T_HR_EmpEnrollBizBillEntry ebe "
                    + " inner join (select re1.fpersonid,max(re1.fbizdate) fbizdate,count(fid) from T_HR_EmpEnrollBizBillEntry re1 "
                    + " group by re1.fpersonid) re1 on ebe.fpersonid=re1.fpersonid and re1.fbizdate=ebe.fbizdate "
                    + " left join T_HR_EmpEnrollBizBill eb on ebe.FBILLID = eb.FID "
                    + " and eb.FBILLSTATE = 3 "
                    + " order by ebe.fbizdate desc) ebe"
                    + " on ebe.rownumber = 1 and ebe.FPERSONID = p.fid "
                    + " and ebe.FBIZDATE = p.fhiredate "
                    + " left join("
                    + " select rownum rownumber,rbe.fid, rbe.FPERSONID,  rbe.FENTERDATE, rbe.CFWcategoryID, rbe.FBIZDATE "
                    + " from T_HR_ResignBizBillEntry rbe "
                    + " inner join (select re1.fpersonid,max(re1.fbizdate) fbizdate,count(fid) from T_HR_ResignBizBillEntry re1"
                    + " group by re1.fpersonid) re1 on rbe.fpersonid=re1.fpersonid and re1.fbizdate=rbe.fbizdate "
                    + " left join T_HR_ResignBizBill rb on rb.fid = rbe.FBILLID "
                    + " and rb.FBILLSTATE = 3 order by rbe.fbizdate desc "
                    + " ) rbe on  rbe.FPERSONID = p.fid "
                    + " and p.fhiredate = rbe.FENTERDATE "
                    + " left join CT_MP_WorkerCategory wc on (wc.fid = eo.cfworkercategoryid and rbe.fid is null or wc.fid = rbe.CFWcategoryID) "
                    + " where f.fattendfilestate = 1 and ht.FNUMBER = 'JQLX000001Y' and fp.fnumber = 'FULL'"
                    + " and eo.fassigntype = 1 and eo.feffdt <= to_date('"+currentDateStr+"','yyyy-MM-dd')"
                    + " and to_char(p.fhiredate, 'yyyy')<="+year+" and to_char(p.FLEFFDT,'yyyy')>="+year+" ";

            // Appended before the closing ") temp" below, because it refers to the inner alias p;
            // after that line the alias is out of scope.
            if (StringUtils.isNotEmpty(personNumStr)) {
                sql = sql + " and p.fnumber in (" + personNumStr + ")  ";
            }
            // Keeps one row per person, so each person is handled once per pass.
            sql = sql + " ) temp where temp.rn = 1 ";

            IRowSet iRowSet = DbUtil.executeQuery(ctx, sql);

            // Nothing is written inside the loop; each row only decides which collection the
            // person's record goes into.
            while (iRowSet.next()) {

                String holidayPolicyId = iRowSet.getString("holidayPolicyId");
                // Rows whose attendance file carries no policy for this holiday type are skipped,
                // so no limit is created or changed for them.
                if (StringUtils.isEmpty(holidayPolicyId)) {
                    holidayPolicyId = holidayPolicyMap.values().stream()
                            .findFirst().get();
                    continue;
                }

                String limitId = iRowSet.getString("limitId");

                // The person's own annual limit; a positive value replaces the category starting
                // value in the three staff categories and is taken as is for Academic Staff and
                // Others.
                int annualleavelimit = iRowSet.getInt("annualleavelimit");
                String workercategoryname = iRowSet
                        .getString("workercategoryname");

                int joinDateYear = iRowSet.getInt("joinDateYear");

                // joinDate is the hire date. leaveDate is non-null only when a resign bill entry
                // with an entry date equal to the hire date was found, so resignations from an
                // earlier employment spell do not count.
                Date joinDate = iRowSet.getDate("fhiredate");
                java.sql.Date fplanformaldate = iRowSet
                        .getDate("FPLANFORMALDATE");
                java.sql.Date leaveDate = iRowSet.getDate("leaveDate");

                BigDecimal standardLimit = BigDecimal.ZERO;
                BigDecimal convertedLimit = BigDecimal.ZERO;
                BigDecimal entitlementLimit = BigDecimal.ZERO;
                BigDecimal realLimit = BigDecimal.ZERO;
                BigDecimal remainLimit = BigDecimal.ZERO;
                // The SQL coalesces all stored amounts to 0, so a person without a record starts
                // from zeros. entitlementLimitOld is the full-year entitlement saved by the last
                // run and is compared further down to detect a change.
                BigDecimal entitlementLimitOld = iRowSet
                        .getBigDecimal("CFEntitlementLimit");
                BigDecimal initializedLimit = iRowSet
                        .getBigDecimal("CFInitializedLimit");
                BigDecimal lastCarryforward = iRowSet
                        .getBigDecimal("CFLastCarryforward");
                BigDecimal carryforward = iRowSet
                        .getBigDecimal("CFCarryforward");
                BigDecimal addOrSubLimit = iRowSet
                        .getBigDecimal("FADDORSUBLIMIT");
                BigDecimal usedLimit = iRowSet.getBigDecimal("FUSEDLIMIT");
                BigDecimal freezeLimit = iRowSet.getBigDecimal("FreezeLimit");
                // 按员工类别计算年假额度

                if (StringUtils.equalsIgnoreCase(workercategoryname,
                        WC_General_Administrative_Staff)
                        || StringUtils.equalsIgnoreCase(workercategoryname,
                                WC_Professional_Supervisory_Staff)
                        || StringUtils.equalsIgnoreCase(workercategoryname,
                                WC_Senior_Administrative_Staff)) {
                   
                    // A positive personal limit gets the service increment and is capped at 30.
                    // Example: limit 20 with joinDateYear 8 gives 20 + 3 = 23; limit 28 with
                    // joinDateYear 11 gives 33, which is capped to 30.
                    if (annualleavelimit > 0) {
                        convertedLimit = BigDecimal.valueOf(annualleavelimit+ (joinDateYear - 1) / IV_Year* IV_YearAddValue);
                        if(convertedLimit.compareTo(BigDecimal.valueOf(30))>0) {
                            convertedLimit = BigDecimal.valueOf(30);
                        }
                    } else {
                        // Without a positive personal limit the category starting value applies.
                        // Example: General Administrative Staff with joinDateYear 6 gets 12 + 2 =
                        // 14, and with joinDateYear 21 gets 12 + 10 = 22, capped to 20.
                        if(StringUtils.equalsIgnoreCase(workercategoryname,
                                WC_General_Administrative_Staff))
                        {
                            convertedLimit = BigDecimal.valueOf(IV_General_Administrative_Staff+ (joinDateYear - 1)/ IV_Year* IV_YearAddValue);
                            if(convertedLimit.compareTo(BigDecimal.valueOf(20))>0) {
                                convertedLimit = BigDecimal.valueOf(20);
                            }
                        }
                        
                        if(StringUtils.equalsIgnoreCase(workercategoryname,
                                WC_Professional_Supervisory_Staff)) {
                            // Same rule starting from 15 with a cap of 23; for example,
                            // joinDateYear 9 gives 15 + 4 = 19.
                            convertedLimit = BigDecimal.valueOf(IV_Professional_Supervisory_Staff + (joinDateYear - 1)/ IV_Year* IV_YearAddValue);
                            if(convertedLimit.compareTo(BigDecimal.valueOf(23))>0) {
                                convertedLimit = BigDecimal.valueOf(23);
                            }
                        }
                        if(StringUtils.equalsIgnoreCase(workercategoryname,
                                WC_Senior_Administrative_Staff)) {
                            // Same rule starting from 18 with a cap of 26; for example,
                            // joinDateYear 20 gives 18 + 9 = 27, capped to 26.
                            convertedLimit = BigDecimal.valueOf(IV_Senior_Administrative_Staff + (joinDateYear - 1)/ IV_Year* IV_YearAddValue);   
                            if(convertedLimit.compareTo(BigDecimal.valueOf(26))>0) {
                                convertedLimit = BigDecimal.valueOf(26);
                            }
                        }
                    }

                } else if (StringUtils.equalsIgnoreCase(workercategoryname,
                        WC_Academic_Staff)
                        || StringUtils.equalsIgnoreCase(workercategoryname,
                                WC_Others)) {

                    // These categories take the personal limit unchanged, with no service
                    // increment and no cap, so a zero limit yields zero days.
                    convertedLimit = BigDecimal.valueOf(annualleavelimit);

                }
                // Keeps the full-year value before proration and rounding. It is stored as
                // entitlementLimit, compared with the saved value further down, and added to last
                // year's remaining balance in carry-forward's 30-day test.
                entitlementLimit = convertedLimit;

                // 本年新入职且没有离职，根据设定计算当年年假额度
                if (DateTimeUtils.getYear(currentDate) == DateTimeUtils
                        .getYear(joinDate) && leaveDate == null) {
                    // Joined in the reference year and still employed: prorated by the months from
                    // the hire month through December, counting both ends. Example: 14 days with
                    // getMonth(joinDate) returning 4 gives 14 × 9 / 12 = 10.5.
                    if (StringUtils.equals(
                            CONVERSIONMETHOD_BYDAY,
                            LeaveAllowanceFacadeControllerBean.annualLeaveConversionMethod)) {
                        
                        convertedLimit = convertedLimit
                                .multiply(
                                        BigDecimal
                                                .valueOf((MONTH_NUM_12 -DateTimeUtils
                                                        .getMonth(joinDate)+1)))
                                .divide(BigDecimal.valueOf(MONTH_NUM_12), 10,
                                        RoundingMode.HALF_UP);
                        
                    } else {
                        
                        convertedLimit = convertedLimit
                                .multiply(
                                        BigDecimal
                                                .valueOf((MONTH_NUM_12 -DateTimeUtils
                                                        .getMonth(joinDate)+1)))
                                .divide(BigDecimal.valueOf(MONTH_NUM_12), 10,
                                        RoundingMode.HALF_UP);
                    }                    
                }

                // 本年离职，根据设定计算当年年假额度
                if (leaveDate != null
                        && DateTimeUtils.getYear(currentDate) == DateTimeUtils
                                .getYear(leaveDate)) {
                    // Left in the reference year. A person who also joined that year gets the
                    // months from hire month to leave month inclusive; anyone else gets the months
                    // from January through the leave month. Example: 14 days, leave month 6, hired
                    // earlier gives 14 × 6 / 12 = 7. The joiner proration above requires a null
                    // leave date, so it never applies on top of this one.
                    if (StringUtils.equals(
                            CONVERSIONMETHOD_BYDAY,
                            LeaveAllowanceFacadeControllerBean.annualLeaveConversionMethod)) {
                        if (DateTimeUtils.getYear(currentDate) == DateTimeUtils
                                .getYear(joinDate)) {
                            convertedLimit = convertedLimit
                                    .multiply(
                                            BigDecimal
                                                    .valueOf(DateTimeUtils
                                                            .getMonth(leaveDate)
                                                            - DateTimeUtils
                                                                    .getMonth(joinDate)+1))
                                    .divide(BigDecimal.valueOf(MONTH_NUM_12),
                                            10, RoundingMode.HALF_UP);
                        } else {
                            convertedLimit = convertedLimit
                                    .multiply(
                                            BigDecimal.valueOf(DateTimeUtils
                                                    .getMonth(leaveDate)))
                                    .divide(BigDecimal.valueOf(MONTH_NUM_12),
                                            10, RoundingMode.HALF_UP);
                        }
                    } else {
                        if (DateTimeUtils.getYear(currentDate) == DateTimeUtils
                                .getYear(joinDate)) {
                            convertedLimit = convertedLimit
                                    .multiply(
                                            BigDecimal
                                                    .valueOf(DateTimeUtils
                                                            .getMonth(leaveDate)
                                                            - DateTimeUtils
                                                                    .getMonth(joinDate)+1))
                                    .divide(BigDecimal.valueOf(MONTH_NUM_12),
                                            10, RoundingMode.HALF_UP);
                        } else {
                            convertedLimit = convertedLimit
                                    .multiply(
                                            BigDecimal.valueOf(DateTimeUtils
                                                    .getMonth(leaveDate)))
                                    .divide(BigDecimal.valueOf(MONTH_NUM_12),
                                            10, RoundingMode.HALF_UP);
                        }
                    }
                }

                // Splits the amount into a whole part and a fraction; flooring keeps the fraction
                // in [0, 1) for the non-negative amounts built above.
                BigDecimal standardLimitInteger = convertedLimit
                        .setScale(0, BigDecimal.ROUND_FLOOR);
                BigDecimal standardLimitDecimal = convertedLimit
                        .subtract(standardLimitInteger);
                //舍去精度 
                if (Double.doubleToLongBits(INTEGERPERCISION_HALF) == Double
                        .doubleToLongBits(LeaveAllowanceFacadeControllerBean.annualLeaveIntegerPrecision)) {
                    // Half-day precision. With the up method, a fraction above 0.5 rounds to the
                    // next whole day, a fraction up to 0.5 becomes .5, and zero stays. Otherwise a
                    // fraction of 0.5 or more becomes .5 and a smaller one is dropped. Examples:
                    // 10.75 gives 11 up or 10.5 down; 10.2 gives 10.5 up or 10 down; 10.5 stays
                    // 10.5 either way.
                    if (StringUtils.equals(
                            INTEGERMETHOD_UP,
                            LeaveAllowanceFacadeControllerBean.annualLeaveIntegerMethod)) {
                        if (standardLimitDecimal.compareTo(BigDecimal
                                .valueOf(INTEGERPERCISION_HALF)) > 0) {
                            convertedLimit = convertedLimit.setScale(0,
                                    BigDecimal.ROUND_CEILING);
                        } else if (standardLimitDecimal
                                .compareTo(BigDecimal.ZERO) > 0) {
                            convertedLimit = standardLimitInteger
                                    .add(BigDecimal.valueOf(INTEGERPERCISION_HALF));
                        } else {
                            convertedLimit = standardLimitInteger;
                        }
                    } else {
                        if (standardLimitDecimal.compareTo(BigDecimal
                                .valueOf(INTEGERPERCISION_HALF)) >= 0) {
                            convertedLimit = standardLimitInteger
                                    .add(BigDecimal.valueOf(INTEGERPERCISION_HALF));
                        } else {
                            convertedLimit = convertedLimit.setScale(0,
                                    BigDecimal.ROUND_FLOOR);
                        }
                    }

                } else {
                    // Any other precision rounds to whole days: ceiling for the up method, floor
                    // otherwise, so 10.2 becomes 11 or 10.
                    if (StringUtils
                            .equals(INTEGERMETHOD_UP,
                                    LeaveAllowanceFacadeControllerBean.annualLeaveIntegerMethod)) {
                        
                        convertedLimit = convertedLimit.setScale(0,
                                BigDecimal.ROUND_CEILING);
                    } else {
                        convertedLimit = convertedLimit.setScale(0,
                                BigDecimal.ROUND_FLOOR);
                    }
                }
                // 权益额度发生变化时，清空上年结转并记录待重新计算的人员
                if (entitlementLimit.compareTo(entitlementLimitOld) != 0
                        && year <= DateTimeUtils.getYear(nowDate)) {
                    // Reached when the entitlement differs from the saved one; compareTo ignores
                    // scale, so 14 and 14.00 count as equal. A person with no record compares
                    // against 0, so a first positive entitlement also lands here. Clearing the
                    // carry-in keeps the standard free of a carry computed against the old
                    // entitlement until the queued recalculation sets it again.
                    lastCarryforward = BigDecimal.ZERO;
                    Map<String, Object> param = new HashMap<>();
                    param.put("year", year);
                    param.put("personNum", iRowSet.getString("fnumber"));
                    reCalList.add(param);
                }
                // Example: converted 10.5, initialized 2, carry-in 3 and carry-out 0 give a
                // standard of 15.5. An adjustment of 1 makes the real limit 16.5, and with 4 used
                // and 0.5 frozen the remaining limit is 12.
                standardLimit= convertedLimit.add(initializedLimit).add(lastCarryforward).subtract(carryforward);
               
                realLimit = standardLimit.add(addOrSubLimit);
                remainLimit = realLimit.subtract(usedLimit).subtract(freezeLimit);
            
                // 已经存在额度信息，更新额度
                if (StringUtils.isNotEmpty(limitId)) {

                    // A new object carrying the existing id and only the fields set below is sent
                    // for update; used, frozen and adjustment amounts are not set on it.
                    HolidayLimitInfo holidayLimitInfo = new HolidayLimitInfo();
                    
                    holidayLimitInfo.setId(BOSUuid.read(limitId));
                    holidayLimitInfo.setStandardLimit(standardLimit);
                    holidayLimitInfo.setBigDecimal("convertedLimit", convertedLimit);
                    holidayLimitInfo.setBigDecimal("entitlementLimit", entitlementLimit);
                    holidayLimitInfo.setRealLimit(realLimit);
                    holidayLimitInfo.setRemainLimit(remainLimit);
                    
                    // 设定上一年度年假结转数
                    holidayLimitInfo.setBigDecimal("lastCarryforward",lastCarryforward);
                    // 设定本年度年假结转数
                    holidayLimitInfo.setBigDecimal("Carryforward",carryforward);
                    // Starts from the full calendar year. The blocks below move the begin and
                    // effect dates for joiners and people confirmed this year, and the end and
                    // delay dates for leavers.
                    holidayLimitInfo.setCycleBeginDate(yearFirstDay);
                    holidayLimitInfo.setCycleEndDate(yearLastDay);
                    holidayLimitInfo.setEffectDate(yearFirstDay);
                    holidayLimitInfo.setDelayDate(yearLastDay);

                    // 本年新入职的生效日期为正式日期，非新入职的生效日期为周期起始日
                    if (DateTimeUtils.getYear(currentDate) == DateTimeUtils
                            .getYear(joinDate)) {
                        // Joiner: the cycle begins on the hire date, and the record takes effect
                        // on the planned confirmation date when a probation period is recorded,
                        // otherwise on the hire date.
                        holidayLimitInfo.setCycleBeginDate(joinDate);
                        int fprobation = iRowSet.getInt("FPROBATION");
                        if (fprobation > 0) {
                            holidayLimitInfo.setEffectDate(iRowSet
                                    .getDate("FPLANFORMALDATE"));
                        } else {
                            holidayLimitInfo.setEffectDate(holidayLimitInfo
                                    .getCycleBeginDate());
                        }
                    } else if (fplanformaldate != null
                            && DateTimeUtils.getYear(currentDate) == DateTimeUtils
                                    .getYear(fplanformaldate)) {
                        // Hired in an earlier year but confirmed this year: the cycle still begins
                        // on the year's first day, and only the effect date moves to the planned
                        // confirmation date when probation is positive.
                        int fprobation = iRowSet.getInt("FPROBATION");
                        if (fprobation > 0) {
                            holidayLimitInfo.setEffectDate(iRowSet
                                    .getDate("FPLANFORMALDATE"));
                        } else {
                            holidayLimitInfo.setEffectDate(holidayLimitInfo
                                    .getCycleBeginDate());
                        }
                    }

                    // 本年离职的周期截止日以及顺延日为离职日期，非离职员工为年末
                    if (leaveDate != null
                            && DateTimeUtils.getYear(currentDate) == DateTimeUtils
                                    .getYear(leaveDate)) {

                        // Leaver in the reference year: cycle end and delay both become the leave
                        // date, which also keeps the deletion test below false for this person.
                        holidayLimitInfo.setCycleEndDate(leaveDate);
                        holidayLimitInfo.setDelayDate(leaveDate);
                    }

    
                    // References are set only when the current org relation row carries an id for
                    // them.
                    if (StringUtils.isNotEmpty(iRowSet.getString("FADMINORGID"))) {
                        AdminOrgUnitInfo adminOrgUnitInfo = new AdminOrgUnitInfo();
                        adminOrgUnitInfo.setId(BOSUuid.read(iRowSet
                                .getString("FADMINORGID")));
                        holidayLimitInfo.setAdminOrgUnit(adminOrgUnitInfo);
                    }

                    if (StringUtils.isNotEmpty(iRowSet.getString("FPOSITIONID"))) {
                        PositionInfo positionInfo = new PositionInfo();
                        positionInfo.setId(BOSUuid.read(iRowSet
                                .getString("FPOSITIONID")));
                        holidayLimitInfo.setPosition(positionInfo);
                    }

                    // Every record in a run shares one timestamp taken from nowDate and the
                    // calling context's user.
                    holidayLimitInfo.setLastUpdateUser(ContextUtil
                            .getCurrentUserInfo(ctx));
                    holidayLimitInfo.setLastUpdateTime(new Timestamp(nowDate
                            .getTime()));

                    // After the leaver step, the leave date can fall before the cycle end only
                    // when it lies in a year earlier than the reference year; such a record is
                    // deleted instead of updated.
                    if (leaveDate != null
                            && leaveDate.getTime() < holidayLimitInfo
                                    .getCycleEndDate().getTime()) {
                        deleteList.add(limitId);
                    } else {
                        updateList.add(holidayLimitInfo);
                    }

                } else {
                    // 创建额度信息
                    HolidayLimitInfo holidayLimitInfo = new HolidayLimitInfo();
                    // The SQL coalesced a missing record's amounts to 0, so realLimit and
                    // remainLimit computed above already equal standardLimit here.
                    holidayLimitInfo.setStandardLimit(standardLimit);
                    holidayLimitInfo.setBigDecimal("convertedLimit", convertedLimit);
                    holidayLimitInfo.setBigDecimal("entitlementLimit", entitlementLimit);
                    holidayLimitInfo.setRealLimit(realLimit);
                    holidayLimitInfo.setRemainLimit(remainLimit);
                    holidayLimitInfo.setFreezeLimit(BigDecimal.ZERO);
                    holidayLimitInfo.setUsedLimit(BigDecimal.ZERO);
                    holidayLimitInfo.setAddOrSubLimit(BigDecimal.ZERO);
                    holidayLimitInfo.setPreOverdraftLimit(BigDecimal.ZERO);

                    // 本年新入职的周期起始日以及生效日期为正式日期，非新入职的周期起始日以及生效日期为周期起始日
                    if (DateTimeUtils.getYear(currentDate) == DateTimeUtils
                            .getYear(joinDate)) {
                        // Unlike the update path, creation sets the cycle begin in every case: the
                        // hire date for joiners and the year's first day otherwise.
                        holidayLimitInfo.setCycleBeginDate(joinDate);
                        int fprobation = iRowSet.getInt("FPROBATION");
                        if (fprobation > 0) {
                            holidayLimitInfo.setEffectDate(iRowSet
                                    .getDate("FPLANFORMALDATE"));
                        } else {
                            holidayLimitInfo.setEffectDate(holidayLimitInfo
                                    .getCycleBeginDate());
                        }
                    } else if (fplanformaldate != null
                            && DateTimeUtils.getYear(currentDate) == DateTimeUtils
                                    .getYear(fplanformaldate)) {
                        holidayLimitInfo.setCycleBeginDate(yearFirstDay);
                        int fprobation = iRowSet.getInt("FPROBATION");
                        if (fprobation > 0) {
                            holidayLimitInfo.setEffectDate(iRowSet
                                    .getDate("FPLANFORMALDATE"));
                        } else {
                            holidayLimitInfo.setEffectDate(holidayLimitInfo
                                    .getCycleBeginDate());
                        }
                    } else {
                        holidayLimitInfo.setCycleBeginDate(yearFirstDay);
                        holidayLimitInfo.setEffectDate(holidayLimitInfo
                                .getCycleBeginDate());
                    }

                    // 本年离职的周期截止日以及顺延日为离职日期，非离职员工为年末
                    if (leaveDate != null
                            && DateTimeUtils.getYear(currentDate) == DateTimeUtils
                                    .getYear(leaveDate)) {
                        // Leavers in the reference year end on the leave date; everyone else runs
                        // to the year's last day.
                        holidayLimitInfo.setCycleEndDate(leaveDate);
                        holidayLimitInfo.setDelayDate(leaveDate);
                    } else {
                        holidayLimitInfo.setCycleEndDate(yearLastDay);
                        holidayLimitInfo.setDelayDate(yearLastDay);
                    }

                    // Taken from the reference date, which lies in the year argument in both
                    // passes of _createAnnualLeave.
                    holidayLimitInfo.setYear(DateTimeUtils.getYear(yearFirstDay));

                    // The record is tied to the person's own policy id from the main query, not to
                    // holidayPolicyMap.
                    HolidayPolicyInfo holidayPolicyInfo = new HolidayPolicyInfo();
                    holidayPolicyInfo.setId(BOSUuid.read(holidayPolicyId));
                    holidayLimitInfo.setHolidayPolicy(holidayPolicyInfo);
                    holidayLimitInfo.setHolidayUnit(HolidayTypeUnitEnum.day);
                    // Limits are kept in days with cycles enabled, and new records are stored
                    // directly in audited status.
                    holidayLimitInfo.setEnableCycle(true);

                    PersonInfo personInfo = new PersonInfo();
                    personInfo.setId(BOSUuid.read(iRowSet.getString("fid")));
                    holidayLimitInfo.setProposer(personInfo);
                    holidayLimitInfo.setStatus(HolidayLimitStatus.audited);

                    if (StringUtils.isNotEmpty(iRowSet.getString("FADMINORGID"))) {
                        AdminOrgUnitInfo adminOrgUnitInfo = new AdminOrgUnitInfo();
                        adminOrgUnitInfo.setId(BOSUuid.read(iRowSet
                                .getString("FADMINORGID")));
                        holidayLimitInfo.setAdminOrgUnit(adminOrgUnitInfo);
                    }

                    if (StringUtils.isNotEmpty(iRowSet.getString("FHRORGUNITID"))) {
                        HROrgUnitInfo hrOrgUnitInfo = new HROrgUnitInfo();
                        hrOrgUnitInfo.setId(BOSUuid.read(iRowSet
                                .getString("FHRORGUNITID")));
                        holidayLimitInfo.setHrOrgUnit(hrOrgUnitInfo);

                    }

                    if (StringUtils.isNotEmpty(iRowSet.getString("FPOSITIONID"))) {
                        PositionInfo positionInfo = new PositionInfo();
                        positionInfo.setId(BOSUuid.read(iRowSet
                                .getString("FPOSITIONID")));
                        holidayLimitInfo.setPosition(positionInfo);
                    }

                    CtrlUnitInfo ctrlUnitInfo = new CtrlUnitInfo();
                    ctrlUnitInfo.setId(BOSUuid.read(""));
                    holidayLimitInfo.setCU(ctrlUnitInfo);
                    holidayLimitInfo.setCycleDate(yearLastDay);
                    holidayLimitInfo.setCreator(ContextUtil
                            .getCurrentUserInfo(ctx));
                    holidayLimitInfo.setCreateTime(new Timestamp(nowDate
                            .getTime()));
                    holidayLimitInfo.setLastUpdateUser(ContextUtil
                            .getCurrentUserInfo(ctx));
                    holidayLimitInfo.setLastUpdateTime(new Timestamp(nowDate
                            .getTime()));
                    // Same rule as the update path: a leave date in an earlier year means no
                    // record is created.
                    if (leaveDate != null
                            && leaveDate.getTime() < holidayLimitInfo
                                    .getCycleEndDate().getTime()) {
                        // 离职日早于周期截止日，不生成额度
                    } else {
                        addList.add(holidayLimitInfo);
                    }
                }
            }

            // The batches go in the order add, update, delete, each only when non-empty. They run
            // before the recalculation loop because carry-forward reads this year's stored
            // entitlement from the database.
            if (addList.size() > 0) {
                HolidayLimitFactory.getLocalInstance(ctx).addnewBatchData(
                        addList);
            }

            if (updateList.size() > 0) {
                HolidayLimitFactory.getLocalInstance(ctx).updateBatchData(
                        updateList);
            }

            if (deleteList.size() > 0) {
                // deleteBatchData takes primary keys, so each collected id string is wrapped in an
                // ObjectUuidPK.
                IObjectPK[] iObjectPKS = new IObjectPK[deleteList.size()];
                for (int i = 0; i < deleteList.size(); i++) {
                    iObjectPKS[i] = new ObjectUuidPK(deleteList.get(i));
                }

                HolidayLimitFactory.getLocalInstance(ctx).deleteBatchData(
                        iObjectPKS);
            }

            // 重新计算清空额度，直接更新
            if (reCalList.size() > 0) {
                // For each queued person, last year's record is rebuilt with its carry-out set to
                // 0. carryForwardLeave is then run for that person and year, so the carry is
                // recomputed against the new entitlement.
                for (int i = 0; i < reCalList.size(); i++) {

                    int yearP = (Integer) reCalList.get(i).get("year");
                    String personNumP = (String) reCalList.get(i).get(
                            "personNum");

                    // Looks up the person's record for the year before yearP under holiday type
                    // JQLX000001Y. "l.fid is not null" drops people without such a record, and for
                    // them nothing further happens.
                    String lastYearSql = "/*dialect*/select p.fid,l.fid limitId,l.FSTANDARDLIMIT,l.FADDORSUBLIMIT,l.FUSEDLIMIT,l.FREEZELIMIT, coalesce(l.CFInitializedLimit, 0) CFInitializedLimit,coalesce(l.CFConvertedLimit, 0) CFConvertedLimit, coalesce(l.cflastcarryforward,0) cflastcarryforward,coalesce(l.cfcarryforward,0) cfcarryforward from t_bd_person p\n"
                            + " left join T_HR_ATS_AtsHolidayFile f on f.fproposerid = p.fid  \n"
                            + " left join T_HR_ATS_HolidayPolicySet hps on f.fholidaypolicysetid = hps.fid  \n"
                            + " left join T_HR_ATS_HolidayPolicy hp on  hps.fid = hp.fholidaypolicysetid \n"
                            + " left join T_HR_ATS_HolidayType ht on ht.FNUMBER = 'JQLX000001Y' and ht.fid = hp.FHOLIDAYTYPEID  \n"
                            + " left join T_HR_ATS_HolidayLimit l on hp.fid = l.FHOLIDAYPOLICYID and l.FPROPOSERID = p.fid and  l.FCYCLEBEGINDATE >= p.fhiredate and l.FCYCLEBEGINDATE <= p.FLEFFDT and l.fyear =  "+(yearP-1)+"\n"
                            + " where f.fattendfilestate = 1";
                    
                      lastYearSql = lastYearSql + " and p.fnumber = '" + personNumP+"' and l.fid is not null" + " and ht.FNUMBER = 'JQLX000001Y' ";
                      // On MS SQL Server the same query is rebuilt with isnull in place of
                      // coalesce.
                      if(StringUtils.equalsIgnoreCase("MS SQL Server", dbType)) {
                          lastYearSql = "/*dialect*/select p.fid,l.fid limitId,l.FSTANDARDLIMIT,l.FADDORSUBLIMIT,l.FUSEDLIMIT,l.FREEZELIMIT, isnull(l.CFInitializedLimit, 0) CFInitializedLimit,isnull(l.CFConvertedLimit, 0) CFConvertedLimit, isnull(l.cflastcarryforward,0) cflastcarryforward,isnull(l.cfcarryforward,0) cfcarryforward from t_bd_person p\n"
                                  + " left join T_HR_ATS_AtsHolidayFile f on f.fproposerid = p.fid  \n"
                                  + " left join T_HR_ATS_HolidayPolicySet hps on f.fholidaypolicysetid = hps.fid  \n"
                                  + " left join T_HR_ATS_HolidayPolicy hp on hps.fid = hp.fholidaypolicysetid \n"
                                  + " left join T_HR_ATS_HolidayType ht on ht.FNUMBER = 'JQLX000001Y' and ht.fid = hp.FHOLIDAYTYPEID  \n"
                                  + " left join T_HR_ATS_HolidayLimit l on hp.fid = l.FHOLIDAYPOLICYID and l.FPROPOSERID = p.fid and  l.FCYCLEBEGINDATE >= p.fhiredate and l.FCYCLEBEGINDATE <= p.FLEFFDT and l.fyear =  "+(yearP-1)+"\n"
                                  + " where f.fattendfilestate = 1";
                          
                            lastYearSql = lastYearSql + " and p.fnumber = '" + personNumP+"' and l.fid is not null" + " and ht.FNUMBER = 'JQLX000001Y'  ";
                            
                      }

                    IRowSet lastYearRowSet = DbUtil.executeQuery(ctx,
                            lastYearSql);

                    // Only the first matching record is used.
                    if (lastYearRowSet.next()) {
                        HolidayLimitInfo lastYearHolidayLimitInfo = new HolidayLimitInfo();
                        BigDecimal lastYearConvertedLimit = lastYearRowSet.getBigDecimal("CFConvertedLimit");
                        BigDecimal lastYearInitializedLimit = lastYearRowSet.getBigDecimal("CFInitializedLimit");
                        BigDecimal lastYearLastCarryforward = lastYearRowSet.getBigDecimal("CFLastCarryforward");
                        
                        BigDecimal lastYearCarryforward = BigDecimal.ZERO;
                        
                        // 上一年年假额度
                        BigDecimal lastYearStandardLimit = lastYearConvertedLimit.add(lastYearInitializedLimit).add(lastYearLastCarryforward).subtract(lastYearCarryforward);
                        
                        // With the carry-out at 0, the standard becomes converted + initialized +
                        // carry-in. Example: 12 + 0 + 2 with a previous carry-out of 5 goes from 9
                        // back to 14; real and remaining then follow from the stored adjustment,
                        // used and frozen amounts.
                        lastYearHolidayLimitInfo.setId(BOSUuid
                                .read(lastYearRowSet.getString("limitId")));
                        lastYearHolidayLimitInfo
                                .setStandardLimit(lastYearStandardLimit);
                        lastYearHolidayLimitInfo
                                .setRealLimit(lastYearHolidayLimitInfo
                                        .getStandardLimit()
                                        .add(lastYearRowSet
                                                .getBigDecimal("FADDORSUBLIMIT")));
                        lastYearHolidayLimitInfo
                                .setRemainLimit(lastYearHolidayLimitInfo
                                        .getRealLimit()
                                        .subtract(lastYearRowSet
                                                .getBigDecimal("FUSEDLIMIT"))
                                        .subtract(lastYearRowSet
                                                .getBigDecimal("FreezeLimit")));
                        // 设定本年度年假结转数为0
                        lastYearHolidayLimitInfo.setBigDecimal("Carryforward", lastYearCarryforward);
                        
                        lastYearHolidayLimitInfo.setLastUpdateUser(ContextUtil
                                .getCurrentUserInfo(ctx));
                        lastYearHolidayLimitInfo.setLastUpdateTime(new Timestamp(
                                nowDate.getTime()));
                        // Saved by itself before carry-forward runs, because carryForwardLeave
                        // only picks last-year records whose carry-out is null or 0; this update
                        // is what lets the carry be taken again.
                        HolidayLimitFactory.getLocalInstance(ctx).update(
                                new ObjectUuidPK(lastYearHolidayLimitInfo
                                        .getId()), lastYearHolidayLimitInfo);
                        // 结转剩余额度
                        LeaveAllowanceFacadeFactory.getLocalInstance(ctx).carryForwardLeave(yearP,true,personNumP);
                    }
                }
            }
        } catch (SQLException e) {
            // SQL, parse and business exceptions all leave this method wrapped in BOSException.
            throw new BOSException(e);
        } catch (ParseException e) {
            throw new BOSException(e);
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }
    
    /**
     * 初始化定时器全局参数
     * @param ctx
     * @throws BOSException
     */
    private void initialGlobalParam(Context ctx) throws BOSException {

        // Loads every parameter record into a map keyed by its number, a later duplicate replacing
        // an earlier one, and copies eleven values into the static fields. String values are
        // stored as read, so a missing number leaves null. The precisions go through
        // Double.valueOf and the limits through Integer.parseInt, so a missing or malformed
        // numeric entry throws NullPointerException or NumberFormatException before the caller
        // runs any SQL.
        Map<String, String> param = new HashMap<>();

        ParamCollection paramCollection = ParamFactory.getLocalInstance(ctx)
                .getParamCollection();

        for (int i = 0; i < paramCollection.size(); i++) {
            param.put(paramCollection.get(i).getNumber(), paramCollection
                    .get(i).getValue());
        }
        // 年假，按天折算或按月折算
        LeaveAllowanceFacadeControllerBean.annualLeaveConversionMethod = param
                .get(PARAM_ANNUALLEAVE_CONVERSIONMETHOD);

        // 年假，整数分配方式
        LeaveAllowanceFacadeControllerBean.annualLeaveIntegerMethod = param
                .get(PARAM_ANNUALLEAVE_INTEGERMETHOD);

        // 年假，整数分配方式精度
        LeaveAllowanceFacadeControllerBean.annualLeaveIntegerPrecision = Double
                .valueOf(param.get(PARAM_ANNUALLEAVE_INTEGERPERCISION));


        // 年假额度转换日期
        LeaveAllowanceFacadeControllerBean.annualLeaveConvertDate = param
                .get(PARAM_ANNUALLEAVE_CONVERTDATE);

        // 年假额度生成日期，到达此日期后提前生成来年额度
        LeaveAllowanceFacadeControllerBean.annualLeaveGenerateDay = param
                .get(PARAM_ANNUALLEAVE_GENERATEDAY);
                   
        // 哺乳假额度
        LeaveAllowanceFacadeControllerBean.nursingLeaveLimit = Integer.parseInt(param.get(PARAM_NURSINGLEAVE_LIMIT));
        // 陪产假额度
        LeaveAllowanceFacadeControllerBean.parentalLeaveLimit = Integer.parseInt(param.get(PARAM_PARENTALLEAVE_LIMIT));
        
        // 哺乳假和陪产假
        // 按天折算或按月折算
        LeaveAllowanceFacadeControllerBean.nursingAndParentalLeaveConversionMethod = param
                .get(PARAM_NURSINGANDPARENTALLEAVE_CONVERSIONMETHOD);

        // 哺乳假和陪产假
        // 整数分配方式
        LeaveAllowanceFacadeControllerBean.nursingAndParentalLeaveIntegerMethod = param
                .get(PARAM_NURSINGANDPARENTALLEAVE_INTEGERMETHOD);

        // 哺乳假和陪产假
        // 整数分配方式精度
        LeaveAllowanceFacadeControllerBean.nursingAndParentalLeaveIntegerPrecision = Double
                .valueOf(param.get(PARAM_NURSINGANDPARENTALLEAVE_INTEGERPERCISION));

        LeaveAllowanceFacadeControllerBean.nursingAndParentalLeaveUpdateSql = param
                .get(PARAM_NURSINGANDPARENTALLEAVE_UPDATESQL);
        
    }

    /**
     * Rounds the stored company service years up to whole years, so 3.2 becomes 4 and 5 stays 5.
     * It updates both the position history table and the current position table, for rows whose
     * join year is before the database's current year. Running it again changes nothing, since the
     * values are already whole.
     */
    @Override
    public void setSeniority(Context ctx) throws BOSException, EASBizException {
        String hisSql = "update T_HR_PersonPositionHis set FJOINCOMPANYYEARS=CEILING(FJOINCOMPANYYEARS) where year(FJOINDATE)<year(now())";

        logger.error("" + hisSql);

        DbUtil.execute(ctx, hisSql);

        String sql = "update T_HR_PersonPosition set FJOINCOMPANYYEARS=CEILING(FJOINCOMPANYYEARS) where year(FJOINDATE)<year(now())";

        logger.error("" + sql);

        DbUtil.execute(ctx, sql);
    }

    /**
     * Moves last year's remaining annual balance into this year, capped so that carried days plus
     * this year's entitlement stay within 30. A non-zero year uses its last day as reference, so
     * any convert date inside that year has passed. Year 0 uses today and carries only once today
     * reaches the convert date. Only last-year records whose carry-out is null or 0 are picked, so
     * a repeated run does not carry a non-zero amount twice.
     */
    @Override
    protected void _carryForwardLeave(Context ctx,int year,boolean isExecute,String personNum)
            throws BOSException, EASBizException {
        try {   
            if (!isExecute) {
                // Returns before loading parameters, so a disabled run reads and writes nothing.
                return;
            }
            
            //初始化定时器全局参数
            initialGlobalParam(ctx);
            // nowDate stamps the updates; currentDate is only the reference for the year and the
            // convert-date test.
            Date nowDate = new Date();

            Date currentDate = new Date();

            if (year != 0) {
                currentDate = DateTimeUtils.parseDate(year+"-12-31");
            }
            else {
                year = DateTimeUtils.getYear(currentDate);
            }

            List<String> personNumberList = new ArrayList<>();

            // Last-year and this-year updates are collected separately and written as two batches
            // after the loop.
            CoreBaseCollection lastYearList = new CoreBaseCollection();

            CoreBaseCollection thisYearList = new CoreBaseCollection();

            String personNumStr = "";

            if (StringUtils.isNotEmpty(personNum)) {
                String[] personNumArr = personNum.split(",");
                for (int i = 0; i < personNumArr.length; i++) {
                    // Same quoting as in generateAnnualLeave: embedded quotes are doubled and
                    // numbers are not trimmed.
                    personNumberList.add("'" + personNumArr[i].replace("'", "''") + "'");
                }
                personNumStr = String.join(",", personNumberList);
            }

            // The parameter is appended after "year-" to give this year's convert date; an
            // unparsable value raises ParseException.
            Date annualLeaveConvertDate = DateTimeUtils.parseDate((year + "-" + LeaveAllowanceFacadeControllerBean.annualLeaveConvertDate));
            if (currentDate.getTime() >= annualLeaveConvertDate.getTime()) {
                     
                
                // Pairs each person's last-year record with this year's record of the same policy.
                // The carried amount is last year's remaining limit when remaining plus this
                // year's entitlement is at most 30, otherwise 30 minus the entitlement. Examples:
                // remaining 5 with entitlement 20 carries 5; remaining 12 with entitlement 22 sums
                // to 34, so 8 is carried. The expression is selected twice, as last year's
                // carry-out and this year's carry-in.
                String sql = " /*dialect*/select thisL.fid thisLFid, lastL.fid lastLfID," +
                        "thisL.FSTANDARDLIMIT, lastL.FREMAINLIMIT,ht.FNUMBER, "   + 
                        " case when lastL.FREMAINLIMIT + thisL.CFEntitlementLimit <= 30 then coalesce(lastL.FREMAINLIMIT,0) else coalesce(30 - thisL.CFEntitlementLimit,0) end lastnextForward,  " + 
                        " case when lastL.FREMAINLIMIT + thisL.CFEntitlementLimit <= 30 then coalesce(lastL.FREMAINLIMIT,0) else coalesce(30 - thisL.CFEntitlementLimit,0) end thislastforward,  " + 
                        " lastL.FStandardLimit lFStandardLimit,coalesce(lastL.cfinitializedlimit,0) lcfinitializedlimit,coalesce(lastL.cfconvertedlimit,0) lcfconvertedlimit,lastL.FADDORSUBLIMIT lFADDORSUBLIMIT,lastL.FUSEDLIMIT lFUSEDLIMIT,lastL.FREEZELIMIT lFREEZELIMIT,coalesce(lastL.cflastcarryforward,0) lcflastcarryforward,coalesce(lastL.cfcarryforward,0) lcfcarryforward, "   + 
                        " thisL.FStandardLimit tFStandardLimit,coalesce(thisL.cfinitializedlimit,0) tcfinitializedlimit,coalesce(thisL.cfconvertedlimit,0) tcfconvertedlimit,thisL.FADDORSUBLIMIT tFADDORSUBLIMIT,thisL.FUSEDLIMIT tFUSEDLIMIT,thisL.FREEZELIMIT tFREEZELIMIT,coalesce(thisL.cflastcarryforward,0) tcflastcarryforward,coalesce(thisL.cfcarryforward,0) tcfcarryforward " + 
                        " from t_bd_person p  " + 
                        " left join T_HR_ATS_HolidayLimit lastL on p.fid = lastL.FPROPOSERID and lastL.FCYCLEBEGINDATE >= p.fhiredate and lastL.FCYCLEBEGINDATE <= p.FLEFFDT " + 
                        " left join T_HR_ATS_HolidayLimit thisL on thisL.FHOLIDAYPOLICYID = lastL.FHOLIDAYPOLICYID and thisL.FPROPOSERID = lastL.FPROPOSERID " + 
                        " and thisL.FCYCLEBEGINDATE >= p.fhiredate and thisL.FCYCLEBEGINDATE <= p.FLEFFDT  " + 
                        " left join T_HR_ATS_AtsHolidayFile hf on hf.fproposerid = p.fid  " + 
                        " left join T_HR_ATS_HolidayPolicySet hps on hf.fholidaypolicysetid = hps.fid     "+ 
                        " left join T_HR_ATS_HolidayPolicy hp on  hps.fid = hp.fholidaypolicysetid and thisL.FHOLIDAYPOLICYID = hp.fid  " + 
                        " left join T_HR_ATS_HolidayType ht on ht.fid = hp.FHOLIDAYTYPEID and ht.FNUMBER = 'JQLX000001Y' " + 
                        "    where  hf.fattendfilestate = 1 and ht.FNUMBER = 'JQLX000001Y' and (lastL.cfcarryforward is null or lastL.cfcarryforward = 0) and thisL.FYEAR = "+year+"  and lastL.fyear = "+(year-1)+"";
                
                 String dbType = ContextUtil.getDbType(ctx);
                 if(StringUtils.equalsIgnoreCase("MS SQL Server", dbType )) {
                     // The MS SQL Server text differs only in using isnull.
                     sql = " /*dialect*/select thisL.fid thisLFid, lastL.fid lastLfID,"
                             + "thisL.FSTANDARDLIMIT, lastL.FREMAINLIMIT,ht.FNUMBER, " + 
                             "case when lastL.FREMAINLIMIT + thisL.CFEntitlementLimit <= 30 then isnull(lastL.FREMAINLIMIT,0) else isnull(30 - thisL.CFEntitlementLimit,0) end lastnextForward,  "+
                             "case when lastL.FREMAINLIMIT + thisL.CFEntitlementLimit <= 30 then isnull(lastL.FREMAINLIMIT,0) else isnull(30 - thisL.CFEntitlementLimit,0) end thislastforward,  "+ 
                             "lastL.FStandardLimit lFStandardLimit,isnull(lastL.cfinitializedlimit,0) lcfinitializedlimit,isnull(lastL.cfconvertedlimit,0) lcfconvertedlimit,lastL.FADDORSUBLIMIT lFADDORSUBLIMIT,lastL.FUSEDLIMIT lFUSEDLIMIT,lastL.FREEZELIMIT lFREEZELIMIT,isnull(lastL.cflastcarryforward,0) lcflastcarryforward,isnull(lastL.cfcarryforward,0) lcfcarryforward, "   + 
                             " thisL.FStandardLimit tFStandardLimit,isnull(thisL.cfinitializedlimit,0) tcfinitializedlimit,isnull(thisL.cfconvertedlimit,0) tcfconvertedlimit,thisL.FADDORSUBLIMIT tFADDORSUBLIMIT,thisL.FUSEDLIMIT tFUSEDLIMIT,thisL.FREEZELIMIT tFREEZELIMIT,isnull(thisL.cflastcarryforward,0) tcflastcarryforward,isnull(thisL.cfcarryforward,0) tcfcarryforward " + 
                             " from t_bd_person p  " + 
                             " left join T_HR_ATS_HolidayLimit lastL on p.fid = lastL.FPROPOSERID  and lastL.FCYCLEBEGINDATE >= p.fhiredate and lastL.FCYCLEBEGINDATE <= p.FLEFFDT " + 
                             "  left join T_HR_ATS_HolidayLimit thisL on thisL.FHOLIDAYPOLICYID = lastL.FHOLIDAYPOLICYID and thisL.FPROPOSERID = lastL.FPROPOSERID  "+
                             " and thisL.FCYCLEBEGINDATE >= p.fhiredate and thisL.FCYCLEBEGINDATE <= p.FLEFFDT  " + 
                             " left join T_HR_ATS_AtsHolidayFile hf on hf.fproposerid = p.fid  " + 
                             " left join T_HR_ATS_HolidayPolicySet hps on hf.fholidaypolicysetid = hps.fid     "+ 
                             " left join T_HR_ATS_HolidayPolicy hp on  hps.fid = hp.fholidaypolicysetid and thisL.FHOLIDAYPOLICYID = hp.fid  " + 
                             "   left join T_HR_ATS_HolidayType ht on ht.fid = hp.FHOLIDAYTYPEID and ht.FNUMBER = 'JQLX000001Y' " + 
                             "    where hf.fattendfilestate = 1 and ht.FNUMBER = 'JQLX000001Y' and (lastL.cfcarryforward is null or lastL.cfcarryforward = 0) and thisL.FYEAR = "+year+"  and lastL.fyear = "+(year-1)+"";

                 } 
                 // Without a person list, every qualifying pair of records is processed.
                 if (StringUtils.isNotEmpty(personNumStr)) {
                     sql = sql +" and p.fnumber in (" + personNumStr + ") ";
                 }
                
                 IRowSet rowSet = DbUtil.executeQuery(ctx, sql);

                 while (rowSet.next()) {
                     
                     // Last year's record gets the carried amount as its carry-out, its standard
                     // is reduced by it, and real and remaining are recomputed. Example: converted
                     // 14 and carry-in 2 with 11 used leave 5 remaining; carrying those 5 sets the
                     // standard to 11 and the remaining limit to 0.
                     HolidayLimitInfo lastYearHolidayLimitInfo = new HolidayLimitInfo();
                     lastYearHolidayLimitInfo.setId(BOSUuid.read(rowSet.getString("lastLfID")));
                     lastYearHolidayLimitInfo.setBigDecimal("Carryforward", rowSet.getBigDecimal("lastnextForward"));
                     
                     BigDecimal lastYearConvertedLimit = rowSet.getBigDecimal("lcfconvertedlimit");
                     BigDecimal lastYearInitializedLimit = rowSet.getBigDecimal("lCFInitializedLimit");
                     BigDecimal lastYearLastCarryforward = rowSet.getBigDecimal("lCFLastCarryforward");
                     // 上一年年假额度
                     BigDecimal lastYearStandardLimit = lastYearConvertedLimit.add(lastYearInitializedLimit).add(lastYearLastCarryforward).subtract(lastYearHolidayLimitInfo.getBigDecimal("Carryforward"));
                     lastYearHolidayLimitInfo.setStandardLimit(lastYearStandardLimit);    
                     lastYearHolidayLimitInfo.setRealLimit(lastYearHolidayLimitInfo.getStandardLimit().add(rowSet.getBigDecimal("LFADDORSUBLIMIT")));
                     lastYearHolidayLimitInfo.setRemainLimit(lastYearHolidayLimitInfo.getRealLimit().subtract(rowSet.getBigDecimal("LFUSEDLIMIT")).subtract(rowSet.getBigDecimal("lFreezeLimit")));
                     lastYearHolidayLimitInfo.setLastUpdateUser(ContextUtil.getCurrentUserInfo(ctx));
                     lastYearHolidayLimitInfo.setLastUpdateTime(new Timestamp(nowDate.getTime()));
                     
                     lastYearList.add(lastYearHolidayLimitInfo);
                     
                     // This year's record gets the same amount as its carry-in, and its stored
                     // carry-out is subtracted as before. Example: converted 20, initialized 0,
                     // carry-in 5 and carry-out 0 give a standard of 25.
                     HolidayLimitInfo thisYearHolidayLimitInfo = new HolidayLimitInfo();
                     thisYearHolidayLimitInfo.setId(BOSUuid.read(rowSet.getString("thisLFid")));
                     thisYearHolidayLimitInfo.setBigDecimal("LastCarryforward",rowSet.getBigDecimal("thislastforward"));
                     
                     BigDecimal thisYearConvertedLimit = rowSet.getBigDecimal("tcfconvertedlimit");
                     BigDecimal thisYearInitializedLimit = rowSet.getBigDecimal("tCFInitializedLimit");
                     BigDecimal thisYearCarryforward = rowSet.getBigDecimal("tCFCarryforward");
                     // 本年度年假额度
                     BigDecimal thisYearStandardLimit = thisYearConvertedLimit.add(thisYearInitializedLimit).add(thisYearHolidayLimitInfo.getBigDecimal("LastCarryforward")).subtract(thisYearCarryforward);
                     thisYearHolidayLimitInfo.setStandardLimit(thisYearStandardLimit);
                     thisYearHolidayLimitInfo.setRealLimit(thisYearHolidayLimitInfo.getStandardLimit().add(rowSet.getBigDecimal("tFADDORSUBLIMIT")));
                     thisYearHolidayLimitInfo.setRemainLimit(thisYearHolidayLimitInfo.getRealLimit().subtract(rowSet.getBigDecimal("tFUSEDLIMIT")).subtract(rowSet.getBigDecimal("tFreezeLimit")));
                     thisYearHolidayLimitInfo.setLastUpdateUser(ContextUtil.getCurrentUserInfo(ctx));
                     thisYearHolidayLimitInfo.setLastUpdateTime(new Timestamp(nowDate.getTime()));
                     
                     thisYearList.add(thisYearHolidayLimitInfo);
                    
                }
            } 
                 
            // When the convert date has not been reached, both collections are empty and nothing
            // is written.
            if (lastYearList.size() > 0) {
                HolidayLimitFactory.getLocalInstance(ctx).updateBatchData(lastYearList);
            }      
            
            if (thisYearList.size() > 0) {
                HolidayLimitFactory.getLocalInstance(ctx).updateBatchData(thisYearList);
            }
            
        } catch (ParseException e) {
            throw new BOSException(e);
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }
    
    /**
     * Computes the nursing-leave records from its configured whole-day limit, passing this
     * method's fixed policy number and leave code literals to the shared routine.
     */
    @Override
    protected void _creareNursingLeave(Context ctx, int year,String personNum)
            throws BOSException {
        initialGlobalParam(ctx);
        createNursingOrParentalLeave(ctx, year, personNum, "", LeaveAllowanceFacadeControllerBean.nursingLeaveLimit, "");
    }
    
    /**
     * Same as the nursing entry point but with the parental-leave limit.
     */
    @Override
    protected void _creareParentalLeave(Context ctx, int year,String personNum)
            throws BOSException {
        initialGlobalParam(ctx);
        createNursingOrParentalLeave(ctx, year, personNum, "", LeaveAllowanceFacadeControllerBean.parentalLeaveLimit, "");
    }

    /**
     * Recomputes one year's limits for a family-based leave type: policyNumber selects the holiday
     * type, and cnLeave selects the family records whose date ranges grant it. It first sets the
     * standard of existing records of that type and year to zero and deletes records with all
     * amounts zero. Each merged range clipped to the year then gives a prorated, rounded standard
     * that updates the matching record or creates a new one.
     */
    private void createNursingOrParentalLeave(Context ctx, int year,
            String personNum,String policyNumber,int initialLimit,String cnLeave) throws BOSException {

        try {

            // 初始化定时器全局参数
            initialGlobalParam(ctx);
            
            // Returns a parenthesised subquery of merged ranges with columns fpersonid,
            // CFStartTime and CFEndTime, used as table f below; the views behind it have to exist
            // when the main query runs.
            String personFamilyTempTable = createPersonFamilyTempTable(ctx,cnLeave);
            
            Date nowDate = new Date();            
            
            Date currentDate = new Date();
            
            if (year != 0) {
                // Same reference-date rule as the annual path: a given year uses its last day, and
                // year 0 uses today.
                currentDate = DateTimeUtils.parseDate(year+"-12-31");
            }
            else {
                year = DateTimeUtils.getYear(currentDate);
            }
            // The first and last day of the reference year clip the ranges in SQL and give the
            // default delay and cycle dates.
            String yearFirstDayStr = DateTimeUtils.getYear(currentDate) + "-" + "01-01";
            Date yearFirstDay = DateTimeUtils.parseDate(yearFirstDayStr);
            
            String yearLastDayStr = DateTimeUtils.getYear(currentDate) + "-" + "12-31";
            Date yearLastDay = DateTimeUtils.parseDate(yearLastDayStr);
            
            List<String> personNumberList = new ArrayList<>();
            // New and changed records are collected here and written after the loop.
            CoreBaseCollection addList = new CoreBaseCollection();
            CoreBaseCollection updateList = new CoreBaseCollection();
            String personNumStr = "";
            
            if (StringUtils.isNotEmpty(personNum)) {
                String[] personNumArr = personNum.split(",");
                for (int i = 0; i < personNumArr.length; i++) {
                    // Same quoting as in generateAnnualLeave: embedded quotes are doubled and
                    // numbers are not trimmed.
                    personNumberList.add("'" + personNumArr[i].replace("'", "''") + "'");
                }
                personNumStr = String.join(",", personNumberList);
            }          
            
            // 将该假期类型当年额度的标准额度清0
            String clearQuotaSql = " update T_HR_ATS_HolidayLimit set FStandardLimit = 0, FRealLimit = FAddOrSubLimit,FRemainLimit = FAddOrSubLimit-FUsedLimit-FreezeLimit where fid in (  select l.fid from T_HR_ATS_HolidayLimit l  "
                    + " left join T_HR_ATS_HolidayPolicy hp on  hp.fid = l.FHOLIDAYPOLICYID  "
                    + " left join T_HR_ATS_HolidayType ht on hp.FHOLIDAYTYPEID = ht.fid  "
                    + " left join t_bd_person p on p.fid = l.FPROPOSERID  "
                    + " where ht.FNUMBER = '"+policyNumber+"' and l.FYEAR = "+year+" and l.FCYCLEBEGINDATE >= p.fhiredate and l.FCYCLEBEGINDATE <= p.FLEFFDT ";
            // The IN subquery's closing parenthesis is added in both branches, so the person
            // filter sits inside it. Zeroing sets real to the adjustment and remaining to
            // adjustment minus used minus frozen: adjustment 2, used 1 and frozen 0 leave real 2
            // and remaining 1.
            if (StringUtils.isNotEmpty(personNumStr)) {
                clearQuotaSql = clearQuotaSql + " and p.fnumber in (" + personNumStr + ")) ";
                
            }else {
                clearQuotaSql = clearQuotaSql + " ) ";
                
            }
            // Runs before the main query, so the adjustment, used and frozen amounts read later
            // are the ones left after zeroing; the zeroing itself does not change them.
            DbUtil.execute(ctx, clearQuotaSql);           
            
            // 删除各项数值全为0的额度
            String deleteZeroQuotaSql = "delete from T_HR_ATS_HolidayLimit where FHOLIDAYPOLICYID in (select hp.fid from T_HR_ATS_HolidayPolicy hp left join T_HR_ATS_HolidayType ht on hp.FHOLIDAYTYPEID = ht.fid where  ht.FNUMBER = '"+policyNumber+"') and FYEAR = "+year+" and FStandardLimit = 0 and FRealLimit = 0 and FAddOrSubLimit = 0 and FRemainLimit = 0 and FUsedLimit = 0 and FreezeLimit = 0 ";
            // Deletes records left with nothing in any amount column, limited to the same type,
            // year and optional person list. Records with any usage or adjustment stay and are
            // updated below if a range still matches them.
            if (StringUtils.isNotEmpty(personNumStr)) {
                deleteZeroQuotaSql = deleteZeroQuotaSql + " and FProposerID in (select fid from t_bd_person where fnumber in (" + personNumStr + ") ) ";
            }
            DbUtil.execute(ctx, deleteZeroQuotaSql);   
            
            // 查询员工假期日期范围及已有额度信息
            String sql = "/*dialect*/select f.FPERSONID,p.fnumber, case when to_char(f.CFStartTime,'yyyy') < "+year+"" +
                    "   then to_date('"+year+"-01-01','yyyy-MM-dd') else f.CFStartTime end CFStartTime," +
                    " case when f.CFEndTime is null or to_char(f.CFEndTime,'yyyy') > "+year+"" +
                    "  then to_date('"+year+"-12-31','yyyy-MM-dd') else f.CFEndTime end CFEndTime , case when rbe.fid is null then null else rbe.FBIZDATE end leaveDate,p.fhiredate,hf.FADMINORGUNITID, hf.FHRORGUNITID ,hf.FPOSITIONID, l.fid limitId,ebe.FPROBATION, ebe.FPLANFORMALDATE,hp.fid holidayPolicyId,l.FADDORSUBLIMIT,l.FUSEDLIMIT,l.FREEZELIMIT,l.FCYCLEBEGINDATE,l.FCYCLEENDDATE from " 
                    + personFamilyTempTable + " f " 
                    + " left join t_bd_person p on p.fid = f.FPERSONID " 
                    + " left join T_HR_ATS_AtsHolidayFile hf on hf.fproposerid = f.FPERSONID " 
                    + " left join T_HR_ATS_HolidayPolicySet hps on hf.fholidaypolicysetid = hps.fid   " 
                    + " left join T_HR_ATS_HolidayPolicy hp on hps.fid = hp.fholidaypolicysetid" 
                    + " left join T_HR_ATS_HolidayType ht on ht.FNUMBER = '"+policyNumber+"' and ht.fid = hp.FHOLIDAYTYPEID " 
                    + " left join T_HR_ATS_HolidayLimit l on hp.fid = l.FHOLIDAYPOLICYID and l.FPROPOSERID = f.FPERSONID and l.FYEAR = "+year+" and f.CFStartTime<=l.FCYCLEBEGINDATE and f.CFEndTime>=l.FCYCLEBEGINDATE  and l.FCYCLEBEGINDATE >= p.fhiredate and l.FCYCLEENDDATE >= p.fhiredate " 
                    + " left join (" 
                    + " select rownum rownumber,ebe.FPERSONID,  ebe.FPROBATION,ebe.FPLANFORMALDATE, ebe.FBIZDATE " 
                    + " from T_HR_EmpEnrollBizBillEntry ebe " 
                    + " inner join (select re1.fpersonid,max(re1.fbizdate) fbizdate,count(fid) from T_HR_EmpEnrollBizBillEntry re1 " 
                    + " group by re1.fpersonid) re1 on ebe.fpersonid=re1.fpersonid and re1.fbizdate=ebe.fbizdate " 
                    + " left join T_HR_EmpEnrollBizBill eb on ebe.FBILLID = eb.FID " 
                    + " and eb.FBILLSTATE = 3 " 
                    + " order by ebe.fbizdate desc) ebe " 
                    + " on ebe.rownumber = 1 and ebe.FPERSONID = p.fid " 
                    + " and ebe.FBIZDATE = p.fhiredate " 
                    + " left join(" 
                    + " select rownum rownumber,rbe.fid, rbe.FPERSONID,  rbe.FENTERDATE, rbe.CFWcategoryID, rbe.FBIZDATE " 
                    + " from T_HR_ResignBizBillEntry rbe " 
                    + " inner join (select re1.fpersonid,max(re1.fbizdate) fbizdate,count(fid) from T_HR_ResignBizBillEntry re1 " 
                    + " group by re1.fpersonid) re1 on rbe.fpersonid=re1.fpersonid and re1.fbizdate=rbe.fbizdate " 
                    + " left join T_HR_ResignBizBill rb on rb.fid = rbe.FBILLID " 
                    + " and rb.FBILLSTATE = 3 order by rbe.fbizdate desc " 
                    + " ) rbe on rbe.rownumber = 1 and rbe.FPERSONID = p.fid "
                    + " and p.fhiredate = rbe.FENTERDATE " 
                    + " where ht.FNUMBER = '"+policyNumber+"' and hf.fattendfilestate = 1 and f.CFStartTime <= to_date('"+yearLastDayStr+"','yyyy-MM-dd') and "
                            + "(f.CFEndTime >= to_date('"+yearFirstDayStr+"','yyyy-MM-dd') or f.CFEndTime is null) "
                            + " and  to_char(p.fhiredate,'yyyy')<="+year+" and to_char(p.FLEFFDT,'yyyy')>="+year+"";
            // The query already clips each range to the year: a start before the year becomes its
            // first day, and an end that is null or after the year becomes its last day. Only
            // ranges that overlap the year are read. The limit join matches a record whose cycle
            // begins inside the unclipped range.
            if (StringUtils.isNotEmpty(personNumStr)) {
                sql = sql + " and p.fnumber in (" + personNumStr + ") ";
            }
            IRowSet iRowSet = DbUtil.executeQuery(ctx, sql);
            
            
            
            // One row per merged range, so a person with two separate ranges in the year can get
            // two records.
            while (iRowSet.next()) {
                
                String holidayPolicyId = iRowSet.getString("holidayPolicyId");
                
                // Rows without a policy of this type are skipped.
                if(StringUtils.isEmpty(holidayPolicyId)) {
                    continue;
                }     
                
                // Starts from the full yearly limit before proration.
                BigDecimal standardLimit = BigDecimal.valueOf(initialLimit);
                
                String limitId = iRowSet.getString("limitId");
                
                java.sql.Date joinDate = iRowSet.getDate("fhiredate");
                java.sql.Date fplanformaldate = iRowSet.getDate("FPLANFORMALDATE");
                java.sql.Date leaveDate = iRowSet.getDate("leaveDate");      
                java.sql.Date cfStartTime = iRowSet.getDate("CFStartTime");
                
                // The effect date defaults to the clipped range start.
                java.sql.Date effectDate =  iRowSet.getDate("CFStartTime");
                
                java.sql.Date cfEndTime = iRowSet.getDate("CFEndTime");      
                
                // 年中入职时范围起始日调整为入职日，生效日为转正日；年中转正时生效日为转正日
                if(DateTimeUtils.getYear(joinDate) == DateTimeUtils.getYear(cfStartTime) && joinDate.getTime() > cfStartTime.getTime() ) {
                    // Hired after the range starts in the same year: the range starts at the hire
                    // date and takes effect on the planned confirmation date when one exists,
                    // otherwise at hire. If not, a later confirmation in the start year moves only
                    // the effect date.
                    cfStartTime = joinDate;
                    effectDate = iRowSet.getDate("FPLANFORMALDATE")!=null?iRowSet.getDate("FPLANFORMALDATE"):joinDate;
                }else if(fplanformaldate != null && DateTimeUtils.getYear(fplanformaldate) == DateTimeUtils.getYear(cfStartTime) &&  fplanformaldate.getTime() > cfStartTime.getTime() ) {
                    effectDate =fplanformaldate;
                }
                
                // 年中离职，范围截止日调整为离职日
                if(leaveDate != null && DateTimeUtils.getYear(currentDate) == DateTimeUtils.getYear(leaveDate) && DateTimeUtils.getYear(leaveDate) == DateTimeUtils.getYear(cfEndTime) && cfEndTime.getTime() > leaveDate.getTime() ) {
                    // A leave in the reference year that falls before the range end cuts the range
                    // at the leave date.
                    cfEndTime = leaveDate;
                }
                
                // Ranges left empty by these moves are skipped, for example a range that ends
                // before a mid-year hire or one that starts after the leave date.
                if(cfStartTime.getTime() > cfEndTime.getTime()) {
                    continue;
                }                       
                
                // Prorates by the months from start month to end month inclusive; the day of month
                // does not matter. Example: limit 10 over months 3 to 8 gives 10 × 6 / 12 = 5, and
                // a range inside one month gives 10 / 12 ≈ 0.83.
                standardLimit = standardLimit.multiply(BigDecimal.valueOf(DateTimeUtils
                                .getMonth(cfEndTime)- DateTimeUtils.getMonth(cfStartTime)+1)).divide(BigDecimal.valueOf(MONTH_NUM_12),
                                        10, RoundingMode.HALF_UP);                
               
                BigDecimal standardLimitInteger = standardLimit
                        .setScale(0, BigDecimal.ROUND_FLOOR);
                BigDecimal standardLimitDecimal = standardLimit
                        .subtract(standardLimitInteger);
               
                
                // Same rounding rules as annual leave, but driven by the family leave method and
                // precision. At half precision, 0.83 becomes 1 with the up method and 0.5
                // otherwise.
                if (Double.doubleToLongBits(INTEGERPERCISION_HALF) == Double
                        .doubleToLongBits(LeaveAllowanceFacadeControllerBean.nursingAndParentalLeaveIntegerPrecision)) {
                    if (StringUtils.equals(
                            INTEGERMETHOD_UP,
                            LeaveAllowanceFacadeControllerBean.nursingAndParentalLeaveIntegerMethod)) {
                        if (standardLimitDecimal.compareTo(BigDecimal
                                .valueOf(INTEGERPERCISION_HALF)) > 0) {
                            standardLimit = standardLimit.setScale(0,
                                    BigDecimal.ROUND_CEILING);
                        } else if (standardLimitDecimal
                                .compareTo(BigDecimal.ZERO) > 0) {
                            standardLimit = standardLimitInteger
                                    .add(BigDecimal.valueOf(INTEGERPERCISION_HALF));
                        } else {
                            standardLimit = standardLimitInteger;
                        }
                    } else {
                        if (standardLimitDecimal.compareTo(BigDecimal
                                .valueOf(INTEGERPERCISION_HALF)) >= 0) {
                            standardLimit = standardLimitInteger
                                    .add(BigDecimal.valueOf(INTEGERPERCISION_HALF));
                        } else {
                            standardLimit = standardLimit.setScale(0,
                                    BigDecimal.ROUND_FLOOR);
                        }
                    }

                } else {
                    if (StringUtils
                            .equals(INTEGERMETHOD_UP,
                                    LeaveAllowanceFacadeControllerBean.nursingAndParentalLeaveIntegerMethod)) {
                        standardLimit = standardLimit.setScale(0,
                                BigDecimal.ROUND_CEILING);
                    } else {
                        standardLimit = standardLimit.setScale(0,
                                BigDecimal.ROUND_FLOOR);
                    }
                }
                
                // 已经存在额度信息，更新额度               
                if(StringUtils.isNotEmpty(limitId)) {
                    
                    // Keeps the adjustment, used and frozen amounts left after zeroing and
                    // rebuilds real and remaining from the new standard. Example: standard 5,
                    // adjustment 1, used 2 and frozen 0 give real 6 and remaining 4.
                    HolidayLimitInfo holidayLimitInfo = new HolidayLimitInfo();
                    holidayLimitInfo.setId(BOSUuid.read(limitId));
                    holidayLimitInfo.setStandardLimit(standardLimit);
                    holidayLimitInfo.setRealLimit(standardLimit.add(iRowSet.getBigDecimal("FADDORSUBLIMIT")));
                    holidayLimitInfo.setRemainLimit(standardLimit.add(iRowSet.getBigDecimal("FADDORSUBLIMIT")).subtract(iRowSet.getBigDecimal("FUSEDLIMIT")).subtract(iRowSet.getBigDecimal("FreezeLimit")));     
                    holidayLimitInfo.setCycleBeginDate(cfStartTime);
                    holidayLimitInfo.setCycleEndDate(cfEndTime);
                    holidayLimitInfo.setEffectDate(effectDate);
                    // 顺延日为年末，离职日为周期截止日时顺延日为周期截止日
                    holidayLimitInfo.setDelayDate(yearLastDay);
                    if(leaveDate != null && leaveDate.getTime()==cfEndTime.getTime()) {
                        holidayLimitInfo.setDelayDate(cfEndTime);
                    }
                  
                    
                    // The HR org reference is also refreshed on this update path, along with the
                    // admin org and position.
                    if (StringUtils.isNotEmpty(iRowSet.getString("FADMINORGUNITID"))) {
                        AdminOrgUnitInfo adminOrgUnitInfo = new AdminOrgUnitInfo();
                        adminOrgUnitInfo.setId(BOSUuid.read(iRowSet.getString("FADMINORGUNITID")));
                        holidayLimitInfo.setAdminOrgUnit(adminOrgUnitInfo);
                    }
                
                    if (StringUtils.isNotEmpty(iRowSet.getString("FHRORGUNITID"))) {
                        HROrgUnitInfo hrOrgUnitInfo = new HROrgUnitInfo();
                        hrOrgUnitInfo.setId(BOSUuid.read(iRowSet.getString("FHRORGUNITID")));
                        holidayLimitInfo.setHrOrgUnit(hrOrgUnitInfo);
                       
                    }
                
                    if (StringUtils.isNotEmpty(iRowSet.getString("FPOSITIONID"))) {
                        PositionInfo positionInfo = new PositionInfo();
                        positionInfo.setId(BOSUuid.read(iRowSet.getString("FPOSITIONID")));
                        holidayLimitInfo.setPosition(positionInfo);
                    }                    
                    holidayLimitInfo.setLastUpdateUser(ContextUtil.getCurrentUserInfo(ctx));
                    holidayLimitInfo.setLastUpdateTime(new Timestamp(nowDate.getTime()));  
                    
                    updateList.add(holidayLimitInfo);
                    
                }else {
                    // 创建额度信息
                    HolidayLimitInfo holidayLimitInfo = new HolidayLimitInfo();
                    // A new record has no adjustment, usage or freeze, so real and remaining equal
                    // the standard.
                    holidayLimitInfo.setStandardLimit(standardLimit);
                    holidayLimitInfo.setRealLimit(standardLimit);
                    holidayLimitInfo.setRemainLimit(standardLimit);
                    holidayLimitInfo.setFreezeLimit(BigDecimal.ZERO);
                    holidayLimitInfo.setUsedLimit(BigDecimal.ZERO);
                    holidayLimitInfo.setAddOrSubLimit(BigDecimal.ZERO);
                    holidayLimitInfo.setPreOverdraftLimit(BigDecimal.ZERO);  
                    
                    holidayLimitInfo.setCycleBeginDate(cfStartTime);
                    holidayLimitInfo.setCycleEndDate(cfEndTime);
                    holidayLimitInfo.setEffectDate(effectDate);
                    holidayLimitInfo.setDelayDate(yearLastDay);
                    // 离职日为周期截止日时顺延日为周期截止日
                    if(leaveDate != null && leaveDate.getTime()==cfEndTime.getTime()) {
                        holidayLimitInfo.setDelayDate(cfEndTime);
                    }
                    // The year comes from the reference date, so it matches the year argument.
                    holidayLimitInfo.setYear(DateTimeUtils.getYear(yearFirstDay));

                    HolidayPolicyInfo holidayPolicyInfo = new HolidayPolicyInfo();
                    holidayPolicyInfo.setId(BOSUuid.read(holidayPolicyId));
                    holidayLimitInfo.setHolidayPolicy(holidayPolicyInfo);
                    holidayLimitInfo.setHolidayUnit(HolidayTypeUnitEnum.day);
                    holidayLimitInfo.setEnableCycle(true);

                    PersonInfo personInfo = new PersonInfo();
                    personInfo.setId(BOSUuid.read(iRowSet.getString("FPERSONID")));
                    holidayLimitInfo.setProposer(personInfo);
                    holidayLimitInfo.setStatus(HolidayLimitStatus.audited);

                    if (StringUtils.isNotEmpty(iRowSet.getString("FADMINORGUNITID"))) {
                        AdminOrgUnitInfo adminOrgUnitInfo = new AdminOrgUnitInfo();
                        adminOrgUnitInfo.setId(BOSUuid.read(iRowSet.getString("FADMINORGUNITID")));
                        holidayLimitInfo.setAdminOrgUnit(adminOrgUnitInfo);
                    }

                    if (StringUtils.isNotEmpty(iRowSet.getString("FHRORGUNITID"))) {
                        HROrgUnitInfo hrOrgUnitInfo = new HROrgUnitInfo();
                        hrOrgUnitInfo.setId(BOSUuid.read(iRowSet.getString("FHRORGUNITID")));
                        holidayLimitInfo.setHrOrgUnit(hrOrgUnitInfo);
                    }

                    if (StringUtils.isNotEmpty(iRowSet.getString("FPOSITIONID"))) {
                        PositionInfo positionInfo = new PositionInfo();
                        positionInfo.setId(BOSUuid.read(iRowSet.getString("FPOSITIONID")));
                        holidayLimitInfo.setPosition(positionInfo);
                    }

                    CtrlUnitInfo ctrlUnitInfo = new CtrlUnitInfo();
                    ctrlUnitInfo.setId(BOSUuid.read(""));
                    holidayLimitInfo.setCU(ctrlUnitInfo);
                    holidayLimitInfo.setCycleDate(yearLastDay);
                    holidayLimitInfo.setCreator(ContextUtil.getCurrentUserInfo(ctx));
                    holidayLimitInfo.setCreateTime(new Timestamp(nowDate.getTime()));
                    holidayLimitInfo.setLastUpdateUser(ContextUtil.getCurrentUserInfo(ctx));
                    holidayLimitInfo.setLastUpdateTime(new Timestamp(nowDate.getTime()));

                    addList.add(holidayLimitInfo);
                    
                }
                       
            }
            
            // Adds go first, then updates. Zeroed records that no range matched keep their zero
            // standard; those with every amount zero were already deleted above.
            if (addList.size() > 0) {
                HolidayLimitFactory.getLocalInstance(ctx).addnewBatchData(addList);
            }

            if (updateList.size() > 0) {
                HolidayLimitFactory.getLocalInstance(ctx).updateBatchData(updateList);
            }
            
        }catch (ParseException | SQLException e) {
            // Parse and SQL failures, and business exceptions from the batch calls, are rethrown
            // as BOSException.
            throw new BOSException(e);
            
        } catch (EASBizException e) {
            throw new BOSException(e);
        }
    }

    /**
     * 
     * 创建员工假期日期范围合并视图，返回合并后日期范围的子查询
     */
    private String createPersonFamilyTempTable(Context ctx,String cnLeave) throws BOSException {
     
        // Builds four chained views for the family records whose CFCnleave equals cnLeave, each
        // named with cnLeave as suffix. They hold the raw ranges, each range with the previous
        // range's end, a flag that is 0 when a range starts no later than one day after that end,
        // and a running sum of the flag as group number. The returned subquery merges each group
        // into one range. Example: day ranges 1–90, 91–180 and 250–300 get flags 1, 0, 1 and
        // groups 1, 1, 2, giving 1–180 and 250–300.
        String dbType = ContextUtil.getDbType(ctx);
      
         String view_pf_PersonFamilyTempTable = "";
        
        // The views are rebuilt only when the update-SQL parameter equals the empty string
        // ignoring case. Any other value, including null from a missing parameter, reuses the
        // existing views and only returns the subquery.
        if (StringUtils.equalsIgnoreCase(LeaveAllowanceFacadeControllerBean.nursingAndParentalLeaveUpdateSql, "") ) {

            // The MS SQL Server path uses plain create view, so each view is dropped first if it
            // exists.
            if (StringUtils.equalsIgnoreCase("MS SQL Server", dbType)) {
                
                String dropView = " IF EXISTS (SELECT * FROM sys.views WHERE name = 'view_pf_DateRanges_"+cnLeave+"')  DROP VIEW view_pf_DateRanges_"+cnLeave+"";
                DbUtil.execute(ctx, dropView);
                
                dropView = " IF EXISTS (SELECT * FROM sys.views WHERE name = 'view_pf_CTE_"+cnLeave+"')  DROP VIEW view_pf_CTE_"+cnLeave+"";
                DbUtil.execute(ctx, dropView);
                
                dropView = " IF EXISTS (SELECT * FROM sys.views WHERE name = 'view_pf_MergedRanges_"+cnLeave+"')   " + 
                        " DROP VIEW view_pf_MergedRanges_"+cnLeave+"";
                DbUtil.execute(ctx, dropView);
                
                dropView = " IF EXISTS (SELECT * FROM sys.views WHERE name = 'view_pf_GroupedRanges_"+cnLeave+"')   " + 
                        " DROP VIEW view_pf_GroupedRanges_"+cnLeave+"";
                DbUtil.execute(ctx, dropView);
            }
            
            // Created in dependency order, since each later view selects from the one before it:
            // create or replace by default, plain create view on MS SQL Server.
            String createView = " /*dialect*/create or replace view view_pf_DateRanges_"+cnLeave+" as ( " + 
                    " select CFStartTime StartDate,CFEndTime EndDate,FPERSONID PersonID from t_hr_personfamily where CFCnleave = '"+cnLeave+"'   ) ";
            
            if (StringUtils.equalsIgnoreCase("MS SQL Server", dbType)) {
                createView = " /*dialect*/create view view_pf_DateRanges_"+cnLeave+" as ( " + 
                        " select CFStartTime StartDate,CFEndTime EndDate,FPERSONID PersonID from t_hr_personfamily where CFCnleave = '"+cnLeave+"'   ) ";
            }
            
            DbUtil.execute(ctx, createView);
            
            // LAG gives each range the end date of the same person's previous range in start
            // order; the first range gets null.
            createView = " /*dialect*/create or replace view view_pf_CTE_"+cnLeave+" " + 
                    " AS ( " + 
                    "   SELECT PersonID,StartDate, EndDate,LAG(EndDate) OVER (PARTITION BY PersonID ORDER BY StartDate) AS prev_end_date FROM view_pf_DateRanges_"+cnLeave+") ";
            
            if (StringUtils.equalsIgnoreCase("MS SQL Server", dbType)) {
                createView = " /*dialect*/create view view_pf_CTE_"+cnLeave+" " + 
                        " AS ( " + 
                        "   SELECT PersonID,StartDate, EndDate,LAG(EndDate) OVER (PARTITION BY PersonID ORDER BY StartDate) AS prev_end_date FROM view_pf_DateRanges_"+cnLeave+") ";
            }
            
            DbUtil.execute(ctx, createView);

            // A range starting on or before the day after the previous end is flagged 0 and joins
            // the previous group. A start two or more days after that end is flagged 1. The first
            // range's comparison with null falls to the else branch and is flagged 1. Day addition
            // uses INTERVAL syntax by default and DATEADD on MS SQL Server.
            createView = " /*dialect*/create or replace view view_pf_MergedRanges_"+cnLeave+" AS ( " + 
                    "  SELECT PersonID,StartDate,EndDate," + 
                    " CASE WHEN StartDate <= prev_end_date + INTERVAL '1 day' " + 
                    " THEN 0 ELSE 1 END AS is_overlap" + 
                    " FROM view_pf_CTE_"+cnLeave+") ";
            
            if (StringUtils.equalsIgnoreCase("MS SQL Server", dbType)) {
                createView = " /*dialect*/create view view_pf_MergedRanges_"+cnLeave+" AS ( " + 
                        "  SELECT PersonID,StartDate,EndDate," + 
                        " CASE WHEN StartDate <= DATEADD(day, 1, prev_end_date) THEN 0 ELSE 1 END AS is_overlap FROM view_pf_CTE_"+cnLeave+") ";
            }
            
            DbUtil.execute(ctx, createView);

            // The running sum of flags per person, in start order, numbers the groups: it goes up
            // by one at each range that opens a new group.
            createView = " /*dialect*/create or replace view view_pf_GroupedRanges_"+cnLeave+" AS ( " + 
                    "    SELECT PersonID,StartDate,EndDate," + 
                    " SUM(is_overlap) OVER (PARTITION BY PersonID ORDER BY StartDate) AS grp" + 
                    " FROM view_pf_MergedRanges_"+cnLeave+") ";
            
            if (StringUtils.equalsIgnoreCase("MS SQL Server", dbType)) {
                createView = " /*dialect*/create view view_pf_GroupedRanges_"+cnLeave+" AS ( " + 
                        "    SELECT PersonID,StartDate,EndDate," + 
                        " SUM(is_overlap) OVER (PARTITION BY PersonID ORDER BY StartDate) AS grp" + 
                        " FROM view_pf_MergedRanges_"+cnLeave+") ";
            }
            
            DbUtil.execute(ctx, createView);
        }

        // Grouping by person and group number merges each group into a single range from its
        // earliest start to its latest end. On MS SQL Server, TOP 100 PERCENT is added so that the
        // ORDER BY is accepted inside the derived table.
        view_pf_PersonFamilyTempTable =  " (SELECT PersonID fpersonid,MIN(StartDate) AS CFStartTime,MAX(EndDate) AS CFEndTime FROM view_pf_GroupedRanges_"+cnLeave+" GROUP BY PersonID, grp ORDER BY PersonID, CFStartTime) ";
        
        if (StringUtils.equalsIgnoreCase("MS SQL Server", dbType)) {
            view_pf_PersonFamilyTempTable = " (SELECT top 100 percent PersonID fpersonid,MIN(StartDate) AS CFStartTime,MAX(EndDate) AS CFEndTime FROM view_pf_GroupedRanges_"+cnLeave+" GROUP BY PersonID, grp ORDER BY PersonID, CFStartTime) ";
        }
        
        return view_pf_PersonFamilyTempTable;
    }
    
    /**
     * Returns the proposer ids of the limit records of the holiday type numbered leaveNumber in
     * the given year. There is one entry per record, so a person with several records appears
     * several times; the list is empty when nothing matches.
     */
    private List<String> getPersonData(Context ctx, String leaveNumber,int year)
            throws BOSException, SQLException {
        String nursingSql = " SELECT a.FPROPOSERID FROM T_HR_ATS_HolidayLimit as a ,T_HR_ATS_HolidayPolicy as b , T_HR_ATS_HolidayType c " + " where a.FHOLIDAYPOLICYID  = b.FID  and b.FHOLIDAYTYPEID = c.FID  " + " and c.FNUMBER  = '"+leaveNumber+"' and FYear =  "+year+" ";

        IRowSet rs = DbUtil.executeQuery(ctx, nursingSql);
        List<String> personList = new ArrayList<String>();
        while (rs.next()) {
            personList.add(rs.getString("FPROPOSERID"));
        }
        return personList;
    }

   

    /**
     * Returns startDate, or the last day of January of the current calendar year at midnight when
     * startDate is earlier. After clear and setting the year, the calendar sits on the year's
     * first day. Adding a month moves it to the first of February, and day 0 resolves leniently to
     * the day before. A startDate equal to that bound is kept.
     */
    private static Date getStartDate(Date startDate) {
        // 获取日历类
        Calendar calendar = Calendar.getInstance();
        // 获取年份并清空日历中其他的信息，保留当前的年
        int year = calendar.get(Calendar.YEAR);
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // 日期起始月设定为第二个月，Calendar.FEBRUARY值为1
        calendar.add(Calendar.MONTH, 1);
        // 日期起始日设定为第0天，等价于上个月的最后一天
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        if (startDate.before(calendar.getTime())) {
            startDate = calendar.getTime();
        }

        return startDate;
    }

    

    /**
     * Returns endDate, or the first day of December of the current year when endDate is later. The
     * calendar is not cleared, so it keeps the current time of day. The one-day roll stays within
     * the year and only changes the day of year before month and day are overwritten, so the bound
     * is always December 1 at the current clock time.
     */
    private static Date getEndDate(Date endDate) {
        // 获取日历类
        Calendar calendar = Calendar.getInstance();
        // 获取当前年份
        int year = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.YEAR, year);
        // 在年内回滚一天
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        // 日期起始月设定为最后一个月,值为十二月的数值11
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        // 日期起始日设定为第1天，等价于该月的第一天1号
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (endDate.after(calendar.getTime())) {
            endDate = calendar.getTime();
        }
        return endDate;
    }

    /**
     * Prorates a yearly amount by months and rounds down to a half day: the fraction decides
     * between the whole part and the whole part plus 0.5. Examples: 15 days over 5 months is 6.25,
     * giving 6; over 7 months it is 8.75, giving 8.5. The int cast truncates toward zero, so this
     * rounding holds for non-negative input.
     */
    public double getLeaveDay(double day, int month) {

        double leaveDay = (day / MONTH_NUM_12) * month;

        int floorInt = (int) leaveDay;

        double decimals = leaveDay - floorInt;

        if (decimals < 0.5) {

            System.out.print("" + floorInt);
            return floorInt;
        } else {
            System.out.print("" + floorInt + 0.5);
            return floorInt + 0.5;
        }
    }

    /**
     * Returns the ids of all policies of the first holiday type numbered holidayNumber, each in
     * single quotes and separated by commas for an SQL IN list, for example 'id1','id2'. When no
     * type matches, or the type has no policies, the result is an empty string.
     */
    public String getHolidayPolicyIds(Context ctx, String holidayNumber) throws BOSException {

        StringBuffer holidayPolicyIds = new StringBuffer();
        try {

            HolidayTypeCollection holidayTypeCollection = HolidayTypeFactory
                    .getLocalInstance(ctx).getHolidayTypeCollection(
                            "where number = '" + holidayNumber + "'");
            if (holidayTypeCollection != null && holidayTypeCollection.size() > 0) {
                HolidayPolicyCollection holidayPolicyCollection = HolidayPolicyFactory
                        .getLocalInstance(ctx)
                        .getHolidayPolicyCollection(
                                "where holidayType = '"
                                        + holidayTypeCollection.get(0).getId().toString() + "'");
                for (int i = 0; i < holidayPolicyCollection.size(); i++) {
                    holidayPolicyIds.append("'"
                            + holidayPolicyCollection.get(i).getId()
                            .toString() + "',");
                }
                if (holidayPolicyIds.length() > 0) {
                    // Drops the trailing comma left by the last append; the length check keeps an
                    // empty buffer untouched.
                    holidayPolicyIds = holidayPolicyIds.deleteCharAt(holidayPolicyIds.length() - 1);
                }
            }

        } catch (BOSException e) {
            // The stack trace is printed and the same exception rethrown, so callers still receive
            // the BOSException.
            e.printStackTrace();
            throw e;
        }
        return holidayPolicyIds.toString();
    }
    

}
