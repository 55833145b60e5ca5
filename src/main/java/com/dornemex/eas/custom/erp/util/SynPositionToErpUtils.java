/*
 * Pushes HR positions to the ERP open API in two flows, each with its own stored sync point.
 * synPostionToErp gets an app token and then an access token, gathers positions whose own row,
 * department or superior position changed in the window into one batch payload, and posts it to
 * the add endpoint, skipping the call when nothing changed. synPositionDisableToErp does the same
 * token steps, then posts each position number with fdeletedstatus = 2 changed in the window to
 * the disable endpoint, one request apiece. Each window comes from explicit caller bounds or from
 * the stored timestamp for the flow's event name.
 */
package com.dornemex.eas.custom.erp.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.qing.util.StringUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SynPositionToErpUtils {
	
	 private static Logger log = LoggerFactory.getLogger(SynPositionToErpUtils.class);
    /**
     * Each URL getter overwrites this field with the config's "ierp" value before appending its
     * path; a missing entry makes the StringBuffer constructor throw NullPointerException.
     */
    private static String ierp = "https://erp.example/kderpdev/ierp";

	 /**年-月-日*/
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Produces the yyyy-MM-dd HH:mm:ss form that Timestamp.valueOf can parse back into a query
	 * bound.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   
    public static String getGt15BosPositionAddUrl(){
		Properties config = SynPublicUtils.getConfig();
    	ierp = (String) config.get("ierp");
    	StringBuffer method=new StringBuffer(ierp).append("/kapi/v2/gt15/base/bos_position/gt15_bos_position_add");
    	return method.toString();
    }
    

	public static String getBosPositionDisableUrl() {
		Properties config = SynPublicUtils.getConfig();
		ierp = (String) config.get("ierp");
		StringBuffer method = new StringBuffer(ierp)
				.append("/kapi/v2/gt15/base/bos_position/gt15_bos_position_disable");
		return method.toString();
	}
 	/**
 	 * 同步岗位到ERP
 	 * 
 	 * @throws Exception 
 	 */
 	public static void synPostionToErp(Context ctx,String startDate, String endDate) throws Exception {	
 		// Captured before the tokens and before the query's own end bound, so the stored
 		// SynPosition time is never later than the window just read; rows changed in between are
 		// sent again on the next run rather than skipped.
 		String synTimeStr = SynPublicUtils.getNowTimeStr();
 		// 根据token 用户名密码获取ierptoken
 		String appToken = SynSalaryFromErpUtils.getAppToken(ctx);
 		log.info("synPostionToErp.appToken："+(appToken == null ? null : "******"));
 		// 根据appToken 获取 accessToken 用于接下来的访问
 		String accessToken =SynSalaryFromErpUtils.getAccessToken(appToken);
 		log.info("synPostionToErp.accessToken状态为："+(accessToken == null ? null : "******"));
 		// HR系统推送岗位
 		gt15_bos_position_add(ctx,accessToken,startDate,endDate);
 		// A scheduled run stores when it began once its changes are pushed; the next window starts there.
 		if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
 			// The key SynPosition matches the one read in getBosPositionDetailEntry, which is what
 			// links each scheduled window to the end of the previous one.
 			SynPublicUtils.updateSynTimeTable(ctx,"SynPosition",synTimeStr);
 		}
 	}
    /**
	 * 
	 * @Description:HR禁用岗位同步到ERP
	 *@return
	 *@throws Exception
	 */
	public static String synPositionDisableToErp(Context ctx,String startDate,String endDate) throws Exception {
		// Taken before the disable query fixes its own end bound, so the stored synPositionDisable
		// time never passes the window just read.
		String synTimeStr = SynPublicUtils.getNowTimeStr();
		// 根据token 用户名密码获取ierptoken
		String appToken = SynSalaryFromErpUtils.getAppToken(ctx);
		log.info("SynPositionToErpUtils.appToken："+(appToken == null ? null : "******"));
		// 根据appToken 获取 accessToken 用于接下来的访问
		String accessToken =SynSalaryFromErpUtils.getAccessToken(appToken);
		log.info("SynPositionToErpUtils.accessToken为："+(accessToken == null ? null : "******"));
		// 禁用岗位
		bosPositionDisable(ctx,accessToken,startDate,endDate);
		// A scheduled run stores when it began once its positions are disabled; the next window starts there.
		if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
			SynPublicUtils.updateSynTimeTable(ctx,"synPositionDisable",synTimeStr);
		}

		// Logs only the masked token state. The responses for each position are not kept, and the
		// method returns an empty string.
		log.info("SynPositionToErpUtils.responseMsg："+(accessToken == null ? null : "******"));
		return "";
	}


	public static String gt15_bos_position_add(Context ctx,String accessToken,String startDate,String endDate) throws Exception {
		String bosPiositionAddUrl = getGt15BosPositionAddUrl();
		log.info("SynPositionToErpUtils.gt15_bos_position_add.gt15BosPositionAddUrl:"+bosPiositionAddUrl);

		//查询上次时间戳值到当前时间戳值之间变更的数据
    	String paramJOStr = getBosPositionDetailEntry(ctx,startDate,endDate);
		log.info("SynPositionToErpUtils.gt15_adminorg_add.paramJOStr:"+paramJOStr);
		// An empty payload means no position matched, so no request is sent and an empty string is
		// returned. Every matched row is added to datas, so a matched window always yields a
		// non-empty payload.
		if(StringUtils.isEmpty(paramJOStr)){
			return "";
		}
		// 调用HTTP方法
		String responseMsg = HttpsReqUtil.postByHttps(bosPiositionAddUrl, paramJOStr, accessToken);
		return responseMsg;
	}
	
	public static void bosPositionDisable(Context ctx,String accessToken,String startDate,String endDate) throws Exception {
		String gtBosPositionDisableUrl = getBosPositionDisableUrl();
		log.info("SynPositionToErpUtils.bosPositionDisable.gtBosPositionDisableUrl:"+gtBosPositionDisableUrl);

		// 1、找出要禁用的岗位
    	List<String> numbers = getBosPositionDisableDetailEntry(ctx,startDate,endDate);
		log.info("SynPositionToErpUtils.bosPositionDisable.numbers:"+numbers.size());
		// 2、逐个禁用
		for (String number : numbers) {
			// 2.1、组装接口参数对象
			String paramJOStr = getParamJOStrByNumber(number);
			// 2.2、同步ERP系统
			HttpsReqUtil.postByHttps(gtBosPositionDisableUrl, paramJOStr, accessToken);
		}
	}

	/**
	 * 得到参数对象
	 * 
	 * @param number
	 * @return
	 */
	public static String getParamJOStrByNumber(String number) {
		// Builds the same {"data":{"number":...}} shape as the org beta payload, with data as a
		// single object.
		JSONObject data = new JSONObject();
		data.put("number", number);
		JSONObject paramJO = new JSONObject();
		paramJO.put("data", data);
		String paramJOStr = paramJO.toString();
		return paramJOStr;
	}
	/**
	 * 
	 * @Description: 获取 HR 禁用岗位编码
	 *@param ctx
	 *@param startDateStr
	 *@param endDateStr
	 *@return
	 *@throws BOSException
	 *@throws SQLException
	 */
	public static List<String> getBosPositionDisableDetailEntry(Context ctx,String startDateStr,String endDateStr) throws BOSException, SQLException{

    	String lastDateZeroTimeStr="";//上次时间戳
    	String noeTimeStr="";//当前时间值
		
		// Both bounds must be non-empty to be used. Otherwise the window runs from the stored
		// synPositionDisable time, or from getLastDateZeroTime if none is stored, up to now.
		if (!StringUtils.isEmpty(startDateStr) && !StringUtils.isEmpty(endDateStr)) {
			lastDateZeroTimeStr=startDateStr;
			noeTimeStr=endDateStr;
		}else{
			lastDateZeroTimeStr = SynPublicUtils.getLastUpdateSynTableTimeStrByEvenName(ctx,"synPositionDisable");//上次时间戳
			if(StringUtils.isEmpty(lastDateZeroTimeStr)){
				lastDateZeroTimeStr =SynPublicUtils.getLastDateZeroTime();
			}
			noeTimeStr=SynPublicUtils.getNowTimeStr();
			
		}

		// Only the position's own update time is tested, excluding the start bound and including
		// the end bound.
		String sql = " select fnumber as number from T_ORG_Position where fdeletedstatus = 2  and " +
		" (flastupdatetime> ? and  flastupdatetime <=  ?)";
		log.info("getBosPositionDisableDetailEntry.sql"+sql); 

    	IRowSet executeQuery = DbUtil.executeQuery(ctx, sql,
    			new Object[] { Timestamp.valueOf(lastDateZeroTimeStr), Timestamp.valueOf(noeTimeStr) });
    	List<String> numbers = new ArrayList<>();
    	if(executeQuery.size()>0){
    		while (executeQuery.next()) {
    			String number = executeQuery.getString("number");
    			numbers.add(number);
    		}
    	}
		return numbers;
	}
	/**
	 * 得到事件的上次同步时间戳
	 * @param evenName
	 * @return
	 * @throws BOSException
	 * @throws SQLException
	 */
	private static String getLastUpdateSynTableTimeStrByEvenName(Context ctx,String evenName) throws BOSException, SQLException {
		// If several rows share the event name, the loop keeps the last one read. With no row or a
		// null value, the result is an empty string.
		String sql="select event_timestamp as evenTimeStamp from T_HR_SynTimeTable where event_name = ?";
		IRowSet executeQuery = DbUtil.executeQuery(ctx,sql,new Object[] { evenName });
		
		Date evenTimeStamp=null;
        if(executeQuery.size() > 0){
            while (executeQuery.next()) {
            	 evenTimeStamp =executeQuery.getDate("evenTimeStamp");

            }
        }
        String lastUpdateTimeStr="";
		if(evenTimeStamp!=null){
			 lastUpdateTimeStr= dateFormat.format(evenTimeStamp);
		}
        
		
		return lastUpdateTimeStr;
	}
	/**
	 * 
	 * @Description: 得到现在时间
	 *@return
	 */
	private static String getNowTimeStr() {
		Date noeDate=new Date();
		String noeTimeStr=dateFormat.format(noeDate);
		return noeTimeStr;
	}
	/**
	 * 
	 * @Description: 查询时间段内变更的岗位并构造参数对象
	 *@param ctx
	 *@return
	 *@throws BOSException
	 *@throws SQLException
	 */
	private static String getBosPositionDetailEntry(Context ctx,String startDateStr,String endDateStr) throws BOSException, SQLException{
		
    	String lastDateZeroTimeStr="";//上次时间戳
    	String noeTimeStr="";//当前时间值
		
		if (!StringUtils.isEmpty(startDateStr) && !StringUtils.isEmpty(endDateStr)) {
			lastDateZeroTimeStr=startDateStr;
			noeTimeStr=endDateStr;
		}else{
			// Reads SynPosition, the same key that synPostionToErp writes after a scheduled run.
			lastDateZeroTimeStr = SynPublicUtils.getLastUpdateSynTableTimeStrByEvenName(ctx,"SynPosition");//上次时间戳
			if(StringUtils.isEmpty(lastDateZeroTimeStr)){
				lastDateZeroTimeStr =SynPublicUtils.getLastDateZeroTime();
			}
			noeTimeStr=SynPublicUtils.getNowTimeStr();
		}

    	
    	//正式表
    	String sql="";;
		// A position is picked when it, its department or its superior position changed in the
		// window, so renumbering a department resends its positions with the new dpt_number. There
		// is no deleted-status filter, so positions with fdeletedstatus = 2 can appear here as
		// well.
		sql = "/*dialect*/select position.fnumber as  number ,"+ 
            "position.fname_l1, "+ 
            "position.fname_l2,"+
            "position.fname_l3,"+ 
            "admin.fnumber as dpt_number,"+ 
            "position2.fnumber as superiorposition_number,"+ 
            "position.fdescription_l1 as description_l1,"+ 
            "position.fdescription_l2 as description_l2,"+ 
            "position.fdescription_l3 as description_l3,"+ 
            "position.fisRespPosition isRespPosition "+ 
            "from T_ORG_Position position  left join T_org_admin admin on admin.fid = position.fadminorgunitid"+ 
            " left join T_ORG_Position position2 on position2.fid = position.fparentid  "+
            "where ( "+ 
              " (position.flastupdatetime >  ? and  position.flastupdatetime <=  ? )"+ 
              " or   (admin.flastupdatetime >  ? and  admin.flastupdatetime <=  ? )"+
              " or (position2.flastupdatetime >  ? and  position2.flastupdatetime <=  ? )) ";
		log.info("getBosPositionDetailEntry.sql:"+sql);

		// Each bound is passed three times, once per OR branch, filling the six placeholders in
		// start, end order. Timestamp.valueOf throws IllegalArgumentException for any bound not in
		// yyyy-mm-dd hh:mm:ss form.
		Timestamp startTs = Timestamp.valueOf(lastDateZeroTimeStr);
		Timestamp endTs = Timestamp.valueOf(noeTimeStr);
    	IRowSet executeQuery = DbUtil.executeQuery(ctx, sql,
    			new Object[] { startTs, endTs, startTs, endTs, startTs, endTs });
        JSONArray datas = new JSONArray();
    	String paramJOStr="";
    	if(executeQuery.size()>0){
    		while (executeQuery.next()) {
    			String number = executeQuery.getString("number");
    			String name_l1 = executeQuery.getString("fname_l1");
    			String name_l2 = executeQuery.getString("fname_l2");
    			String name_l3 = executeQuery.getString("fname_l3");
    			String dpt_number = executeQuery.getString("dpt_number");
    			String superiorposition_number  = executeQuery.getString("superiorposition_number");
    			String description_l1 = executeQuery.getString("description_l1");
    			String description_l2 = executeQuery.getString("description_l2");
    			String description_l3 = executeQuery.getString("description_l3");
    			// fisRespPosition is read as a boolean and sent to the ERP as ismainposition.
    			boolean isRespPosition = executeQuery.getBoolean("isRespPosition");
    			log.info("getBosPositionDetailEntry.isRespPosition:"+isRespPosition);

    			JSONObject data =new JSONObject();
    			data.put("number", number);
    			JSONObject name=new JSONObject();
    			// The three name columns map by position: fname_l1 to en_US, fname_l2 to zh_CN and
    			// fname_l3 to zh_TW.
    			name.put("en_US", name_l1);
    			name.put("zh_CN", name_l2);
    			name.put("zh_TW", name_l3);
    			data.put("name", name);
    			data.put("dpt_number", dpt_number);
    			data.put("superiorposition_number", superiorposition_number);
    			data.put("ismainposition", isRespPosition);
    			datas.add(data);
    		}
    		JSONObject paramJO=new JSONObject();
    		paramJO.put("data", datas);
    		paramJOStr=paramJO.toString();
    	}
    	
    	return paramJOStr;
	}
	
}
