/*
 * Pushes payroll detail from the local HR database to a remote ERP web API. synSalaryToErp runs a
 * fixed sequence: getAppToken posts app credentials for an app token, getAccessToken exchanges
 * that for an access token, and savePaydetail builds one JSON payload per calculation scheme with
 * getFixDetailEntry and posts each one with the access token. getFixDetailEntry first asks
 * getFieldsnList which pay-item columns to read and joins them into its select list through
 * getFildSnListStr. The endpoint base and credentials come from SynPublicUtils.getConfig() and are
 * written into static fields on every call, so all callers share those fields.
 */
package com.dornemex.eas.custom.erp.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static, and the connection settings below are only defaults that the URL and
 * token methods replace with configured values each time they run.
 */
public class SynSalaryFromErpUtils 
{
	private static Logger log = LoggerFactory.getLogger(SynSalaryFromErpUtils.class);
	// 金蝶云星空地址接口
		private static String ierp = "https://erp-host.example/kderpdev/ierp";
	
	//接入系统 ID
	private static String appId = "<APP_ID>";
	
	//接入系统密钥
	private static String appSecret = "<APP_SECRET>";
	
	//租户ID
	private static String tenantid = "ierp-client";
	
	//账套ID
	private static String accountId = "<ACCOUNT_ID>";
	
	//人事用户名
	private static String user = "api_user";
	
	//用户类型
	private static String usertype = "UserName";
	
	private static final List<String> sList = new ArrayList<String>(){
      {
          add("Value1");
          add("Value2");
          add("Value3");
      }
  };
	
	
	//获取AppToken接口
	public static String getAllAppTokenUrl() 
	{
		// Rereads the configuration on each call and stores the base address in the shared ierp
		// field before appending the path, so a changed setting takes effect on the next call.
		Properties config = SynPublicUtils.getConfig();
		ierp = (String) config.get("ierp");
		return new StringBuffer().append(ierp).append("/api/getAppToken.do").toString();
	}
	
	//分录保存接口
	public static String getAllGt15_save_paydetailUrl() 
	{
		Properties config = SynPublicUtils.getConfig();
		ierp = (String) config.get("ierp");
		return new StringBuffer().append(ierp).append("/kapi/v2/gt15/em/gt15_paydetail/gt15_save_paydetail").toString();
	}

	//获取AccessToken接口
	public static String getAllAccessTokenUrl(String apptoken) 
	{
		Properties config = SynPublicUtils.getConfig();
		ierp = (String) config.get("ierp");
		return new StringBuffer().append(ierp).append("/api/login.do").toString();
	}
	
	//获取erp的AppToken
	public static String getAppToken(Context ctx) throws Exception 
	{
		
		// The empty string is the failure result and is what every early return below hands back;
		// synSalaryToErp only logs whether it is empty and carries on.
		String appToken = "";
		
		String allAppTokenUrl =  getAllAppTokenUrl();
		
		log.info("getAppToken.allAppTokenUrl :" + allAppTokenUrl);
		
		Properties config = SynPublicUtils.getConfig();
		// Overwrites the shared static credentials with configured values; a key absent from the
		// configuration leaves its field null.
		appId = (String) config.get("appId");
		appSecret = (String) config.get("appSecret");
		tenantid = (String) config.get("tenantid");
		accountId = (String) config.get("accountId");
		
		JSONObject jo = new JSONObject();
		jo.put("appId", appId);
		jo.put("appSecret", appSecret);
		jo.put("tenantid", tenantid);
		jo.put("accountId", accountId);
		
		String param = jo.toString();
		
		// Only the app id is logged, so the secret does not reach the log.
		log.info("getAppToken.param.appId :" + appId);
		
		String appTokenResult = HttpsReqUtil.postByHttps(allAppTokenUrl, param);
		if (StringUtils.isEmpty(appTokenResult)) {
			log.info("获取appTokenResult异常：" + appTokenResult);
			return appToken;
		}
		
		// A body that is not JSON makes parseObject throw, and the exception leaves this method.
		// Otherwise the response must have state "success", then status true, then a data object,
		// or the empty token is returned.
		JSONObject json = JSON.parseObject(appTokenResult);
		String state = json.getString("state");
		// getBooleanValue yields false when status is absent, so a missing flag counts as failure.
		boolean status = json.getBooleanValue("status");
		
		if (!"success".equals(state)) {
			
			log.info("获取appTokenResult.state状态为：" + state);
			return appToken;
		}
		
		if (!status) {
			
			log.info("获取appTokenResult.status状态为：" + status);
			return appToken;
		}
		
		JSONObject dataObjec = json.getJSONObject("data");
		if (dataObjec == null) {
			
			log.info("获取appTokenResult.dataObjec为：" + dataObjec);
			return appToken;
		}
		appToken = dataObjec.getString("app_token");
		
		return appToken;
	}
	//3.获取erp的Access_Token
	public static String getAccessToken(String appToken) throws Exception {
		
		String allAccessTokenUrl =  getAllAccessTokenUrl(appToken);
		log.info("getAccessToken.allAccessTokenUrl :" + allAccessTokenUrl);
		
		
		String accessToken = "";
		
		String param = "";
		
		Properties config = SynPublicUtils.getConfig();
		tenantid = (String) config.get("tenantid");
		accountId = (String) config.get("accountId");
		user = (String) config.get("user");
		usertype = (String) config.get("usertype");
		
		JSONObject jo = new JSONObject();
		jo.put("user", user);
		// The app token from getAppToken goes in the body under apptoken; an empty one is still
		// sent, and the server's reply decides the result.
		jo.put("apptoken", appToken);
		jo.put("tenantid", tenantid);
		jo.put("accountId", accountId);
		jo.put("usertype", usertype);
		
		param = jo.toString();
		
		log.info("getAccessToken.param.user :" + user);
		
		String accessTokenResult = HttpsReqUtil.postByHttps(allAccessTokenUrl, param);
		if (StringUtils.isEmpty(accessTokenResult)) {
			log.info("accessTokenResult："+accessTokenResult);
			return accessToken;
		}
		
		// Uses the same acceptance checks as getAppToken: state "success", status true and a data
		// object, otherwise the empty string is returned.
		JSONObject json = JSON.parseObject(accessTokenResult);
		String state = json.getString("state");
		boolean status = json.getBooleanValue("status");
		
		if (!"success".equals(state)) {
			
			log.info("获取getAccessToken.state状态为：" + state);
			return accessToken;
		}
		
		if (!status) {
			
			log.info("获取getAccessToken.status状态为：" + status);
			return accessToken;
		}
		
		JSONObject dataObjec = json.getJSONObject("data");
		if (dataObjec == null) {
			
			log.info("获取getAccessToken.dataObjec为：" + dataObjec);
			return accessToken;
		}
		accessToken = dataObjec.getString("access_token");
		
		return accessToken;
	}
	
	/**
	 * Posts one pay-detail entry built from literal values for a single period. It uses the
	 * payload shape that getFixDetailEntry produces: a data array holding one object with period,
	 * fullOrPart and an entryentity array.
	 */
	public static String savePaydetail2(String accessToken) throws Exception {
		
		String paydetailUrl =  getAllGt15_save_paydetailUrl();
		
		JSONObject entryEntityJO = new JSONObject();
		
		entryEntityJO.put("staffNo", "ID-000043");
		
		entryEntityJO.put("currencyNumber", "CNY");
		entryEntityJO.put("orgNumber", "D0001");
		entryEntityJO.put("idNo", "410323");
		entryEntityJO.put("positionName", "开发");
		entryEntityJO.put("userTypeNumber", "PT01");
		entryEntityJO.put("wokerTypeNumber", "001");
		entryEntityJO.put("positionNumber", "IT-2016008");
		
		entryEntityJO.put("projectNumber", "A01");
		//汇率
		entryEntityJO.put("rate", "1.80");
		entryEntityJO.put("originalAmount", "104.04");
		entryEntityJO.put("remark", "备注");
		
		JSONArray entryentitys = new JSONArray();
		entryentitys.add(entryEntityJO);
		
		JSONObject data = new JSONObject();
		data.put("period", "2024-04");
		data.put("fullOrPart", "FULL");
		data.put("entryentity", entryentitys);
		
		JSONArray datas = new JSONArray();
		datas.add(data);
		JSONObject paramJO = new JSONObject();
		paramJO.put("data", datas);
		log.info("savePaydetail.paramJOStr:" + paramJO.toString());
	
		log.info("savePaydetail.paydetailUrl:" + paydetailUrl);
	
		
		// Logs only whether a token is present, not its value.
		log.info("savePaydetail.accessToken present:" + !StringUtils.isEmpty(accessToken));
		
		String paramJOStr = paramJO.toString();
		// Returns the raw response text without checking it.
		String responseMsg = HttpsReqUtil.postByHttps(paydetailUrl, paramJOStr, accessToken);
		
		return responseMsg;
	}
	
	/**
	 * Sends the two calculation schemes one after the other for the same period, full-month first
	 * and part-month second, and returns only the last response received.
	 */
	public static String savePaydetail(Context ctx, String accessToken, String yearMonth) throws Exception {
		
		//获取当年当月
		int year = 0;
		int month = 0;
		// With no yearMonth the current month is used, and Calendar.MONTH counts from zero, hence
		// the +1. Otherwise the text must be year-dash-month: "2024-04" gives year 2024 and month
		// 4, and text without a dash makes ym[1] throw.
		if (StringUtils.isEmpty(yearMonth)) {
			
			Calendar calendar = Calendar.getInstance();
			 year = calendar.get(Calendar.YEAR);
			 month = calendar.get(Calendar.MONTH) + 1;
			
		}else {
			
			String[] ym = yearMonth.split("-");
			String yearStr = ym[0];
			String monthStr = ym[1];
			 year = Integer.parseInt(yearStr);
			 month = Integer.parseInt(monthStr);
		}
		
		
		log.info("savePaydetail.year:" + year + ",month:" + month );
		
		
		String paydetailUrl =  getAllGt15_save_paydetailUrl();
		//获取全月明细
		String responseMsg = "";
		// An empty payload means the scheme had no calculated rows for the period, and the post is
		// skipped.
		String paramJOStrFull =  getFixDetailEntry(ctx, year, month, "FULL", "pgQuAkV5SAislUptF1qRWv/N8rE=");
		
		log.info("savePaydetail.full.paramJOStrFull:" + paramJOStrFull);
		if (!(StringUtils.isEmpty(paramJOStrFull))) {
			
			responseMsg = HttpsReqUtil.postByHttps(paydetailUrl, paramJOStrFull, accessToken);
		}
		
		//获取非全月明细
		
		String paramJOStrPart = getFixDetailEntry(ctx, year, month, "PART", "lKaL/CRQTwahZivNPmnhRP/N8rE=");
		log.info("savePaydetail.part.paramJOStrPart:" + paramJOStrPart);
		if (!(StringUtils.isEmpty(paramJOStrPart))) {
			
			// When both payloads are posted, this reply replaces the full-month one; when neither
			// is posted the method returns the empty string.
			responseMsg = HttpsReqUtil.postByHttps(paydetailUrl, paramJOStrPart, accessToken);
		}
		
		return responseMsg;
	}

	
	
	/**
	 * Collects the ids of calculation rows for one scheme in state 12 for one period. The year and
	 * month are concatenated into the SQL as numbers.
	 */
	private static List<String> getSCmpCalTableFidFullList(Context ctx, int periodyear, int periodmonth) throws BOSException, SQLException 
	{
		
		//全月方案id
		String sql = new StringBuilder("select fid as id from T_HR_SCmpCalTable where fcalschemeid = 'pgQuAkV5SAislUptF1qRWv/N8rE=' and fcalstate = 12 and fperiodyear = ").append(periodyear).append(" and fperiodmonth =").append(periodmonth).toString();
		IRowSet executeQuery = DbUtil.executeQuery(ctx, sql);

		List<String> SCmpCalTableFullFids = new ArrayList<String>();

		// The size check only guards the loop; with no rows the list stays empty rather than null.
		if( executeQuery.size()>0){
			while(executeQuery.next()) {
				
				String id = executeQuery.getString("id");
				SCmpCalTableFullFids.add(id);
			}
		}
		log.info("getSCmpCalTableFidFullList.SCmpCalTableFids.size:" + SCmpCalTableFullFids.size());
		
		return SCmpCalTableFullFids;
	}
	
	
	/**
	 * Runs the same query as the full-month list but with the other scheme id.
	 */
	private static List<String> getSCmpCalTableFidPartList(Context ctx, int periodyear, int periodmonth) throws BOSException, SQLException 
	{
		//非全月方案id
		String sql = new StringBuilder("select fid as id from T_HR_SCmpCalTable where fcalschemeid = 'lKaL/CRQTwahZivNPmnhRP/N8rE=' and fcalstate = 12 and fperiodyear = ").append(periodyear).append(" and fperiodmonth =").append(periodmonth).toString();
		IRowSet executeQuery = DbUtil.executeQuery(ctx, sql);

		List<String> SCmpCalTablePartFids = new ArrayList<String>();

		if( executeQuery.size()>0){
			while(executeQuery.next()) {
				
				String id = executeQuery.getString("id");
				SCmpCalTablePartFids.add(id);
			}
		}
		log.info("getSCmpCalTableFidPartList.SCmpCalTableFids.size:" + SCmpCalTablePartFids.size());
		
		return SCmpCalTablePartFids;
	}
	
	
	/**
	 * Builds the JSON payload for one scheme and period, or returns the empty string when the
	 * query finds no rows. Each row is one employee's calculation record. Each configured pay item
	 * of that row becomes a separate entry carrying the employee's common fields plus
	 * projectNumber, which is the item code, and originalAmount, which is the item value.
	 */
	private static String getFixDetailEntry(Context ctx, int periodyear, int periodmonth, String fullOrPart, String calschemeId) throws SQLException, BOSException 
	{
				
		String staffNo = "";
		String staffName = "";
		String currencyNumber = "";
		String orgNumber = "";
		String idNo = "";
		String positionName = "";
		String userTypeNumber = "";
		String wokerTypeNumber = "";
		String positionNumber = "";
		
		Object rate = null;
		String remark = "";
		
		String paramJOStr = "";
		
		// The two lists are parallel: index i names a column of the calculation table and the item
		// code that column is reported under.
		Map<String, List<String>> keyFieldSnListNumberMap =  getFieldsnList(ctx);
		//薪酬项串
		List<String> fieldSnList = keyFieldSnListNumberMap.get("fieldsnList");
		//薪酬项目code串
		List<String> numberList = keyFieldSnListNumberMap.get("numberList");
		log.info("getFixDetailEntry.fieldSnList.size:" + fieldSnList.size());
		log.info("getFixDetailEntry.numberList.size:" + numberList.size());
		
		String fieldSnStr = getFildSnListStr(fieldSnList);

		// The map is shared across rows, but each row rewrites every item code, so it holds the
		// current row's values. If two items share a code, the later column wins.
		Map<String,Object> snValue = new HashMap<String,Object>();
		
		// The item columns are spliced into the select list after the fixed columns, and the
		// scheme id and period go into the where clause. The left joins keep a calculation row
		// even when person, position or organisation data are missing, and those fields then come
		// back null.
		String sql = new StringBuilder(" select scct.S272 as staffNo ,person2.fname_l2 as staffName ,scct.S62 as currencyNumber,baseUnit.fnumber as orgNumber,scct.S277 as idNo "
				+ " ,position.fnumber as positionName ,employeeClassify.fnumber as userTypeNumber, workerCategory.fnumber as wokerTypeNumber, "
				+ " t1.positionNumber as positionNumber, scct.S259 as remark,scct.S63 as rate, ").append(fieldSnStr).append(" from T_HR_SCmpCalTable scct ")
				
				.append(" left join T_ORG_Position position on position.fid = scct.fpositionid ")
				.append(" left join t_bd_Person person2 on person2.fid = scct.fpersonid ")
				.append(" left join  (select op.fnumber as positionNumber ,pp.fpersonId as ppPersonId from T_HR_PersonPosition  pp\n")
				.append(" left join T_ORG_Position  op on op.fid = pp.fprimarypositionid ").append(" ) t1 on t1.ppPersonId = scct.fpersonId  ")
				.append(" LEFT JOIN T_BD_Currency currency on currency.fid = scct.fcurrencyid ")
				.append(" left join T_ORG_BaseUnit baseUnit on baseUnit.fid =  scct.fadminorgunitid ")
				.append(" LEFT JOIN  T_BD_Person person on person.fid = scct.fpersonId  ")
				.append(" left join  T_HR_EmployeeClassify employeeClassify on employeeClassify.fid = person.CFPersontypeID ")
				
				.append(" left join   T_HR_EmpOrgRelation a  on a.fid=person.fid  AND TO_CHAR(a.FLEFFDT,'YYYY-MM-DD')='2199-12-31' AND a.FASSIGNTYPE=1 ")
				.append(" left join ( ")
				.append(" select x.fid as personId,c.fnumber as dpt_number,c.fname_l1 as dpt_name,b.fnumber as post_number,b.fname_l1 as  ")
				.append(" post_name,b.fisrespposition as isincharge,d.fnumber as ispartjob,e.fnumber as superior_number,e.fname_l1 as superior_name, ")
				.append(" f.fnumber as  position_number,f.fname_l1 as position_l1,f.fname_l2 as position_l2,f.fname_l3 as  ")
				.append(" position_l3,a.CFWorkercategoryID as workercategoryId from t_BD_person x  ")
				.append(" left join   T_HR_EmpOrgRelation a  on x.fid=a.fpersonid  AND TO_CHAR(a.FLEFFDT,'YYYY-MM-DD')='2199-12-31' AND a.FASSIGNTYPE=1  ")
				.append(" left join t_org_position b on a.fpositionid=b.fid ")
				.append(" left join t_org_baseunit c on b.fadminorgunitid=c.fid ")
				.append(" left join CT_MP_Fullorpart d on d.fid = a.CFFtorptID ")
				.append("  left join  T_BD_Person e on e.fid = a.CFLineManagerNameI ")
				.append("  left join T_ORG_Job f on f.fid = b.FJobID ")
				.append("  ) temp on temp.personId = person.fid  ")
				.append(" left join  CT_MP_WorkerCategory workerCategory on workerCategory.fid = temp.workercategoryId  ")
				 
				.append(" where scct.fperiodyear=").append(periodyear).append(" and  scct.fperiodmonth = ").append(periodmonth).append(" and  scct.fcalschemeid = '").append(calschemeId).append("' and fcalstate = 12").toString();

		log.info("getFixDetailEntry.sql:" + sql);
		
		IRowSet executeQuery = DbUtil.executeQuery(ctx, sql);
		
		JSONArray entryentitys = new JSONArray();

		if( executeQuery.size()>0){
			while(executeQuery.next()) {
				
				staffNo = executeQuery.getString("staffNo");
				staffName = executeQuery.getString("staffName");
			    currencyNumber = executeQuery.getString("currencyNumber");
			    orgNumber = executeQuery.getString("orgNumber");
			    idNo = executeQuery.getString("idNo");
			    positionName = executeQuery.getString("positionName");
			    userTypeNumber = executeQuery.getString("userTypeNumber");
			    wokerTypeNumber = executeQuery.getString("wokerTypeNumber");
			    positionNumber = executeQuery.getString("positionNumber");
			    remark = executeQuery.getString("remark");
			    rate = executeQuery.getObject("rate");
				
				for (int i=0; i<fieldSnList.size(); i++) {
					
				  String fieldSn = fieldSnList.get(i);
				  // Reads by the S-prefixed column name, so each name must be in the select list,
				  // which is built from this same list.
				  BigDecimal fieldSnB = executeQuery.getBigDecimal(fieldSn);
				  String number = numberList.get(i);
				  
				  // A null amount is treated as zero, so it is dropped later just like a real
				  // zero.
				  fieldSnB = (fieldSnB == null)?BigDecimal.ZERO:fieldSnB;
				  snValue.put(number,fieldSnB);
				}
				// Every item of the current row becomes a candidate entry, and HashMap iteration
				// order sets the order of entries within a row.
				Iterator<Map.Entry<String, Object>> iterator = snValue.entrySet().iterator();

				while (iterator.hasNext()) {
				    Map.Entry<String, Object> entry = iterator.next();
				    log.info("Key = " + entry.getKey() + ", Value = " + entry.getValue());
				    
				    String projectNumber = entry.getKey();
				    Object originalAmount = entry.getValue();
				    
				    JSONObject entryEntityJO = new JSONObject();
					
					entryEntityJO.put("staffNo", staffNo);
				
					entryEntityJO.put("staffName", staffName);
					//如果是RMB转成对应的CNY
					if ("RMB".equals(currencyNumber)) {
						
						// RMB is reported as CNY. The change stays in currencyNumber, so later
						// items of the same row also see CNY, and the next row reads the value
						// afresh.
						currencyNumber = "CNY";
					}
					entryEntityJO.put("currencyNumber", currencyNumber);
				
					entryEntityJO.put("orgNumber", orgNumber);
					entryEntityJO.put("idNo", idNo);
					entryEntityJO.put("positionName", positionName);
					entryEntityJO.put("userTypeNumber", userTypeNumber);
					entryEntityJO.put("wokerTypeNumber", wokerTypeNumber);
					entryEntityJO.put("positionNumber", positionNumber);
					
					entryEntityJO.put("projectNumber", projectNumber);
					
					//汇率
					entryEntityJO.put("rate", rate);
					///不等于0才传
					if(((BigDecimal) originalAmount).compareTo(BigDecimal.ZERO) == 0) {
						
						// Zero amounts produce no entry; continue moves on to the next item, not
						// the next row.
						continue;
					}
					entryEntityJO.put("originalAmount", originalAmount);
					entryEntityJO.put("remark", remark);
					
					entryentitys.add(entryEntityJO);
				}

			}
			// Reached whenever the query returned rows, even if every amount was zero. In that
			// case entryentity is an empty array and the payload is still posted.
			JSONObject data = new JSONObject();
			// The month is zero-padded to two digits: month 4 gives "2024-04" and month 11 gives
			// "2024-11".
			if(periodmonth>9) {
				
				data.put("period", periodyear + "-" + periodmonth);
			}else {
				
				data.put("period", periodyear + "-0" + periodmonth);
			}
			
			data.put("fullOrPart", fullOrPart);
			data.put("entryentity", entryentitys);

			JSONArray datas = new JSONArray();
			datas.add(data);
			JSONObject paramJO = new JSONObject();
			paramJO.put("data", datas);

			paramJOStr = paramJO.toString();
			
			return paramJOStr;
		}
		return paramJOStr;
	}
	
	
	/**
	 * Reads the pay items chosen in the custom scheme-entry table. Returns two lists under the
	 * keys fieldsnList and numberList, filled in the same row order so their indexes match. Each
	 * fieldsn gets an S prefix to form the calculation-table column name, so fieldsn 101 becomes
	 * S101.
	 */
	private static Map<String, List<String>> getFieldsnList(Context ctx) throws BOSException, SQLException 
	{
		//先从自定义维护的东西里面查出，再查出编码
		String sql = "select item.fieldsn as fieldsn ,item.fnumber as number from  CT_COM_SynSalarySchemeEntry entry left join T_HR_SCmpItem item on item.fid = entry.cfcmpitemid";
		log.info("getFieldsnList.sql:" + sql);
		
		IRowSet executeQuery = DbUtil.executeQuery(ctx, sql);

		String fieldsn = "";
		String number = "";
		List<String> fieldsnList = new ArrayList<String>();
		List<String> numberList = new ArrayList<String>();

		if( executeQuery.size() > 0){
			while(executeQuery.next()) {
				
				fieldsn = executeQuery.getString("fieldsn");
				fieldsnList.add("S" + fieldsn);
				number = executeQuery.getString("number");
				numberList.add(number);
			}
		}
		
		Map<String, List<String>> keyFieldSnListNumberMap = new HashMap<String, List<String>>();
		keyFieldSnListNumberMap.put("fieldsnList", fieldsnList);
		keyFieldSnListNumberMap.put("numberList", numberList);
		
		return keyFieldSnListNumberMap;
	}
	
	
	/**
	 * Joins the column names with commas and no spaces: [S1, S2, S3] gives "S1,S2,S3", and an
	 * empty list gives the empty string.
	 */
	private static String getFildSnListStr(List<String> fieldsnList) 
	{
		String fildSnListStr = "";
		
		for(int i=0;i<fieldsnList.size();i++) {
			
			if(i!=0) {
				fildSnListStr = fildSnListStr + ",";
			}
			
			fildSnListStr = fildSnListStr+fieldsnList.get(i);
		}
		return fildSnListStr;
	}
	
	//将薪酬更新到Erp
	public static String synSalaryToErp(Context ctx, String yearMonth) throws Exception {
		
		// Runs the three calls in the required order, because each needs the token from the one
		// before. Token failures are only logged, and the sequence goes on. The final response
		// text is logged, and the method returns null.
		String appToken = getAppToken(ctx);
		log.info("获取synSalaryToErp.appToken：" + !StringUtils.isEmpty(appToken));
		
		String accessToken = getAccessToken(appToken);
		
		log.info("获取synSalaryToErp.accessToken状态为：" + !StringUtils.isEmpty(accessToken));

		String responseMsg = savePaydetail(ctx, accessToken, yearMonth);
		log.info("获取synSalaryToErp.responseMsg：" + responseMsg);
		
		return null;
	}
	
}
