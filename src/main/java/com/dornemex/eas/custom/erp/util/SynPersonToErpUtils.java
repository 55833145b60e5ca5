/*
 * Pushes HR person data from the local database to an ERP web API over HTTPS. There are three
 * kinds of push: full user records for add, and bare person numbers for disable or enable. Each
 * public entry point gets an app token and then an access token from SynSalaryFromErpUtils, builds
 * the endpoint from the "ierp" config property, and runs SQL over a time window or a list of
 * person numbers. It then posts one JSON request per record. Scheduled runs (no explicit start and
 * end date) read their window start from a sync-time table keyed by an event name and write a new
 * mark after pushing, so successive runs cover adjacent windows.
 */
package com.dornemex.eas.custom.erp.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.qing.util.StringUtils;
import com.dornemex.eas.util.ToolUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SynPersonToErpUtils {
	
	private static Logger log = LoggerFactory.getLogger(SynPersonToErpUtils.class);
	
	/**
	 * Shared base address of the ERP service; each of the three URL getters overwrites it from
	 * config before use, so this initial value only applies until the first getter runs.
	 */
	private static String ierp = "https://erp.example/kderpdev/ierp";
	
	/**
	 * Date-only pattern used to turn joining, termination, create and update dates into
	 * "yyyy-MM-dd" text; one instance is shared by every method of the class.
	 */
	private static  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	private static  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	//路由地址：/base/bos_user/gt15_user_add
	//方法名称：新增用户
	public static String getGt15UserAddUrl() {
		// Reads the "ierp" property into the shared field and appends the add-user path;
		// StringBuffer appends a null String as the text "null", so an absent property yields a
		// "null/kapi/..." address rather than an exception.
		Properties config = SynPublicUtils.getConfig();
		ierp = (String) config.get("ierp");
		StringBuffer sb = new StringBuffer();
		sb.append(ierp).append("/kapi/v2/gt15/base/bos_user/gt15_user_add");
		return sb.toString();
	}
	
	//路由地址：/base/bos_user/gt15_user_disable
	//方法名称：禁用用户
	public static String getGt15UserDisableUrl() {
		// Same construction as the add URL, with the disable-user path appended to the configured
		// base.
		Properties config = SynPublicUtils.getConfig();
		ierp = (String) config.get("ierp");
		StringBuffer sb = new StringBuffer();
		sb.append(ierp).append("/kapi/v2/gt15/base/bos_user/gt15_user_disable");
		return sb.toString();
	}
	
	//路由地址：/base/bos_user/gt15_user_enable
	//方法名称：启用用户
	public static String getGt15UserEnableUrl() {
		// Same construction as the add URL, with the enable-user path appended to the configured
		// base.
		Properties config = SynPublicUtils.getConfig();
		ierp = (String) config.get("ierp");
		StringBuffer sb = new StringBuffer();
		sb.append(ierp).append("/kapi/v2/gt15/base/bos_user/gt15_user_enable");
		return sb.toString();
	}
	
	// Tokens are not written to the log in clear text
	private static String maskToken(String token) {
		// Any non-null token, including an empty one, becomes six asterisks; null stays null, so
		// the log still shows whether a token was obtained.
		return token == null ? null : "******";
	}
	
	// Time values used in {ts '...'} literals must be in JDBC timestamp format
	private static String checkTimestamp(String value) {
		// The parsed Timestamp is discarded; the call only throws IllegalArgumentException when
		// the text is null, empty or not in "yyyy-[m]m-[d]d hh:mm:ss[.f...]" form (a bare
		// "yyyy-MM-dd" value is rejected), stopping bad input before it is spliced into a {ts
		// '...'} literal.
		Timestamp.valueOf(value);
		return value;
	}
	
	/**
	 * 方法名称：新增用户
	 */
	public static void gt15_user_add(Context ctx, String accessToken, String startDate, String endDate, String pNumber) throws Exception {
		
		// The URL is built on each call, so the add endpoint follows the current "ierp" setting;
		// the token is logged only in masked form.
		String gt15UserAddUrl = getGt15UserAddUrl();
		log.info("SynPersonToErpUtils.gt15_user_add.gt15UserAddUrl:" + gt15UserAddUrl);
		log.info("SynPersonToErpUtils.gt15_user_add.accessToken:" + maskToken(accessToken));
		log.info("SynPersonToErpUtils.gt15_user_add.startDate:" + startDate);
		log.info("SynPersonToErpUtils.gt15_user_add.endDate:" + endDate);
		getUserAddEntryAndPush(ctx, gt15UserAddUrl, accessToken, startDate, endDate, pNumber);
		
	}
	
	
	/**
	 * Selects the people to push, builds one user JSON per result row with its org entries, posts
	 * each row separately, and for scheduled runs then advances the "SynPerson" sync mark to the
	 * end of the window used.
	 */
	public static void getUserAddEntryAndPush(Context ctx, String gt15UserAddUrl, String accessToken, String startDateStr, String endDateStr, String pNumber) throws Exception {
		String lastDateZeroTimeStr = "";
		String noeTimeStr = "";
		// Window choice: both explicit dates given means they are used as-is; otherwise, with no
		// person numbers, the window runs from the stored "SynPerson" mark (or getLastDateZeroTime
		// when none is stored) to now; with person numbers both bounds may stay empty, since the
		// number filter below replaces the time filter.
		if(!StringUtils.isEmpty(startDateStr) && !StringUtils.isEmpty(endDateStr)) {
			lastDateZeroTimeStr = startDateStr;
			noeTimeStr = endDateStr;
		} else if(StringUtils.isEmpty(pNumber)) {
			lastDateZeroTimeStr = SynPublicUtils.getLastUpdateSynTableTimeStrByEvenName(ctx, "SynPerson");
			if(StringUtils.isEmpty(lastDateZeroTimeStr)) {
				lastDateZeroTimeStr = SynPublicUtils.getLastDateZeroTime();
			}
			noeTimeStr = SynPublicUtils.getNowTimeStr();
		} 
		log.info("SynPersonToErpUtils.lastDateZeroTimeStr:" + lastDateZeroTimeStr);
		log.info("SynPersonToErpUtils.noeTimeStr:" + noeTimeStr);
		// Left joins attach lookup data to each person; temp and empOrgRelation take org relations
		// with FASSIGNTYPE=1 and a fixed end-date text, and empLaborRelation2 matches only the
		// three listed labor-relation state ids. If a joined table holds several matching records
		// for one person, that person yields several rows and is posted once per row.
		String sql = "/*dialect*/select person.fid as personId,person.fnumber as number,person.fname_l1 as name_l1 ,person.fname_l2 as name_l2,person.fname_l3 as name_l3,person.fglobalroaming as globalroaming,person.fncell as phone,person.femail as email,person.fidcardno as idcard,person.fgender as gender,fullOrPart.fnumber as gt15_fullorpart,\n"
				+ "  employeeClassify.fnumber as gt15_personneltype_number,employeeClassify.fname_l1 as gt15_personneltype_name, workerCategory.fnumber as gt15_workercategory_number, workerCategory.fname_l1 as gt15_workercategory_name,\n"
				+ "  empLaborRelation2.feffdt as  gt15_terminatedon,credentialsType.fnumber as gt15_idtype_number,credentialsType.fname_l1 as gt15_idtype_name,person.fpassportNO as gt15_idno,nationality.fnumber as gt15_placeoforigin_number,\n"
				+ "  nationality.fname_l1 as gt15_placeoforigin_name,person.FHireDate as gt15_joiningdate,person.CFLocalName as gt15_localname ,person.CFUserName as username,temp.dpt_number as dpt_number,temp.dpt_name as dpt_name,\n"
				+ "  temp.position_l1 as position_l1,temp.position_l2 as position_l2,temp.position_l3 as position_l3,temp.isincharge as isincharge,temp.ispartjob as ispartjob,temp.superior_number,temp.superior_name,temp.post_number as post_number,temp.post_name as post_name \n"
				+ "  from t_bd_person person \n"
				+ "  left join CT_MP_Fullorpart fullOrPart on fullOrPart.fid =  person.CFFtorptID\n"
				+ "  left join  T_HR_EmployeeClassify employeeClassify on employeeClassify.fid = person.CFPersontypeID\n"
				+ "  left join (\n"
				+ " select  c.fnumber,c.fname_l1,b.fpersonid as personId, c.flastupdatetime as cflastupdatetime from t_BD_person a left join T_HR_PersonOtherInfo b on a.fid=b.fpersonid left join T_HR_CredentialsType c on b.FCredentialsTypeID=c.fid \n"
				+ " ) credentialsType on credentialsType.personId = person.fid \n"
				+ "  left join  T_BD_Nationality nationality on nationality.fid = person.FNationalityID\n"
				+ "  left join (\n"
				+ "  select x.fid as personId,c.fnumber as dpt_number,c.fname_l1 as dpt_name,b.fnumber as post_number,b.fname_l1 as post_name,b.fisrespposition as isincharge,d.fnumber as ispartjob,e.fnumber as superior_number,e.fname_l1 as superior_name,\n"
				+ " f.fnumber as  position_number,f.fname_l1 as position_l1,f.fname_l2 as position_l2,f.fname_l3 as position_l3,a.CFWorkercategoryID as workercategoryId,\n"
				+ " a.flastupdatetime as aflastupdatetime,b.flastupdatetime as bflastupdatetime,c.flastupdatetime as cflastupdatetime,d.flastupdatetime as dflastupdatetime,f.flastupdatetime as fflastupdatetime\n"
				+ " from t_BD_person x \n"
				+ "  left join   T_HR_EmpOrgRelation a  on x.fid=a.fpersonid  AND TO_CHAR(a.FLEFFDT,'YYYY-MM-DD')='2199-12-31' AND a.FASSIGNTYPE=1 \n"
				+ "  left join t_org_position b on a.fpositionid=b.fid\n"
				+ "  left join t_org_baseunit c on b.fadminorgunitid=c.fid\n"
				+ " left join CT_MP_Fullorpart d on d.fid = a.CFFtorptID\n"
				+ "  left join  T_BD_Person e on e.fid = a.CFLineManagerNameI\n"
				+ "  left join T_ORG_Job f on f.fid = b.FJobID\n"
				+ "  ) temp on temp.personId = person.fid \n"
				+ " left join T_HR_EmpLaborRelation empLaborRelation on empLaborRelation.fpersonid = person.fid and  TO_CHAR(empLaborRelation.FLEFFDT,'YYYY-MM-DD')='2199-12-31' \n"
				+ "  left join  T_HR_EmpOrgRelation empOrgRelation  on person.fid=empOrgRelation.fpersonid  AND TO_CHAR(empOrgRelation.FLEFFDT,'YYYY-MM-DD')='2199-12-31' AND empOrgRelation.FASSIGNTYPE=1  \n"
				+ "  left join t_org_admin admin2 on admin2.fid = empOrgRelation.fadminorgid \n"
				+ "  left join  CT_MP_WorkerCategory workerCategory on workerCategory.fid = temp.workercategoryId \n"
				+ "  left join CT_MP_Fullorpart fullOrPart2 on fullOrPart2.fid = empOrgRelation.CFFtorptID \n"
				+ "  left join T_HR_EmpLaborRelation empLaborRelation2 on empLaborRelation2.fpersonid = person.fid and  \n"
				+ "  empLaborRelation2.flaborrelationstateid in ('00000000-0000-0000-0000-000000000007A29E85B3','00000000-0000-0000-0000-000000000006A29E85B3','FTCmJT3SSRi1twufIaRb56KehbM=')\n";
		// Number mode takes precedence even when both dates are given; the text is split on commas
		// without trimming, so "A, B" keeps the leading space on " B", and the list is rendered
		// into the IN clause by ToolUtils.aryToStr with its second argument true.
		if(!StringUtils.isEmpty(pNumber)) {
			String[] split = pNumber.split(",");
			List<String> pNumberList = Arrays.asList(split);
			sql += " where person.fnumber in ( " + ToolUtils.aryToStr(pNumberList, true) + " ) ";
		} else {
			// Both bounds are checked only in time mode, because only here are they spliced into
			// SQL.
			lastDateZeroTimeStr = checkTimestamp(lastDateZeroTimeStr);
			noeTimeStr = checkTimestamp(noeTimeStr);
			// A person qualifies when any of seven related records changed in the window; each
			// range is exclusive of the start and inclusive of the end, so a row stamped exactly
			// at a previous run's end mark is not sent again when the next run starts from that
			// mark.
			sql += "  where (  (person.flastupdatetime >  {ts '" + lastDateZeroTimeStr + "'} and  person.flastupdatetime <=  {ts '" + noeTimeStr + "'} )\n"
					+ "  or (credentialsType.cflastupdatetime >  {ts '" + lastDateZeroTimeStr + "'} and  credentialsType.cflastupdatetime <=  {ts '" + noeTimeStr + "'})\n"
					+ "  or (temp.aflastupdatetime > {ts '" + lastDateZeroTimeStr + "'} and  temp.aflastupdatetime <=  {ts '" + noeTimeStr + "'} )\n"
					+ "   or (empLaborRelation.flastupdatetime > {ts '" + lastDateZeroTimeStr + "'} and  empLaborRelation.flastupdatetime <=  {ts '" + noeTimeStr + "'})\n"
					+ "   or (empOrgRelation.flastupdatetime> {ts '" + lastDateZeroTimeStr + "'} and  empOrgRelation.flastupdatetime <=  {ts '" + noeTimeStr + "'})\n"
					+ "   or (workerCategory.flastupdatetime> {ts '" + lastDateZeroTimeStr + "'} and  workerCategory.flastupdatetime <=  {ts '" + noeTimeStr + "'})\n"
					+ "   or (empLaborRelation2.flastupdatetime> {ts '" + lastDateZeroTimeStr + "'} and  empLaborRelation2.flastupdatetime <=  {ts '" + noeTimeStr + "'}) ) ";
		}
		log.info("SynPersonToErpUtils.getUserAddEntry.sql:" + sql);
		String number = "" ;
		String name_l1 = "" ;
		String name_l2 = "" ;
		String name_l3 = "";
		String globalroaming = "";
		String phone = "";
		String email = "";
		String idcard = "";
		String gender = "";
		String gt15_fullorpart = "";
		String gt15_personneltype_number = "";
		String gt15_personneltype_name = "";
		String gt15_workercategory_number = "";
		String gt15_workercategory_name = "";
		String gt15_idtype_number = "";
		String gt15_idtype_name = "";
		String gt15_idno = "";
		String gt15_placeoforigin_number = "";
		String gt15_placeoforigin_name = "";
		String gt15_localname = "";
		String username = "";
		String dpt_number = "";
		String dpt_name = "";
		String position_l1 = "";
		String position_l2 = "";
		String position_l3 = "";
		String isincharge = "";
		String ispartjobStr = "";
		boolean ispartjob = false;
		String superior_number = "";
		String superior_name = "";
		String post_number = "";
		String post_name = "";
		String paramJOStr = "";
		String personId = "";
		IRowSet executeQuery = DbUtil.executeQuery(ctx, sql);
		if(executeQuery.size() > 0) {
			while (executeQuery.next()) {
				number = executeQuery.getString("number");
				name_l1 = executeQuery.getString("name_l1");
				name_l2 = executeQuery.getString("name_l2");
				name_l3 = executeQuery.getString("name_l3");
				globalroaming = executeQuery.getString("globalroaming");
				phone = executeQuery.getString("phone");
				email = executeQuery.getString("email");
				idcard = executeQuery.getString("idcard");
				gender = executeQuery.getString("gender");
				gt15_fullorpart = executeQuery.getString("gt15_fullorpart");
				gt15_personneltype_number = executeQuery.getString("gt15_personneltype_number");
				gt15_personneltype_name = executeQuery.getString("gt15_personneltype_name");
				gt15_workercategory_number = executeQuery.getString("gt15_workercategory_number");
				gt15_workercategory_name = executeQuery.getString("gt15_workercategory_name");
				// Stays null when no labor relation in one of the listed states matches;
				// fastjson's default serialization then leaves the key out of the posted body, and
				// the same holds for every other null value put into data.
				Date gt15_terminatedonDate = executeQuery.getDate("gt15_terminatedon");
				String gt15_terminatedon = null;
				if(gt15_terminatedonDate != null) {
					gt15_terminatedon = sdf.format(gt15_terminatedonDate);
				}
				gt15_idtype_number = executeQuery.getString("gt15_idtype_number");
				gt15_idtype_name = executeQuery.getString("gt15_idtype_name");
				gt15_idno = executeQuery.getString("gt15_idno");
				gt15_placeoforigin_number = executeQuery.getString("gt15_placeoforigin_number");
				gt15_placeoforigin_name = executeQuery.getString("gt15_placeoforigin_name");
				Date gt15_joiningdateDate = executeQuery.getDate("gt15_joiningdate");
				String gt15_joiningdate = null;
				if(gt15_joiningdateDate != null) {
					gt15_joiningdate = sdf.format(gt15_joiningdateDate);
				}
				gt15_localname = executeQuery.getString("gt15_localname");
				username = executeQuery.getString("username");
				personId = executeQuery.getString("personId");
				
				
				// Runs one extra query per result row, so a push of N rows issues N additional
				// database queries.
				JSONArray entryentitys = getEntryentitysByPersonId(ctx,personId);
				
				JSONObject data = new JSONObject();
				data.put("number", number);
				
				// The three localized name columns map in fixed order: l1 to en_US, l2 to zh_CN
				// and l3 to zh_TW.
				JSONObject name = new JSONObject();
				name.put("en_US", name_l1);
				name.put("zh_CN", name_l2);
				name.put("zh_TW", name_l3);
				data.put("name", name);
				
				// The roaming prefix is joined with a hyphen only when both parts are non-empty;
				// for example "86" and "1234567" become "86-1234567", while an empty prefix leaves
				// the phone unchanged.
				if(!StringUtils.isEmpty(globalroaming) && !StringUtils.isEmpty(phone)) {
					phone = globalroaming + "-" + phone;
				}
				data.put("phone", phone);
				data.put("email", email);
				data.put("idcard", idcard);
				data.put("gender", gender);
				data.put("gt15_fullorpart", gt15_fullorpart);
				data.put("gt15_personneltype_number", gt15_personneltype_number);
				data.put("gt15_personneltype_name", gt15_personneltype_name);
				data.put("gt15_workercategory_number", gt15_workercategory_number);
				data.put("gt15_workercategory_name", gt15_workercategory_name);
				data.put("gt15_terminatedon", gt15_terminatedon);
				data.put("gt15_idtype_number", gt15_idtype_number);
				data.put("gt15_idtype_name", gt15_idtype_name);
				data.put("gt15_idno", gt15_idno);
				data.put("gt15_placeoforigin_number", gt15_placeoforigin_number);
				data.put("gt15_placeoforigin_name", gt15_placeoforigin_name);
				data.put("gt15_joiningdate", gt15_joiningdate);
				data.put("gt15_localname", gt15_localname);
				data.put("username", username);
				data.put("entryentity", entryentitys);
				
				
				// Each person goes in its own request whose "data" is a one-element array; the
				// response is only logged, and an exception from postByHttps ends the loop and
				// skips the sync-mark update below, so the same window is retried next time.
				JSONArray datas = new JSONArray();
				datas.add(data);
				JSONObject paramJO = new JSONObject();
				paramJO.put("data", datas);
				paramJOStr = paramJO.toString();
				log.info("SynPersonToErpUtils.getUserAddEntry.paramJOStr:" + paramJOStr);
				String responseMsg = HttpsReqUtil.postByHttps(gt15UserAddUrl, paramJOStr, accessToken);
				log.info("SynPersonToErpUtils.getUserAddEntry.responseMsg:" + responseMsg);
			}
			
		}
		// A scheduled run stores its window's end once the changes in it are pushed.
		if((StringUtils.isEmpty(startDateStr) || StringUtils.isEmpty(endDateStr)) && StringUtils.isEmpty(pNumber)) {
			// Also runs when only one of the two dates was given, since that case fell into the
			// scheduled branch above; the mark advances even when the query matched no rows.
			SynPublicUtils.updateSynTimeTable(ctx, "SynPerson", noeTimeStr);
		}
	}
	
	
	/**
	 * Builds the "entryentity" array with one object per org relation of the person whose end-date
	 * text matches the fixed value. Unlike the main query it accepts any assign type, so secondary
	 * relations appear too. The person id is spliced into the SQL as a quoted literal, and no
	 * matching rows give an empty array.
	 */
	private static JSONArray getEntryentitysByPersonId(Context ctx, String personId)  throws BOSException, SQLException {
		String sql = "select x.fid as personId,c.fnumber as dpt_number,c.fname_l1 as dpt_name,b.fnumber as post_number,b.fname_l1 as post_name,b.fisrespposition as isincharge, a.fassigntype as ispartjob,e.fnumber as superior_number,e.fname_l1 as superior_name,\n"
				+ " f.fnumber as  position_number,f.fname_l1 as position_l1,f.fname_l2 as position_l2,f.fname_l3 as position_l3,a.CFWorkercategoryID as workercategoryId,\n"
				+ " a.flastupdatetime as aflastupdatetime,b.flastupdatetime as bflastupdatetime,c.flastupdatetime as cflastupdatetime,d.flastupdatetime as dflastupdatetime,f.flastupdatetime as fflastupdatetime \n"
				+ " from T_HR_EmpOrgRelation a"
				+ "  left join t_BD_person x "
				+ " on x.fid=a.fpersonid "
				+ "   left join t_org_position b on a.fpositionid=b.fid "
				+ "  left join t_org_baseunit c on b.fadminorgunitid=c.fid "
				+ " left join CT_MP_Fullorpart d on d.fid = a.CFFtorptID "
				+ "  left join  T_BD_Person e on e.fid = a.CFLineManagerNameI "
				+ "  left join T_ORG_Job f on f.fid = b.FJobID "
				+ "  where a.fpersonid = '"+ personId +"' "
				+ " AND TO_CHAR(a.FLEFFDT,'YYYY-MM-DD')='2199-12-31' ";
		log.info("SynPersonToErpUtils.getEntryentitysByPersonId.sql:" + sql);
				IRowSet executeQuery = DbUtil.executeQuery(ctx, sql);
				String dpt_number = "";
				String dpt_name = "";
				String position_l1 = "";
				String position_l2 = "";
				String position_l3 = "";
				String isincharge = "";
				int ispartjob = 0;
				String superior_number = "";
				String superior_name = "";
				String post_number = "";
				String post_name = "";
				JSONArray entryentitys = new JSONArray();
				if(executeQuery.size()>0) {
					while(executeQuery.next()) {
						dpt_number = executeQuery.getString("dpt_number");
						dpt_name = executeQuery.getString("dpt_name");
						position_l1 = executeQuery.getString("position_l1");
						position_l2 = executeQuery.getString("position_l2");
						position_l3 = executeQuery.getString("position_l3");
						isincharge = executeQuery.getString("isincharge");
						ispartjob = executeQuery.getInt("ispartjob");
						superior_number = executeQuery.getString("superior_number");
						superior_name = executeQuery.getString("superior_name");
						post_number = executeQuery.getString("post_number");
						post_name = executeQuery.getString("post_name");
						
						JSONObject entryentity = new JSONObject();
						entryentity.put("dpt_number", dpt_number);
						entryentity.put("dpt_name", dpt_name);
						
						JSONObject position = new JSONObject();
						position.put("en_US", position_l1);
						position.put("zh_CN", position_l2);
						position.put("zh_TW", position_l3);
						entryentity.put("position", position);
						
						entryentity.put("isincharge", isincharge);
						// The assign type is read as an int: 0 becomes ispartjob true, and any
						// other value, including the 1 that the main query requires for its own
						// relation, becomes false.
						if(ispartjob == 0) {
							entryentity.put("ispartjob", true);
						} else {
							entryentity.put("ispartjob", false);
						}
						
						entryentity.put("superior_number", superior_number);
						entryentity.put("superior_name", superior_name);
						entryentity.put("post_number", post_number);
						entryentity.put("post_name", post_name);
						
						entryentitys.add(entryentity);
					}
					
				}
		return entryentitys;
	}
	
	
	/**
	 * Entry point for the add push: the access token is derived from the app token, and the
	 * time-window handling, including the sync-mark update, happens inside getUserAddEntryAndPush.
	 */
	public static void synPersonToErp(Context ctx, String startDate, String endDate, String pNumber) throws Exception {
		String appToken = SynSalaryFromErpUtils.getAppToken(ctx);
		log.info("获取synPersonToErp.appToken：" + maskToken(appToken));
		String accessToken = SynSalaryFromErpUtils.getAccessToken(appToken);
		log.info("获取synPersonToErp.accessToken状态为：" + maskToken(accessToken));
		gt15_user_add(ctx, accessToken, startDate, endDate, pNumber);
	}
	
	
	/**
	 * Returns the numbers of people whose user record is not forbidden and was updated within the
	 * window; the window comes from the explicit dates or from the "synPersonEnableToErp" mark,
	 * defaulting to getLastDateZeroTime, and ends now. Both bounds are always validated here,
	 * unlike the add path.
	 */
	private static List<String> getPersonNumbersEnableEntry(Context ctx, String startDateStr, String endDateStr) throws BOSException, SQLException{
		String lastDateZeroTimeStr = "";
		String noeTimeStr = "";
		if(!StringUtils.isEmpty(startDateStr) && !StringUtils.isEmpty(endDateStr)) {
			lastDateZeroTimeStr = startDateStr;
			noeTimeStr = endDateStr;
		} else {
			lastDateZeroTimeStr = SynPublicUtils.getLastUpdateSynTableTimeStrByEvenName(ctx, "synPersonEnableToErp");
			if(StringUtils.isEmpty(lastDateZeroTimeStr)) {
				lastDateZeroTimeStr = SynPublicUtils.getLastDateZeroTime();
			}
			noeTimeStr = SynPublicUtils.getNowTimeStr();
		}
		lastDateZeroTimeStr = checkTimestamp(lastDateZeroTimeStr);
		noeTimeStr = checkTimestamp(noeTimeStr);
		String sql = "select person.fnumber as number, user2.fforbidden ,user2.fcreatetime as createtime ,user2.flastupdatetime as lastupdatetime from  t_pm_user user2\n"
				+ " left join t_bd_person person on person.fid = user2.fpersonid\n"
				+ " left join  T_HR_EmpOrgRelation empOrgRelation  on person.fid=empOrgRelation.fpersonid  AND TO_CHAR(empOrgRelation.FLEFFDT,'YYYY-MM-DD')='2199-12-31' AND empOrgRelation.FASSIGNTYPE=1  "
				+ " right join t_org_admin admin on admin.fid = empOrgRelation.fadminorgid "
				+ " where user2.fforbidden = 0  and  ((user2.flastupdatetime> {ts '" + lastDateZeroTimeStr + "'} and  user2.flastupdatetime <=  {ts '" + noeTimeStr + "'})) "
				;
		log.info("getPersonNumbersEnableEntry.sql" + sql);
		
				String number = "";
				Date createtime = null;
				Date lastupdatetime = null;
				String createTimeSdf = "";
				String lastupdateTimeSdf = "";
				List<String> listNumbers = new ArrayList<>();
				IRowSet executeQuery = DbUtil.executeQuery(ctx, sql);
				if(executeQuery.size() > 0) {
					while (executeQuery.next()) {
						number = executeQuery.getString("number");
						createtime = executeQuery.getDate("createtime");
						lastupdatetime = executeQuery.getDate("lastupdatetime");
						// The formatted dates are not collected; a null create or update time
						// makes format throw NullPointerException, which aborts the whole enable
						// run before any request is sent.
						createTimeSdf = sdf.format(createtime);
						lastupdateTimeSdf = sdf.format(lastupdatetime);
						listNumbers.add(number);
					}
					
				}
		return listNumbers;
	}
	
	
	/**
	 * Returns numbers of forbidden users when the user, the person, the primary org relation or
	 * the admin org changed in the window, so an org edit alone can re-send a disable. The window
	 * is read from the "synPersonDisableToErp" mark, and the list is not de-duplicated, so a
	 * number can appear, and be posted, more than once.
	 */
	private static List<String> getPersonNumbersDisableEntry(Context ctx, String startDateStr, String endDateStr) throws BOSException, SQLException{
		String lastDateZeroTimeStr = "";
		String noeTimeStr = "";
		if(!StringUtils.isEmpty(startDateStr) && !StringUtils.isEmpty(endDateStr)) {
			lastDateZeroTimeStr = startDateStr;
			noeTimeStr = endDateStr;
			
		} else {
			lastDateZeroTimeStr = SynPublicUtils.getLastUpdateSynTableTimeStrByEvenName(ctx, "synPersonDisableToErp");
			if(StringUtils.isEmpty(lastDateZeroTimeStr)) {
				lastDateZeroTimeStr = SynPublicUtils.getLastDateZeroTime();
			}
			noeTimeStr = SynPublicUtils.getNowTimeStr();
		}
		lastDateZeroTimeStr = checkTimestamp(lastDateZeroTimeStr);
		noeTimeStr = checkTimestamp(noeTimeStr);
		String sql = "select person.fnumber as number, user2.fforbidden from  t_pm_user user2\n"
				+ " left join t_bd_person person on person.fid = user2.fpersonid\n"
				+ " left join  T_HR_EmpOrgRelation empOrgRelation  on person.fid=empOrgRelation.fpersonid  AND TO_CHAR(empOrgRelation.FLEFFDT,'YYYY-MM-DD')='2199-12-31' AND empOrgRelation.FASSIGNTYPE=1  "
				+ " right join t_org_admin admin on admin.fid = empOrgRelation.fadminorgid "
				+ " where user2.fforbidden = 1  and  ((user2.flastupdatetime> {ts '" + lastDateZeroTimeStr + "'} and  user2.flastupdatetime <=  {ts '" + noeTimeStr + "'}) "
				+ " or  (person.flastupdatetime> {ts '" + lastDateZeroTimeStr + "'} and  person.flastupdatetime <=  {ts '" + noeTimeStr + "'}) "
				+ "  or  (empOrgRelation.flastupdatetime> {ts '" + lastDateZeroTimeStr + "'} and  empOrgRelation.flastupdatetime <=  {ts '" + noeTimeStr + "'})"
				+ " or  (admin.flastupdatetime> {ts '" + lastDateZeroTimeStr + "'} and  admin.flastupdatetime <=  {ts '" + noeTimeStr + "'})) "
				;
		log.info("getPersonNumbersEnableEntry.sql" + sql);
		
				String number = "";
				List<String> listNumbers = new ArrayList<>();
				IRowSet executeQuery = DbUtil.executeQuery(ctx, sql);
				if(executeQuery.size() > 0) {
					while (executeQuery.next()) {
						number = executeQuery.getString("number");
						listNumbers.add(number);
					}
					
				}
		return listNumbers;
	}
	
	/**
	 * Posts one disable request per number; the body's "data" is a single object, not the array
	 * used by the add push, and responses are only logged.
	 */
	private static void gt15_user_disable(Context ctx, String accessToken, String startDateStr, String endDateStr) throws Exception {
		
		String gt15UserDisableUrl = getGt15UserDisableUrl();
		log.info("SynPersonToErpUtils.gt15_user_disable.gt15UserDisableUrl:" + gt15UserDisableUrl);
		log.info("SynPersonToErpUtils.gt15_user_disable.accessToken:" + maskToken(accessToken));
		List<String> listNumbers = getPersonNumbersDisableEntry(ctx, startDateStr, endDateStr);
		for(String number : listNumbers) {
			String paramJOStr = getParamJOStrByNumber(number);
			log.info("gt15_user_disable.paramJOStr:" + paramJOStr);
			String responseMsg = HttpsReqUtil.postByHttps(gt15UserDisableUrl, paramJOStr, accessToken);
			log.info("gt15_user_disable.responseMsg:" + responseMsg);
			
		}
		
	}
	
	/**
	 * Mirrors the disable push with the enable endpoint and the enable query, and also logs how
	 * many numbers were found.
	 */
	public static void gt15_user_enable(Context ctx, String accessToken, String startDateStr, String endDateStr) throws Exception {
		
		String gt15UserEnableUrl = getGt15UserEnableUrl();
		log.info("SynPersonToErpUtils.gt15_user_enable.gt15UserDisableUrl:" + gt15UserEnableUrl);
		log.info("SynPersonToErpUtils.gt15_user_enable.accessToken:" + maskToken(accessToken));
		List<String> listNumbers = getPersonNumbersEnableEntry(ctx, startDateStr, endDateStr);
		log.info("SynPersonToErpUtils.gt15_user_enable.listNumbers.size:" + listNumbers.size());
		for(String number : listNumbers) {
			String paramJOStr = getParamJOStrByNumber(number);
			log.info("gt15_user_enable.paramJOStr:" + paramJOStr);
			String responseMsg = HttpsReqUtil.postByHttps(gt15UserEnableUrl, paramJOStr, accessToken);
			log.info("gt15_user_enable.responseMsg:" + responseMsg);
			
		}
		
	}

	/**
	 * Wraps one person number as {"data":{"number":...}}; for example "P001" gives
	 * {"data":{"number":"P001"}}, and a null number is omitted by fastjson, giving {"data":{}}.
	 */
	public static String getParamJOStrByNumber(String number) {
		JSONObject data = new JSONObject();
		data.put("number", number);
		JSONObject paramJO = new JSONObject();
		paramJO.put("data", data);
		String paramJOStr = paramJO.toString();
		return paramJOStr;
	}
	
	public static String synPersonDisableToErp(Context ctx, String startDate, String endDate) throws Exception {
		// Captured before tokens and queries, so this start time becomes the next window's lower
		// bound; the query's own upper bound is taken later, so records changed between the two
		// calls fall into both windows and may be sent twice.
		String synTimeStr = SynPublicUtils.getNowTimeStr();
		String appToken = SynSalaryFromErpUtils.getAppToken(ctx);
		log.info("获取synPersonDisableToErp.appToken："+maskToken(appToken));
		String accessToken = SynSalaryFromErpUtils.getAccessToken(appToken);
		log.info("获取synPersonDisableToErp.accessToken为："+maskToken(accessToken));
		gt15_user_disable(ctx, accessToken, startDate, endDate);
		// A scheduled run stores when it began once its users are disabled; the next window starts there.
		if(StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
			SynPublicUtils.updateSynTimeTable(ctx, "synPersonDisableToErp", synTimeStr);
		}
		log.info("syndminorgBetaToErp.responseMsg："+maskToken(accessToken));
		// Always returns an empty string; callers get no result from the pushes.
		return "";
	}

	public static String synPersonEnableToErp(Context ctx, String startDate, String endDate) throws Exception {
		// Same timing as the disable run: the stored mark is the moment this run began, not the
		// upper bound its query used.
		String synTimeStr = SynPublicUtils.getNowTimeStr();
		String appToken = SynSalaryFromErpUtils.getAppToken(ctx);
		log.info("获取synPersonEnableToErp.appToken："+maskToken(appToken));
		String accessToken = SynSalaryFromErpUtils.getAccessToken(appToken);
		log.info("获取synPersonEnableToErp.accessToken为："+maskToken(accessToken));
		gt15_user_enable(ctx, accessToken, startDate, endDate);
		// A scheduled run stores when it began once its users are enabled; the next window starts there.
		if(StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
			SynPublicUtils.updateSynTimeTable(ctx, "synPersonEnableToErp", synTimeStr);
		}
		log.info("synPersonEnableToErp.responseMsg："+maskToken(accessToken));
		// Always returns an empty string, as the disable run does.
		return "";
	}
}
