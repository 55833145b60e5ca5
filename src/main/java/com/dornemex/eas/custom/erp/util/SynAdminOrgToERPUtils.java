/*
 * Pushes administrative org units from the HR tables to the ERP open API in two flows, each with
 * its own stored sync point. synAdminorgToErp gets an app token and then an access token, builds
 * one batch payload of orgs changed in the time window and posts it to the add endpoint.
 * syndminorgBetaToErp does the same token steps, then posts each org number with fisousealup = 1
 * changed in the window to the beta endpoint, one request apiece. Each window comes from explicit
 * caller bounds or from the stored timestamp for the flow's event name, which scheduled runs then
 * advance.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SynAdminOrgToERPUtils {
	private static Logger log = LoggerFactory
			.getLogger(SynSalaryFromErpUtils.class);

    /**
     * Each URL getter overwrites this field with the config's "ierp" value before appending its
     * path; if that entry is missing, the StringBuffer constructor throws NullPointerException.
     */
    private static String ierp = "https://erp.example/kderpdev/ierp";

    /**
     * 
     * @Description 组织类型：创建组织单元地址
     */
    public static String getGt15AdminOrgAddUrl(){
		Properties config = SynPublicUtils.getConfig();
    	ierp = (String) config.get("ierp");
    	// The result is the base plus a fixed path, for example a base ending in "/ierp" gives
    	// ".../ierp/kapi/v2/gt15/base/bos_adminorg/gt15_adminorg_add".
    	StringBuffer method=new StringBuffer(ierp).append("/kapi/v2/gt15/base/bos_adminorg/gt15_adminorg_add");
    	return method.toString();
    }
    
    /**
     * 组织类型：封存组织单元beta版地址
     * @return
     */
    public static String getGt15AdminOrgBetaUrl(){
    	Properties config = SynPublicUtils.getConfig();
    	ierp = (String) config.get("ierp");
    	StringBuffer method=new StringBuffer(ierp).append("/kapi/v2/gt15/base/bos_adminorg/gt15_adminorg_beta");
    	return method.toString();
    }
    
    /**
     * 
     * @Description: 查询时间段内变更的行政组织并构造新增参数对象
     *@param ctx
     *@param startDateStr
     *@param endDateStr
     *@return
     *@throws BOSException
     *@throws SQLException
     */
    private static String getAdminOrgDetailEntry(Context ctx,String startDateStr,String endDateStr) throws BOSException, SQLException{
    	
    	String lastDateZeroTimeStr="";//上次时间戳
    	String noeTimeStr="";//当前时间值
    	
		// Explicit bounds are used only when both are non-empty. If either is blank, both are
		// ignored and the window runs from the stored synAdminOrgToErp time, or from
		// getLastDateZeroTime when none is stored, up to now.
		if (!StringUtils.isEmpty(startDateStr) && !StringUtils.isEmpty(endDateStr)) {
			lastDateZeroTimeStr=startDateStr;
			noeTimeStr=endDateStr;
		}else{
			lastDateZeroTimeStr = SynPublicUtils.getLastUpdateSynTableTimeStrByEvenName(ctx,"synAdminOrgToErp");//上次时间戳
			if(StringUtils.isEmpty(lastDateZeroTimeStr)){
				lastDateZeroTimeStr =SynPublicUtils.getLastDateZeroTime();
			}
			noeTimeStr=SynPublicUtils.getNowTimeStr();
			
		}

    	
    	//正式表
    	String sql=null;
		// An org is selected when it, its layer type or its parent changed in the window, so a
		// change to a parent's number also resends its children, whose payload carries that
		// number. Only rows with fisousealup = 0 are read here. Each range excludes its start and
		// includes its end, so a row stamped exactly at the stored sync time is not read again.
		sql = "select admin.fnumber as number,"+
	            "admin.fname_l1 as name_l1,"+ 
	            "admin.fname_l2 as name_l2,"+
	            "admin.fname_l3 as name_l3,"+
	            "admin.fsimplename as gt15_shortname,"+
	            "admin.fname_l2 as gt15_chinesename ,"+
	            "layerType.fnumber as orgpattern_number,"+
	            "layerType.fname_l1 as orgpattern_name ,"+
	            "admin.fdescription_l1 as fcomment,"+ 
	            "admin2.fnumber as viewparent_number"+ 
            " from t_org_admin admin "+
            " left join T_Org_LayerType   layerType on layerType.fid = admin.flayertypeid "+ 
            " left join t_org_admin admin2 on admin2.fid = admin.fparentid"+ 
            " where admin.fisousealup = 0  "+ 
              " and ("+
              " (admin.flastupdatetime >  ? and  admin.flastupdatetime <=  ? ) "+
              "  or (layerType.flastupdatetime >  ? and  layerType.flastupdatetime <=  ? ) "+
              "  or (admin2.flastupdatetime >  ? and  admin2.flastupdatetime <=  ? )) ";
		log.info("getAdminOrgDetailEntry.sql:"+sql);

		// Timestamp.valueOf accepts only the yyyy-mm-dd hh:mm:ss form and throws
		// IllegalArgumentException otherwise, so caller-supplied bounds must use it. Each bound is
		// passed three times, once per OR branch, filling the six placeholders in start, end
		// order.
		Timestamp startTs = Timestamp.valueOf(lastDateZeroTimeStr);
		Timestamp endTs = Timestamp.valueOf(noeTimeStr);
    	IRowSet executeQuery = DbUtil.executeQuery(ctx, sql,
    			new Object[] { startTs, endTs, startTs, endTs, startTs, endTs });
        JSONArray datas = new JSONArray();
    	String paramJOStr="";
    	// When no row matches, the method returns an empty string. When rows match but all are
    	// skipped, it returns {"data":[]}.
    	if(executeQuery.size()>0){
    		while (executeQuery.next()) {
    			String number = executeQuery.getString("number");
    			String name_l1 = executeQuery.getString("name_l1");
    			String name_l2 = executeQuery.getString("name_l2");
    			String name_l3 = executeQuery.getString("name_l3");
    			String gt15_shortname = executeQuery.getString("gt15_shortname");
    			String gt15_chinesename = executeQuery.getString("gt15_chinesename");
    			String orgpattern_number = executeQuery.getString("orgpattern_number");
    			String orgpattern_name = executeQuery.getString("orgpattern_name");
    			String fcomment = executeQuery.getString("fcomment");
    			String viewparent_number = executeQuery.getString("viewparent_number");
    			
    			JSONArray structures = new JSONArray();
    			JSONObject structure=new JSONObject();
    			// The structure object is built before the parent check but is added only once a
    			// parent number exists, so a skipped row leaves nothing in datas.
    			structure.put("view_number", "01");//组织类型：行政组织视图
    			// 没有上级组织的不同步
    			if(StringUtils.isEmpty(viewparent_number)){
    				continue;
    			}
    			else{
    				structure.put("viewparent_number", viewparent_number);
    			}
    			
    			structures.add(structure);
    			
    			JSONObject data =new JSONObject();
    			data.put("number", number);
    			JSONObject name=new JSONObject();
    			// The three name columns map by position: l1 to en_US, l2 to zh_CN and l3 to
    			// zh_TW. gt15_chinesename is also taken from the l2 column.
    			name.put("en_US", name_l1);
    			name.put("zh_CN", name_l2);
    			name.put("zh_TW", name_l3);
    			data.put("name", name);
    			data.put("gt15_shortname", gt15_shortname);
    			data.put("gt15_chinesename", gt15_chinesename);
    			data.put("orgpattern_name", orgpattern_name);
    			// Layer-type numbers equal to three specific values are replaced with the ERP
    			// codes Group, Company and Dept. Any other number, including null, is sent
    			// unchanged.
    			if("集团".equals(orgpattern_number)){
    				orgpattern_number="Group";
    			}
    			else if("公司".equals(orgpattern_number)){
    				orgpattern_number="Company";
    			}
    			else if("部门".equals(orgpattern_number)){
    				orgpattern_number="Dept";
    			}
    			
    			data.put("orgpattern_number", orgpattern_number);
    			data.put("fcomment", fcomment);
    			data.put("structure", structures);
    			datas.add(data);
    		}
    		JSONObject paramJO=new JSONObject();
    		paramJO.put("data", datas);
    		paramJOStr=paramJO.toString();
    	}
    	
    	return paramJOStr;
    }
    /**
     * 
     * @Description:创建组织单元
     *@param ctx
     *@param accessToken
     *@param startDate
     *@param endDate
     *@return
     *@throws Exception
     */
    public static String gt15_adminorg_add(Context ctx,String accessToken,String startDate,String endDate) throws Exception {
		// Posts whatever getAdminOrgDetailEntry returns, including the empty string when nothing
		// changed, and hands back the raw response text.
		String gt15AdminOrgAddUrl = getGt15AdminOrgAddUrl();
		log.info("SynAdminOrgToERPUtils.gt15_adminorg_add.gt15AdminOrgAddUrl:"+gt15AdminOrgAddUrl);

		//查询上次时间戳值到当前时间戳值之间变更的数据
    	String paramJOStr = getAdminOrgDetailEntry(ctx,startDate,endDate);
		log.info("SynAdminOrgToERPUtils.gt15_adminorg_add.paramJOStr:"+paramJOStr);
		// 调用HTTP方法
		String responseMsg = HttpsReqUtil.postByHttps(gt15AdminOrgAddUrl, paramJOStr, accessToken);
		return responseMsg;
	}
    /**
	 * 同步行政组织到ERP
	 * 
	 * @return
	 * @throws Exception 
	 */
	public static String synAdminorgToErp(Context ctx,String startDate, String endDate) throws Exception {	
		// The sync time is taken before the tokens are fetched and before the query takes its own
		// "now" as its end bound. The stored value is therefore never later than the window just
		// read, and rows changed in that gap are read again on the next run rather than missed.
		String synTimeStr = SynPublicUtils.getNowTimeStr();
		// 根据token 用户名密码获取ierptoken
		String appToken = SynSalaryFromErpUtils.getAppToken(ctx);
		// Only whether the token is null shows in the log; a non-null value is masked.
		log.info("获取synAdminorgToErp.appToken："+(appToken == null ? null : "******"));
		// 根据appToken 获取 accessToken 用于接下来的访问
		String accessToken =SynSalaryFromErpUtils.getAccessToken(appToken);
		log.info("获取synAdminorgToErp.accessToken状态为："+(accessToken == null ? null : "******"));
		// 创建组织单元
		String responseMsg = gt15_adminorg_add(ctx,accessToken,startDate,endDate);

		log.info("synAdminorgToErp.responseMsg："+responseMsg);
		// A scheduled run stores when it began once its changes are pushed; the next window starts there.
		if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
			SynPublicUtils.updateSynTimeTable(ctx,"synAdminOrgToErp",synTimeStr);
		}
		// The response is only logged, and this method returns null on every path that does not
		// throw.
		return null;
	}

	/**
	 * 
	 * @Description:查询时间段内封存的行政组织编码
	 *@param ctx
	 *@param startDateStr
	 *@param endDateStr
	 *@return
	 *@throws BOSException
	 *@throws SQLException
	 */
    public static List<String> getAdminOrgBetaDetailEntry(Context ctx,String startDateStr,String endDateStr) throws BOSException, SQLException{
    	
    	String lastDateZeroTimeStr="";//上次时间戳
    	String noeTimeStr="";//当前时间值
    	
		if (!StringUtils.isEmpty(startDateStr) && !StringUtils.isEmpty(endDateStr)) {
			lastDateZeroTimeStr=startDateStr;
			noeTimeStr=endDateStr;
		}else{
			// Uses its own event name, synAdminOrgBetaToErp, so this window advances independently
			// of the add window.
			lastDateZeroTimeStr = SynPublicUtils.getLastUpdateSynTableTimeStrByEvenName(ctx,"synAdminOrgBetaToErp");//上次时间戳
			if(StringUtils.isEmpty(lastDateZeroTimeStr)){
				lastDateZeroTimeStr =SynPublicUtils.getLastDateZeroTime();
			}
			noeTimeStr=SynPublicUtils.getNowTimeStr();
			
		}

    	
    	//正式表
    	String sql="";
		// Only the org's own update time is checked, using the same start-exclusive, end-inclusive
		// range as the add query.
		sql = " select fnumber as number from  t_org_admin where fisousealup = 1  and "+
		 "(flastupdatetime > ? and  flastupdatetime <=  ?)";
		log.info("getAdminOrgBetaDetailEntry.sql"+sql); 

    	IRowSet executeQuery = DbUtil.executeQuery(ctx, sql,
    			new Object[] { Timestamp.valueOf(lastDateZeroTimeStr), Timestamp.valueOf(noeTimeStr) });
    	// If no row matches, the list stays empty and the caller sends no request.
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
     * 得到参数对象
     * @param number
     * @return
     */
    public static String getParamJOStrByNumber(String number){
    	// Wraps a single number as {"data":{"number":...}}; here data is an object, whereas the
    	// add payload uses an array.
    	JSONObject data =new JSONObject();
		data.put("number", number);
		JSONObject paramJO=new JSONObject();
		paramJO.put("data", data);
		String paramJOStr=paramJO.toString();
		return paramJOStr;
    	
    }

 	/**
	 * 
	 * @Description:逐个同步封存的行政组织到ERP
	 *@param ctx
	 *@param accessToken
	 *@param startDate
	 *@param endDate
	 *@throws Exception
	 */
	public static void synGt15_adminorg_beta(Context ctx,String accessToken,String startDate,String endDate) throws Exception {
		String gt15AdminOrgBetaUrl = getGt15AdminOrgBetaUrl();
		log.info("SynAdminOrgToERPUtils.synGt15_adminorg_beta.gt15AdminOrgBetaUrl:"+gt15AdminOrgBetaUrl);

		// 1、得到封存的组织单元编码
    	List<String> numbers = getAdminOrgBetaDetailEntry(ctx,startDate,endDate);
		log.info("SynAdminOrgToERPUtils.gt15_adminorg_add.numbers:"+numbers.size());
		// 2、逐个同步
		for (String number : numbers) {
			// 2.1、组装接口参数对象
			String paramJOStr = getParamJOStrByNumber(number);
			// 2.2、同步ERP系统
			String responseMsg = HttpsReqUtil.postByHttps(gt15AdminOrgBetaUrl, paramJOStr, accessToken);
			log.info("SynAdminOrgToERPUtils.synGt15_adminorg_beta.responseMsg:"+responseMsg);
		}
	}
	
    /**
	 * 
	 * @Description: 同步封存的行政组织到ERP
	 *@param ctx
	 *@param startDate
	 *@param endDate
	 *@return
	 *@throws Exception
	 */
	public static String syndminorgBetaToErp(Context ctx,String startDate, String endDate) throws Exception {	
		String synTimeStr = SynPublicUtils.getNowTimeStr();
		// 根据token 用户名密码获取ierptoken
		String appToken = SynSalaryFromErpUtils.getAppToken(ctx);
		log.info("获取syndminorgBetaToErp.appToken："+(appToken == null ? null : "******"));
		// 根据appToken 获取 accessToken 用于接下来的访问
		String accessToken =SynSalaryFromErpUtils.getAccessToken(appToken);
		log.info("获取syndminorgBetaToErp.accessToken为："+(accessToken == null ? null : "******"));
		// 同步封存的组织单元
		synGt15_adminorg_beta(ctx,accessToken,startDate,endDate);
		// A scheduled run stores when it began once its sealed orgs are sent; the next window starts there.
		if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
			SynPublicUtils.updateSynTimeTable(ctx,"synAdminOrgBetaToErp",synTimeStr);
		}

		// This line logs only the masked token state, not a response, and the method returns an
		// empty string.
		log.info("syndminorgBetaToErp.responseMsg："+(accessToken == null ? null : "******"));
		return "";
	}
}
