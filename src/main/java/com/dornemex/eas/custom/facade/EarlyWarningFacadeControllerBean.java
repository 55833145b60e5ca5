/*
 * Scheduled HR reminder tasks: each protected method queries HR tables through DbUtil, picks
 * recipients, builds English message text and passes it to SendUtils, mostly through the two
 * sendEmail overloads at the end. The methods do not depend on one another and can run in any
 * order. What they share is the logger and the "shrEnvironmentIP" parameter, which IParamControl
 * supplies as the base of the login link. The attendance tasks work out their date windows from
 * the current clock: yesterday up to today, or the first of last month up to the first of this
 * month. Failures while reading rows are caught and logged, not rethrown to the caller.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.param.IParamControl;
import com.dornemex.eas.base.param.ParamControlFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.utils.SendUtils;
import com.dornemex.eas.mobile.MimeTypeEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Description: 预警相关
 */
public class EarlyWarningFacadeControllerBean extends AbstractEarlyWarningFacadeControllerBean {
	/**
	 * Every diagnostic line in this class, including full SQL text and recipient sets, is written
	 * at error level through this logger.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.facade.EarlyWarningFacadeControllerBean");

	/**
	 * @description 加班费用申请提交提醒（职级L1-L10的在职人员）
	 */
	@Override
	protected void _overExpenseApply(Context ctx) throws BOSException, EASBizException {
		// Any exception, including one from the parameter lookup or from number parsing, is logged
		// and swallowed, so nothing is sent and the caller does not see a failure.
		try {
			// The emp subquery takes each person's latest post experience by effective date and
			// then their current rank's grade name. The labor-relation join keeps only people
			// whose relation window covers now. A user with several matching rows appears
			// repeatedly, which the Set below absorbs.
			String sql = "SELECT u.fid,emp.jobgradename FROM T_PM_USER u left join T_BD_Person p on u.FPERSONID = p.fid "
					+ "left join (select gra.fname_l2 jobgradename,e.fpersonid from "
					+ "(SELECT FPERSONID,max(fleffdt) as maxDate FROM T_HR_EmpPostExperienceHis group by  FPERSONID) as h "
					+ "left join T_HR_EmpPostExperienceHis e on e.fpersonid= h.FPERSONID and fleffdt = h.maxDate "
					+ "left join (SELECT * FROM T_HR_EmpPostRank where fislatest='1') r on r.fpersonid = e.fpersonid "
					+ "left join T_HR_JobGrade gra on gra.fid=r.fjobgradeid) emp on p.fid=emp.fpersonid "
					+ "left join T_HR_EmpLaborRelationHis l on l.fpersonid=p.fid "
					+ "where l.fstartdatetime <= now() and l.fenddatetime >= now()";
			logger.error("加班费用申请SQL：" + sql);
			IRowSet rowSet = DbUtil.executeQuery(ctx, sql);
			// 申请人集合
			Set<String> userIdSet = new HashSet<>();
			while (rowSet.next()) {
				String jobGradeName = rowSet.getString("jobgradename");
				if (StringUtils.isNotBlank(jobGradeName) && jobGradeName.matches("L\\d+")) {
					// Only "L" followed by digits is a grade level, for example "L7" becomes "7"
					// and then 7; any other grade name is not one of L1-L10 and is skipped.
					jobGradeName = jobGradeName.replace("L", "");
					// The regex guarantees digits, but a very long digit run overflows int and
					// throws NumberFormatException, which the outer catch logs, ending the whole
					// run.
					int gradeLevel = Integer.parseInt(jobGradeName);
					// For example, "L12" parses to 12 and is skipped, while "L10" is kept.
					if (gradeLevel >= 1 && gradeLevel <= 10) {
						userIdSet.add(rowSet.getString("fid"));
					}
				}
			}
			logger.error("用户ID集合：" + userIdSet.toString());
			// 获取当前日期
			LocalDate currentDate = LocalDate.now();
			// 定义日期格式
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH);
			// 获取当前月英文全称
			String thisMonthName = currentDate.format(formatter);
			// 获取上一个月
			LocalDate previousMonthDate = currentDate.minusMonths(1);
			// 格式化日期为英文月份全称
			String LastMonthName = previousMonthDate.format(formatter);
			// 获取参数IP地址
			IParamControl ipc = ParamControlFactory.getLocalInstance(ctx);
			String shrEnvironmentIP = ipc.getParamValue(null,
					"shrEnvironmentIP");
			// The deadline day is the name of the overtime-reason record numbered 'zbjbsj001'. If
			// several rows match, the last one read wins. If none match, day stays empty and the
			// text reads "before March th."
			String day = "";
			String baseSql = "select fname_l1 from T_HR_ATS_OverTimeReason where FNUMBER = 'zbjbsj001'";
			IRowSet baseRow = DbUtil.executeQuery(ctx, baseSql);
			while (baseRow.next()){
				day = baseRow.getString("fname_l1");
			}
			// minusMonths handles the year boundary, so a January run names December as the month
			// to submit. If day is "15" in a March run, the text reads "your February OT
			// application ... before March 15th".
			sendEmail(ctx, userIdSet,"reminder of OT application submission", "This is a kind reminder that your " + LastMonthName +
					" OT application should be submitted via the following link before " + thisMonthName + " " + day + "th. " +
					"Thanks for your cooperation.\r\n" + shrEnvironmentIP + "/home.do\r\n" +
					"Those who have no OT request please disregard this reminder.\r\n" +
					"\r\n" + "Best regards,\r\n" + "Human Resources Department");
		} catch (Exception e) {
			logger.error("发送提交加班费用申请通知失败：" + e.getMessage());
		}
	}

	/**
	 * @description 转正审批提醒：业务日期在7天内且待审批的转正单，提醒审批人和发送人
	 */
	@Override
	protected void _becomeWorkApply(Context ctx) throws BOSException, EASBizException {
		// 获取转正审核人
		String sql = "select s.FPERSONUSERID,r.fsenderid,u.FNAME_L1 readUserName,s.assignUserName," +
				"p.fname_l1 personName,p.fnumber personNumber from T_BAS_AssignRead r \r\n" +
				"left join T_PM_User u on r.FSENDERID = u.FID \r\n" +
				"left join (SELECT a.*,b.FNAME_L1 assignUserName FROM T_WFR_Assign a left join T_PM_User b on a.FPERSONUSERID = b.FID ) s on r.FASSIGNID = s.FASSIGNID \r\n" +
				"left join (SELECT a.fid,b.FPERSONID FROM T_HR_EMPHIREBIZBILL a left join T_HR_EMPHIREBIZBILLEntry b on a.fid=b.fbillid ) emp on emp.fid = s.FBIZOBJID \r\n" +
				"left join t_bd_person p on p.fid = emp.fpersonid \r\n" +
				"where r.FBOSTYPE = 'B65CCEF1' and s.FBIZOBJID in " +
				"(SELECT a.fid FROM T_HR_EMPHIREBIZBILL a \r\n" +
				"    left join T_HR_EMPHIREBIZBILLEntry b on a.fid=b.fbillid \r\n" +
				"    where now()>= DATEADD(day, -7,b.fbizdate) and now()<= b.fbizdate and a.FBILLSTATE = '2')";
		logger.error("获取转正单审批人SQL：" + sql);
		try {
			// Rows are read-assignments of the given BOS type whose workflow assignment points to
			// a hire bill in state '2' with an entry business date from now up to 7 days ahead.
			// There is one row per assignment and bill entry, so an approver can receive several
			// mails.
			IRowSet rowSet = DbUtil.executeQuery(ctx, sql);
			IParamControl ipc = ParamControlFactory.getLocalInstance(ctx);
			String shrEnvironmentIP = ipc.getParamValue(null,
					"shrEnvironmentIP");
			// 发送人集合（判断是否重复发送）
			Set<String> senderSet = new HashSet<>();
			// Each row sends one mail to the approver with no deduplication. The sender is mailed
			// only once per sender and person pair.
			while (rowSet.next()) {
			// 收件人
				StringBuffer approvalBuffer = new StringBuffer();
				approvalBuffer.append("Dear " + rowSet.getString("assignUserName") + ",");
				approvalBuffer.append("\r\n");
				approvalBuffer.append("\r\n");
				approvalBuffer.append("This is a kind reminder for approving " + rowSet.getString("personName") + "'s probation workflow in Kingdee system. Could you please login to the system by using below link?");
				approvalBuffer.append("\r\n");
				approvalBuffer.append("\r\n");
				approvalBuffer.append(shrEnvironmentIP + "/home.do");
				approvalBuffer.append("\r\n");
				approvalBuffer.append("\r\n");
				approvalBuffer.append("Please kindly check To-Be-Processed in My Tasks and approve/reject at your earliest convenience. Feel free to let us know if any problem. Many thanks!");
				approvalBuffer.append("\r\n");
				approvalBuffer.append("\r\n");
				approvalBuffer.append("\r\n");
				approvalBuffer.append("Best regards,");
				approvalBuffer.append("\r\n");
				approvalBuffer.append("Human Resources Department");
				// 审核人
				sendEmail(ctx, rowSet.getString("FPERSONUSERID"),"Reminder to probation approval", approvalBuffer.toString());
				// 抄送人
				String senders = rowSet.getString("fsenderid") + rowSet.getString("personNumber");
				if (!senderSet.contains(senders)){
					StringBuffer senderBuffer = new StringBuffer();
					senderBuffer.append("Dear " + rowSet.getString("readUserName") + ",");
					senderBuffer.append("\r\n");
					senderBuffer.append("\r\n");
					senderBuffer.append("This is a kind reminder for approving " + rowSet.getString("personName") + "'s probation workflow in Kingdee system. Could you please login to the system by using below link?");
					senderBuffer.append("\r\n");
					senderBuffer.append("\r\n");
					senderBuffer.append(shrEnvironmentIP + "/home.do");
					senderBuffer.append("\r\n");
					senderBuffer.append("\r\n");
					senderBuffer.append("Please kindly check To-Be-Processed in My Tasks and approve/reject at your earliest convenience. Feel free to let us know if any problem. Many thanks!");
					senderBuffer.append("\r\n");
					senderBuffer.append("\r\n");
					senderBuffer.append("\r\n");
					senderBuffer.append("Best regards,");
					senderBuffer.append("\r\n");
					senderBuffer.append("Human Resources Department");
					sendEmail(ctx, rowSet.getString("fsenderid"),"Reminder to probation approval", senderBuffer.toString());
				}
				// The key is added after the check, so the first row for a pair is the one that
				// sends.
				senderSet.add(senders);
			}
		} catch (Exception e) {
			logger.error("转正审批提醒通知失败：" + e.getMessage());
		}
	}

	/**
	 * Empty body: running this task queries nothing and sends nothing.
	 */
	@Override
	protected void _overAuditApply(Context ctx) throws BOSException, EASBizException {

	}

	/**
	 * @description 考勤异常预警：昨日考勤异常人数超过阈值时通知HR和IT系统管理员
	 */
	@Override
	protected void _attendanceAbnormalApply(Context ctx) throws BOSException, EASBizException {
		// 获取今天和昨天的日期
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The window is [yesterday, today) as yyyy-MM-dd strings. On the 1st of a month,
		// Calendar.add rolls back to the last day of the previous month.
		Calendar calendar = Calendar.getInstance();
		String nowDate = sdf.format(calendar.getTime());
		calendar.add(Calendar.DATE,-1);
		String yesterday = sdf.format(calendar.getTime());
		// 获取当天考勤异常的人数
		String sql = "SELECT count(1) count FROM (select FPROPOSER from T_HR_ATS_AbnormalAttendance where FAttendanceDate >= '" + yesterday + "' and FAttendanceDate < '" + nowDate + "' and fstatus='1' and foperationstatus='1' group by FPROPOSER)";
		logger.error("当天考勤异常人数SQL：" + sql);
		try {
			// Grouping by FPROPOSER before counting gives distinct people with status '1' and
			// operation status '1', not the number of records.
			IRowSet rowSet = DbUtil.executeQuery(ctx, sql);
			int count = 0;
			// The count query yields one row. If it yields none, count stays 0 and the threshold
			// check returns.
			while (rowSet.next()) {
				count = rowSet.getInt("count");
			}
			// 获取考勤预警阈值
			IParamControl ipc = ParamControlFactory.getLocalInstance(ctx);
			String attendThreshold = ipc.getParamValue(null,
					"attendThreshold");
			logger.error("考勤异常阈值：" + attendThreshold);
			// A missing or non-numeric parameter makes Integer.valueOf throw
			// NumberFormatException. That is not a SQLException, so it leaves this method.
			int threshold = Integer.valueOf(attendThreshold);
			// 判断考勤人员数是否大于阈值，大于则提醒收件人
			if (count <= threshold){
				return;
			}else {
				// 获取角色
				String roleSql = "select c.fid from T_WFR_WFROLE a " +
						"left join T_WFR_PERSONROLE b on a.fid=b.froleid " +
						"left join T_PM_USER c on b.FPSERSONID = c.FPERSONID " +
						"where a.FNUMBER in ('101','102') and c.fid is not null";
				logger.error("获取工作流角色对应用户SQL：" + roleSql);
				// Recipients are the user accounts of persons holding workflow roles numbered 101
				// or 102. The not-null filter drops role holders with no user account.
				IRowSet roleRow = DbUtil.executeQuery(ctx, roleSql);
				// 用户ID集合
				Set<String> userIdSet = new HashSet<>();
				while (roleRow.next()) {
					userIdSet.add(roleRow.getString("fid"));
				}
				// 获取参数IP地址
				String shrEnvironmentIP = ipc.getParamValue(null,
						"shrEnvironmentIP");
				logger.error("用户ID集合：" + userIdSet.toString());
				// 标题
				String title = "Unusual Attendance Exceptions Reminder " + yesterday;
				// 邮件内容
				String content = "Dear HR and IT administrator,\r\n\u00a0" + "\r\n" +
						"There are "+ count +" staff had attendance exception record on "+ yesterday +", please log in the system to check the details and handle them as soon as possible if necessary.\r\n" + "\u00a0\r\n" +
						shrEnvironmentIP +"\r\n" + "\u00a0\r\n" + "Institute HR System";
				// If no role holder has an account, the set is empty and sendEmail returns without
				// sending.
				sendEmail(ctx, userIdSet, title, content);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error("考勤异常预警失败：" + e.getMessage());
		}
	}

	/**
	 * @description 个人考勤异常提醒：有考勤异常人数超过60人时不发个人邮件，改为提醒管理员
	 */
	@Override
	protected void _thatAttendAbnormal(Context ctx) throws BOSException, EASBizException {
		// 获取当前时间和上一天时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		String nowDate = sdf.format(calendar.getTime());
		calendar.add(Calendar.DATE,-1);
		String yesterday = sdf.format(calendar.getTime());
		// 获取参数IP地址
		IParamControl ipc = ParamControlFactory.getLocalInstance(ctx);
		String shrEnvironmentIP = ipc.getParamValue(null,
				"shrEnvironmentIP");
		// Like the daily count, this takes yesterday's records only (< nowDate). Only full-time
		// staff in the three listed worker categories are selected.
		String sql = "select b.fid personId,f.fid,a.FATTENDANCEVALUE,j.fname_l1 attendanceName from T_HR_ATS_AbnormalAttendance a " +
				"left join T_BD_Person b on a.FPROPOSER = b.fid " +
				"left join (select c.fpersonid,d.CFWorkercategoryID from (SELECT FPERSONID,max(FlEFFDT) as maxDate FROM T_HR_EmpOrgRelation where fassignType = '1' group by FPERSONID) c " +
				"left join T_HR_EmpOrgRelation d on c.fpersonid = d.fpersonid and c.maxdate=d.FlEFFDT where d.fassignType = '1') e on e.fpersonid=b.fid " +
				"left join t_pm_user f on f.FPERSONID = b.fid " +
				"left join CT_MP_Fullorpart g on g.fid=b.cfftorptid " +
				"left join CT_MP_WorkerCategory h on h.fid=e.CFWorkercategoryID " +
				"left join T_HR_ATS_AttendanceProject j on j.fid=a.FATTENDANCEPROJECT " +
				"where g.fnumber='FULL' and h.fnumber in ('GTIIT_GAS','GTIIT_PSS','GTIIT_SAS')  " +
				"and a.FAttendanceDate>='"+ yesterday +"' and a.FAttendanceDate<'"+ nowDate +"' and a.fstatus='1' and a.foperationstatus='1'";
		logger.error("个人考勤异常SQL：" + sql);
		// This query runs outside the try, so its failures reach the caller as the declared
		// exceptions.
		IRowSet rowSet = DbUtil.executeQuery(ctx, sql);
		// 收件人
		Set<String> personIdSet = new HashSet<>();
		// Each key is a user id and maps to one {attendanceName, attendanceCount} entry per
		// abnormal record of yesterday. A key is only created together with its first entry.
		Map<String,List<Map<String,String>>> map = new HashMap<>();
		try {
			while (rowSet.next()){
				// Persons are counted before the user check, so people without an account still
				// count toward the limit of 60. A null personId also occupies one slot in the
				// HashSet.
				personIdSet.add(rowSet.getString("personId"));
				String userId = rowSet.getString("fid");
				// Records of persons with no user account cannot be mailed and are left out of the
				// map.
				if (StringUtils.isEmpty(userId)){
					continue;
				}else {
					if (map.containsKey(userId)){
						List<Map<String, String>> list = map.get(userId);
						Map<String,String> attendMap = new HashMap<>();
						attendMap.put("attendanceName",rowSet.getString("attendanceName"));
						attendMap.put("attendanceCount",rowSet.getString("FATTENDANCEVALUE"));
						list.add(attendMap);
						map.put(userId,list);
					}else {
						List<Map<String, String>> list = new ArrayList<>();
						Map<String,String> attendMap = new HashMap<>();
						attendMap.put("attendanceName",rowSet.getString("attendanceName"));
						attendMap.put("attendanceCount",rowSet.getString("FATTENDANCEVALUE"));
						list.add(attendMap);
						map.put(userId,list);
					}
				}
			}
		} catch (SQLException e) {
			// A failure partway through keeps the rows already grouped, and the method still goes
			// on to send for them.
			e.printStackTrace();
		}
		logger.error("人员ID集合：" + personIdSet.toString());
		// 有考勤异常收件人数大于60人时不发人邮件而提醒管理员
		if (personIdSet.size() <= 60){
			for (String key : map.keySet()) {
				List<Map<String, String>> list = map.get(key) == null ? new ArrayList<>() : map.get(key);
				// 邮件内容
				StringBuffer strBuffer = new StringBuffer();
				strBuffer.append("You have attendance exception record on " + yesterday +" ");
				StringBuffer attendBuffer = new StringBuffer();
				// The entries are joined with a comma after each one, and the last comma is
				// removed. For example, two records give "(Late: 1,Early leave: 2), ".
				for (int i = 0; i < list.size(); i++) {
					Map<String, String> attendMap = list.get(i);
					attendBuffer.append(attendMap.get("attendanceName") + ": "  + attendMap.get("attendanceCount") + ",");
				}
				// The guard only matters for an empty list, which the map-building code never
				// stores.
				if (attendBuffer.length() > 0){
					strBuffer.append("(");
					strBuffer.append(attendBuffer.deleteCharAt(attendBuffer.length() - 1));
					strBuffer.append("), ");
				}
				strBuffer.append("please log in the system to check and correct it as soon as possible.");
				strBuffer.append("\r\n");
				strBuffer.append(shrEnvironmentIP + "/home.do");
				sendEmail(ctx, key, "Attendance Exception Notification", strBuffer.toString());
			}
		} else {
			// 用户ID集合
			Set<String> userIdSet = new HashSet<>();
			// 获取角色
			String roleSql = "select c.fid from T_WFR_WFROLE a " +
					"left join T_WFR_PERSONROLE b on a.fid=b.froleid " +
					"left join T_PM_USER c on b.FPSERSONID = c.FPERSONID " +
					"where a.FNUMBER in ('103','104') and c.fid is not null";
			logger.error("获取工作流角色对应用户SQL：" + roleSql);
			// Recipients are user accounts of persons holding workflow roles numbered 103 or 104.
			IRowSet roleRow = DbUtil.executeQuery(ctx, roleSql);
			try {
				while (roleRow.next()) {
					userIdSet.add(roleRow.getString("fid"));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			logger.error("用户ID集合：" + userIdSet.toString());
			sendEmail(ctx, userIdSet, "Attendance Exception Notification", "Today, more than 60% of administrative staff have abnormal attendance. There may be a problem with the system interface. Please contact itsupport@institute.example or the system administrator to check." );
		}
	}

	/**
	 * @description 个人月度考勤异常提醒：按上月考勤异常汇总发邮件给本人
	 */
	@Override
	protected void _monthAttendAbnormal(Context ctx) throws BOSException, EASBizException {
		// 获取每个月1号的时间和上一个月的1号的时间和年份
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		// The day is set to 1 and formatted as this month's first, then stepped back one month to
		// get last month's first. This gives the window [last month's first, this month's first).
		calendar.set(Calendar.DAY_OF_MONTH,1);
		String thisMonthDate = sdf.format(calendar.getTime());
		calendar.add(Calendar.MONTH,-1);
		// The year is read after stepping back, so a January run reports the previous year,
		// matching the December window.
		int thisYear = calendar.get(Calendar.YEAR);
		String lastMonthDate = sdf.format(calendar.getTime());
		// 获取当前日期
		LocalDate currentDate = LocalDate.now();
		// 定义日期格式
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH);
		// 获取当前月英文缩写
		String thisMonthName = currentDate.format(formatter);
		// 获取上一个月
		LocalDate previousMonthDate = currentDate.minusMonths(1);
		// 格式化日期为英文月份缩写
		String LastMonthName = previousMonthDate.format(formatter);
		// 获取参数IP地址
		IParamControl ipc = ParamControlFactory.getLocalInstance(ctx);
		String shrEnvironmentIP = ipc.getParamValue(null,
				"shrEnvironmentIP");
		// Abnormal values are summed per person and user account over last month, using the same
		// full-time and worker-category filter as the daily query. The user join is a left join,
		// so the user id can be null.
		String sql = "select b.fid personId,f.fid,sum(a.FATTENDANCEVALUE) FATTENDANCEVALUE from T_HR_ATS_AbnormalAttendance a " +
				"left join T_BD_Person b on a.FPROPOSER = b.fid " +
				"left join (select c.fpersonid,d.CFWorkercategoryID from (SELECT FPERSONID,max(FlEFFDT) as maxDate FROM T_HR_EmpOrgRelation where fassignType = '1' group by FPERSONID) c " +
				"left join T_HR_EmpOrgRelation d on c.fpersonid = d.fpersonid and c.maxdate=d.FlEFFDT where d.fassignType = '1') e on e.fpersonid=b.fid " +
				"left join t_pm_user f on f.FPERSONID = b.fid " +
				"left join CT_MP_Fullorpart g on g.fid=b.cfftorptid " +
				"left join CT_MP_WorkerCategory h on h.fid=e.CFWorkercategoryID " +
				"left join T_HR_ATS_AttendanceProject j on j.fid=a.FATTENDANCEPROJECT " +
				"where g.fnumber='FULL' and h.fnumber in ('GTIIT_GAS','GTIIT_PSS','GTIIT_SAS')  " +
				"and a.FAttendanceDate>='"+ lastMonthDate +"' and a.FAttendanceDate<'"+ thisMonthDate +"' and a.fstatus='1' and a.foperationstatus='1' group by b.fid,f.fid";
		logger.error("个人考勤异常SQL：" + sql);
		IRowSet rowSet = DbUtil.executeQuery(ctx, sql);
		// 用户ID集合
		Set<String> userIdSet = new HashSet<>();
		try {
			while (rowSet.next()){
				String personId = rowSet.getString("personId");
				String userId = rowSet.getString("fid");
				String attendanceValue = rowSet.getString("FATTENDANCEVALUE");
				// A row missing its user id, person id or sum is skipped without any log entry.
				if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(personId) || StringUtils.isEmpty(attendanceValue)){
					continue;
				} else {
					StringBuffer mesBuffer = new StringBuffer();
					mesBuffer.append("You have "+ attendanceValue +" attendance exception(s) in " + LastMonthName + ", " +
							thisYear + ", please log in the system via the following link to check and correct it(them) as soon as possible.");
					mesBuffer.append("\r\n");
					mesBuffer.append("Line manger's approval of your correction shall be done by " + thisMonthName + " 5th.");
					mesBuffer.append("\r\n");
					mesBuffer.append("\r\n");
					mesBuffer.append(shrEnvironmentIP + "/home.do");
					mesBuffer.append("\r\n");
					mesBuffer.append("\r\n");
					mesBuffer.append("Institute HR System");
					// Each user is mailed once, because the query groups by person and user. The
					// set only feeds the log line below.
					sendEmail(ctx, userId, "Attendance Exception Notification", mesBuffer.toString());
					userIdSet.add(userId);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		logger.error("用户ID集合：" + userIdSet.toString());
	}

	/**
	 * @description 个人月度考勤异常提醒：按上月考勤异常汇总按人员发送消息
	 */
	@Override
	protected void _departAttendAbnormal(Context ctx) throws BOSException, EASBizException {
		// 获取每个月1号的时间和上一个月的1号的时间和年份
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH,1);
		String thisMonthDate = sdf.format(calendar.getTime());
		calendar.add(Calendar.MONTH,-1);
		int thisYear = calendar.get(Calendar.YEAR);
		String lastMonthDate = sdf.format(calendar.getTime());
		// 获取当前日期
		LocalDate currentDate = LocalDate.now();
		// 定义日期格式
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH);
		// 获取当前月英文缩写
		String thisMonthName = currentDate.format(formatter);
		// 获取上一个月
		LocalDate previousMonthDate = currentDate.minusMonths(1);
		// 格式化日期为英文月份缩写
		String LastMonthName = previousMonthDate.format(formatter);
		// 获取参数IP地址
		IParamControl ipc = ParamControlFactory.getLocalInstance(ctx);
		String shrEnvironmentIP = ipc.getParamValue(null,
				"shrEnvironmentIP");
		// This is the same monthly query and text as _monthAttendAbnormal, but each message is
		// sent through SendUtils.msgSend.
		String sql = "select b.fid personId,f.fid,sum(a.FATTENDANCEVALUE) FATTENDANCEVALUE from T_HR_ATS_AbnormalAttendance a " +
				"left join T_BD_Person b on a.FPROPOSER = b.fid " +
				"left join (select c.fpersonid,d.CFWorkercategoryID from (SELECT FPERSONID,max(FlEFFDT) as maxDate FROM T_HR_EmpOrgRelation where fassignType = '1' group by FPERSONID) c " +
				"left join T_HR_EmpOrgRelation d on c.fpersonid = d.fpersonid and c.maxdate=d.FlEFFDT where d.fassignType = '1') e on e.fpersonid=b.fid " +
				"left join t_pm_user f on f.FPERSONID = b.fid " +
				"left join CT_MP_Fullorpart g on g.fid=b.cfftorptid " +
				"left join CT_MP_WorkerCategory h on h.fid=e.CFWorkercategoryID " +
				"left join T_HR_ATS_AttendanceProject j on j.fid=a.FATTENDANCEPROJECT " +
				"where g.fnumber='FULL' and h.fnumber in ('GTIIT_GAS','GTIIT_PSS','GTIIT_SAS')  " +
				"and a.FAttendanceDate>='"+ lastMonthDate +"' and a.FAttendanceDate<'"+ thisMonthDate +"' and a.fstatus='1' and a.foperationstatus='1' group by b.fid,f.fid";
		logger.error("个人考勤异常SQL：" + sql);
		IRowSet rowSet = DbUtil.executeQuery(ctx, sql);
		// 用户ID集合
		Set<String> userIdSet = new HashSet<>();
		String title = "Attendance Exception Notification";
		try {
			while (rowSet.next()){
				String personId = rowSet.getString("personId");
				String userId = rowSet.getString("fid");
				String attendanceValue = rowSet.getString("FATTENDANCEVALUE");
				if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(personId) || StringUtils.isEmpty(attendanceValue)){
					continue;
				} else {
					StringBuffer mesBuffer = new StringBuffer();
					mesBuffer.append("You have "+ attendanceValue +" attendance exception(s) in " + LastMonthName + ", " +
							thisYear + ", please log in the system via the following link to check and correct it(them) as soon as possible.");
					mesBuffer.append("\r\n");
					mesBuffer.append("Line manger's approval of your correction shall be done by " + thisMonthName + " 5th.");
					mesBuffer.append("\r\n");
					mesBuffer.append("\r\n");
					mesBuffer.append(shrEnvironmentIP + "/home.do");
					mesBuffer.append("\r\n");
					mesBuffer.append("\r\n");
					mesBuffer.append("Institute HR System");
					logger.error("邮件内容：" + mesBuffer.toString());
					logger.error("人员ID："+ personId);
					// The message is addressed by person id rather than user id, with
					// MimeTypeEnum.HTML. It takes the same 20 and 2 arguments that sendEmail
					// passes to msgGroupSend.
					SendUtils.msgSend(ctx, title, 20,false, mesBuffer.toString(), personId,2, null, null, MimeTypeEnum.HTML);

					// The user ids are kept only for the summary log line.
					userIdSet.add(userId);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		logger.error("用户ID集合：" + userIdSet.toString());
	}

	// 群发人邮件
	public void sendEmail(Context ctx, Set<String> userIdSet, String title, String body) throws BOSException, EASBizException {
		// An empty recipient set sends nothing, so callers may pass a set that matched no users.
		if (userIdSet.size() == 0){
			return;
		}
		// msgGroupSend takes a List, so the set's ids are gathered into one in iteration order.
		List<String> list = userIdSet.stream().collect(Collectors.toList());
		// Both overloads pass the same fixed arguments (20, false, 2, null). Any change to message
		// routing must be made in both places.
		SendUtils.msgGroupSend(ctx, title, 20,false, body, list,2, null);
	}

	// 单发人邮件
	public void sendEmail(Context ctx, String userId, String title, String body) throws BOSException, EASBizException {
		// userId is not checked: a null from a left-joined column goes to msgGroupSend inside the
		// list.
		List<String> list = new ArrayList<>();
		list.add(userId);
		SendUtils.msgGroupSend(ctx, title, 20,false, body, list,2, null);
	}
}
