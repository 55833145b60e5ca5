/*
 * Custom salary-calculation functions. Each one takes the context from the Tools singleton and
 * runs parameterised SQL through DbUtil.executeQuery. It returns one number or one date string for
 * the person being calculated. The methods that take paramMap read the person ID from the
 * T_HR_SCMPCALTABLE_FPERSONID key. The methods share no state apart from the static logger, so
 * they can be called in any order.
 */
package com.dornemex.shr.compensation.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.compensation.CalSchemeInfo;
import com.dornemex.shr.compensation.app.formula.data.Tools;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * 薪酬核算自定义函数
 */

public class CustomerFunctionSalaryService {
	/**
	 * A single static logger, shared by all instances. The later methods log their parameters and
	 * SQL through it at error level.
	 */
	private static Logger logger = Logger
			.getLogger("com.dornemex.shr.compensation.service.CustomerFunctionSalaryService");

	/**
	 * 获取人员工资包金额
	 * 同月份存在状态为1的工资包时取CFAmountPayable，否则取CFMoneys
	 * @param paramMap 接口参数，取人员ID
	 * @param cmpItemId 薪酬项目编码
	 * @param months 月份
	 * @throws BOSException
	 * @throws SQLException
	 */
	public double getSalayBag(Map<String, Object> paramMap,
			HashMap<String, Object> tempMap, CalSchemeInfo calSchemeInfo,
			String cmpItemId, String months, String mainTableRowFilter) throws BOSException, SQLException {
		// 获取上下文
		Context ctx = Tools.getInstance().getCtx();
		// The value read under this key is bound as CFPersonID in both queries below.
		String personId = (String) paramMap
				.get("T_HR_SCMPCALTABLE_FPERSONID");
		// 处理自定义函数业务逻辑
		StringBuilder sb = new StringBuilder();
		// Reads one entry row of a salary bag in state 3 for the person, the item number and the
		// month. With no ORDER BY, which row comes back when several match is left to the
		// database.
		sb.append("SELECT top 1 b.* FROM CT_SAL_SalaryBag a ");
		sb.append(" left join CT_SAL_SalaryBagEntry b on a.fid = b.fbillId ");
		sb.append(" where a.FBillState = 3 and CFPersonID = ? ");
		sb.append(" and a.CFCmpItemID = (select fid from T_HR_SCmpItem where FNumber = ?) and b.CFMonths = ?");
		System.out.println("查询工资包" + sb.toString());
		
		// 统计状态为1的工资包数量
		StringBuilder sb2 = new StringBuilder();
		// Counts state-1 bags with the same three filters. The result does not pick the row; it
		// only decides which column of the state-3 row is returned.
		sb2.append("SELECT count(1) count FROM CT_SAL_SalaryBag a ");
		sb2.append(" left join CT_SAL_SalaryBagEntry b on a.fid = b.fbillId ");
		sb2.append(" where a.FBillState = 1 and CFPersonID = ? ");
		sb2.append(" and a.CFCmpItemID = (select fid from T_HR_SCmpItem where FNumber = ?) and b.CFMonths = ?");
		// The count runs first because its value is needed as soon as the state-3 row is found.
		IRowSet rowSet2 = DbUtil.executeQuery(ctx, sb2.toString(),
				new Object[] { personId, cmpItemId, months });
		int count = 0;
		// A count query yields one row, so the loop leaves count set to that single value.
		while (rowSet2.next()) {
			count = rowSet2.getInt("count");
		}
		// 获取返回的数据
		IRowSet rowSet = DbUtil.executeQuery(ctx, sb.toString(),
				new Object[] { personId, cmpItemId, months });
		// With no state-3 row the method returns 0, whatever the count is. With a row, a count of
		// 2 returns CFAmountPayable and a count of 0 returns CFMoneys.
		if (rowSet.next()) {
			if (count > 0) {
				return rowSet.getDouble("CFAmountPayable");
			} else {
				return rowSet.getDouble("CFMoneys");
			}
		}
		return 0;
	}

	/**
	 * 工资追溯函数
	 * @param paramMap
	 * @param tempMap
	 * @param calSchemeInfo
	 * @param projectNumber
	 * @param date
	 * @throws BOSException
	 * @throws SQLException
	 */
	public double getSalayTraceability(Map<String, Object> paramMap,
									   HashMap<String, Object> tempMap, CalSchemeInfo calSchemeInfo,
									   String projectNumber, String date, String mainTableRowFilter)
			throws BOSException, SQLException {
		// 获取上下文
		Context ctx = Tools.getInstance().getCtx();
		// 处理自定义函数业务逻辑

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		// If date does not match yyyy-MM-dd, the exception is only printed. Year and month stay 0,
		// and the query still runs, filtering on year 0 and month 0.
		int year = 0;
		int month = 0;

		try {
			Date parse = format.parse(date);
			Calendar c = Calendar.getInstance();
			c.setTime(parse);
			year = c.get(Calendar.YEAR);
			// Calendar.MONTH runs from 0 to 11, so March comes back as 2 and is stored as 3,
			// matching the SQL month() function.
			month = c.get(Calendar.MONTH)+1;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		StringBuilder sb = new StringBuilder();
		String personid = (String) paramMap.get("T_HR_SCMPCALTABLE_FPERSONID");
		// Year and month are int values written straight into the SQL text, and only the person ID
		// is bound. Each column is summed over every pay form of that month.
		sb.append("SELECT sum(cfreissuemonthpay) reissuemonthpay,sum(cfreissueoverpay) reissueoverpay,sum(cfreissuerestoverpay) reissuerestoverpay,sum(cfreissueholidaysoverpay) reissueholidaysoverpay,")
				.append("sum(cfreissueunleavededuction) reissueunleavededuction FROM CT_CUS_PersonPayForm where year(cfformmonth)=").append(year)
				.append(" and month(cfformmonth)=").append(month)
				.append(" and cfpersonid=?");

		System.out.println("工资追溯查询sql："+sb.toString());

		// 获取返回的数据
		IRowSet rowSet = DbUtil.executeQuery(ctx, sb.toString(), new Object[] { personid });
		if (rowSet.next()) {
			// projectNumber "0" to "4" picks one of the five sums. Any other value falls through
			// and returns 0, and a null projectNumber throws a NullPointerException at equals.
			if(projectNumber.equals("0")){
				return rowSet.getDouble("reissuemonthpay");
			}
			if(projectNumber.equals("1")){
				return rowSet.getDouble("reissueoverpay");
			}
			if(projectNumber.equals("2")){
				return rowSet.getDouble("reissuerestoverpay");
			}
			if(projectNumber.equals("3")){
				return rowSet.getDouble("reissueholidaysoverpay");
			}
			if(projectNumber.equals("4")){
				return rowSet.getDouble("reissueunleavededuction");
			}
		}
		return 0;
	}

	/**
	 * 排班提取函数方法
	 * @param paramMap
	 * @param tempMap
	 * @param calSchemeInfo
	 * @param projectNumber
	 * @param date
	 * @param takeType
	 * @param isHour
	 * @throws BOSException
	 * @throws SQLException
	 */
	public double getPutForward(Map<String, Object> paramMap,
								HashMap<String, Object> tempMap, CalSchemeInfo calSchemeInfo, String projectNumber, String date,
								String takeType, String isHour, String mainTableRowFilter)
			throws BOSException, SQLException {
		// 获取上下文
		Context ctx = Tools.getInstance().getCtx();

		// Same month parsing as the trace function: on a parse failure year and month remain 0.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		String personid = (String) paramMap.get("T_HR_SCMPCALTABLE_FPERSONID");
		int year = 0;
		int month = 0;

		try {
			Date parse = format.parse(date);
			Calendar c = Calendar.getInstance();
			c.setTime(parse);
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH)+1;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// takeType "0" maps to assign type '1', and every other value maps to '0'. The hours query
		// filters on this mapped value.
		String assignType = "";
		if (takeType.equals("0")) {
			assignType = "1";
		} else {
			assignType = "0";
		}
		// Any non-blank isHour returns summed CFTOTALWORKHOURS for the mapped assign type. It
		// skips the amount queries unless the hours query returns no row.
		if(StringUtils.isNotBlank(isHour)){
			String totalHourSQL = "SELECT sum(b.CFTOTALWORKHOURS) sumHour FROM T_HR_SBatchSubmitShemeBill a left join T_HR_SchemeBillEntry b on a.fid=b.fbillid " +
					"left join T_HR_SCmpEmpORelation c on b.FCMPEMPORELATIONID=c.fid " +
					"left join T_HR_EmpOrgRelation d on d.fid=c.femporgrelationid where year(b.FEFFECTDATE)="+year+" and month(b.FEFFECTDATE)="+month+" " +
					"and d.FASSIGNTYPE='"+assignType+"' and a.FBILLSTATE = '3' and b.fpersonid=?";
			logger.error("查询员工全职总工时SQL："+totalHourSQL);
			IRowSet schemeRow = DbUtil.executeQuery(ctx, totalHourSQL, new Object[] { personid });
			if(schemeRow.next()){
				return schemeRow.getDouble("sumHour");
			}
		}

		// For takeType "0" only a blank projectNumber runs the amount query. A non-blank one
		// reaches the final return 0.
		if (takeType.equals("0")) {
			//全职——算主要任职岗位
			if(StringUtils.isBlank(projectNumber)){
				String totalAmountSQL = "SELECT sum(b.CFTOTALAMOUNT) sumAmount FROM T_HR_SBatchSubmitShemeBill a left join T_HR_SchemeBillEntry b on a.fid=b.fbillid " +
						"left join T_HR_SCmpEmpORelation c on b.FCMPEMPORELATIONID=c.fid " +
						"left join T_HR_EmpOrgRelation d on d.fid=c.femporgrelationid where year(b.FEFFECTDATE)="+year+" and month(b.FEFFECTDATE)="+month+" " +
						"and d.FASSIGNTYPE='1' and a.FBILLSTATE = '3' and b.fpersonid=?";
				logger.error("查询员工全职总金额SQL："+totalAmountSQL);
				IRowSet schemeRow = DbUtil.executeQuery(ctx, totalAmountSQL, new Object[] { personid });
				if(schemeRow.next()){
					return schemeRow.getDouble("sumAmount");
				}
			}
		} else {
			//兼职
			String totalAmountSQL = "SELECT sum(b.CFTOTALAMOUNT) sumAmount FROM T_HR_SBatchSubmitShemeBill a left join T_HR_SchemeBillEntry b on a.fid=b.fbillid " +
					"left join T_HR_SCmpEmpORelation c on b.FCMPEMPORELATIONID=c.fid " +
					"left join T_HR_EmpOrgRelation d on d.fid=c.femporgrelationid where year(b.FEFFECTDATE)="+year+" and month(b.FEFFECTDATE)="+month+" " +
					"and d.FASSIGNTYPE='0' and a.FBILLSTATE = '3' and b.fpersonid=?";
			logger.error("查询员工兼职总金额SQL："+totalAmountSQL);
			IRowSet schemeRow = DbUtil.executeQuery(ctx, totalAmountSQL, new Object[] { personid });
			if(schemeRow.next()){
				return schemeRow.getDouble("sumAmount");
			}
		}
		return 0;
	}

	/**
	 * Finds the threshold row with the latest CFEffectivedate that is not after months. It returns
	 * that row's FName_l2 read as a double, or 0 when no row qualifies. The comparison against
	 * months is done by the database.
	 */
	public double getSeparationAllowance(String months)
			throws BOSException, SQLException {
		// 获取上下文
		Context ctx = Tools.getInstance().getCtx();
		// 处理自定义函数业务逻辑

		StringBuilder sb = new StringBuilder();
		sb.append("select top 1 * from CT_COM_Compensationthreshold where CFEffectivedate <= ?")
		.append(" order by CFEffectivedate desc");
		System.out.println("获取月份最新的离职补偿金sql："+sb.toString());
		// 获取返回的数据
		IRowSet rowSet = DbUtil.executeQuery(ctx, sb.toString(), new Object[] { months });
		if (rowSet.next()) {
			return rowSet.getDouble("FName_l2");
		}
		return 0;
	}

	/**
	 * Looks up the hourly wage of the person's assignment of type '1' whose flag fislatestinaday
	 * is '1'. The range from feffdt to fleffdt must include date, which is bound twice.
	 */
	public double getMianPosHour(Map<String, Object> paramMap,
			HashMap<String, Object> tempMap, CalSchemeInfo calSchemeInfo,
			String date, String mainTableRowFilter) throws BOSException, SQLException {
		logger.error("获取主要任职时薪日期参数："+date);
		// 获取上下文
		Context ctx = Tools.getInstance().getCtx();
		String personId = (String) paramMap
				.get("T_HR_SCMPCALTABLE_FPERSONID");
		// 处理自定义函数业务逻辑
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT cfhourlywage FROM T_HR_EmpOrgRelation where fpersonid = ?")
				.append(" and fassignType = '1'")
				.append(" and fislatestinaday = '1'")
				.append(" and feffdt <= ?")
				.append(" and fleffdt >= ?");

		logger.error("获取主要任职时薪SQL："+sb.toString());
		// 获取返回的数据
		IRowSet rowSet = DbUtil.executeQuery(ctx, sb.toString(), new Object[] { personId, date, date });
		// Zero matching rows returns the starting value 0.0, and one row returns its wage. More
		// than one row returns 0 even though the last wage was read.
		int times = 0;
		Double hourlywage = 0.0;
		// 统计命中的主要任职条数，多条时返回0
		while(rowSet.next()){
			hourlywage = rowSet.getDouble("cfhourlywage");
			times = times +1;
		}
		logger.error("时薪："+hourlywage+", 次数："+times);
		if (times > 1) {
			// The float literal 0f widens to the double return type.
			return 0f;
		}
		return hourlywage;
	}

	/**
	 * Returns the business date of one resign entry in a state-3 bill for the person within
	 * beginDate and endDate, inclusive. The date is formatted as yyyy-MM-dd, and an empty string
	 * means no entry was found.
	 */
	public String getDepartDate(Map<String, Object> paramMap,
			HashMap<String, Object> tempMap, CalSchemeInfo calSchemeInfo,
			String beginDate, String endDate, String mainTableRowFilter) throws BOSException, SQLException {
		logger.error("获取离职日期参数：开始日期："+beginDate+",结束日期："+endDate);
		// 获取上下文
		Context ctx = Tools.getInstance().getCtx();
		String personId = (String) paramMap
				.get("T_HR_SCMPCALTABLE_FPERSONID");
		
		String departDate = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// 处理自定义函数业务逻辑
		StringBuilder sb = new StringBuilder();
		// The bound parameters follow the placeholder order: beginDate, endDate, then the person
		// ID. Reordering the SQL conditions requires reordering the Object array as well.
		sb.append("SELECT top 1 b.FBIZDATE FROM T_HR_ResignBizBill a left join T_HR_ResignBizBillEntry b on a.FID = b.FBILLID where b.FBIZDATE >= ?")
				.append(" and b.FBIZDATE <= ?")
				.append(" and a.FBILLSTATE = '3'")
				.append(" and b.FPERSONID = ?");
		logger.error("获取离职日期SQL："+ sb.toString());
		// 获取返回的数据
		IRowSet rowSet = DbUtil.executeQuery(ctx, sb.toString(), new Object[] { beginDate, endDate, personId });
		if (rowSet.next()) {
			Date date = rowSet.getDate("FBIZDATE");
			departDate = dateFormat.format(date);
		}
		// The found date is logged only when one exists, so a person with no resign entry produces
		// only the parameter and SQL log lines.
		if(StringUtils.isNotBlank(departDate)){
			logger.error("人员ID："+ personId +",离职日期："+ departDate);
		}
			
		return departDate;
	}

}
