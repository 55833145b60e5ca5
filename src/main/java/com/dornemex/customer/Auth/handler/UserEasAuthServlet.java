/*
 * Redirects a workflow user either to the mobile page configured for the workflow of the
 * assignment held in the session, or to a fixed approval navigation page when none is configured.
 * doGet takes the assignment id from the session, and getParamMapByAssignId reads the bill,
 * process instance, activity definition and process definition ids for it. getUrlByWorkflow then
 * looks up a base URL by the activity and process definition ids. A query fragment with the bill,
 * process instance, user info and assignment parameters is appended to that base URL, with
 * encryptUserInfo supplying eid, appid and a Base64 token. Both lookups run under the configured
 * data center and locale.
 */
package com.dornemex.customer.Auth.handler;

import com.aliyun.odps.utils.StringUtils;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.cp.eip.sso.util.CloudParamUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.io.IOException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserEasAuthServlet extends HttpServlet {
    private final Logger logger = LoggerFactory.getLogger(UserEasAuthServlet.class);

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        this.logger.error("into TestServlet.doGet");
        //此url不用，仅做备份
        String url = "http://workflow.example/workflow/main.html?";
        request.getParameter("wfversion");
        String storeEid = request.getParameter("storeEid");
        String assignmentId = "";
        HttpSession session = request.getSession();
        if (session != null) {
            // Without an assignment map in the session, assignmentId stays empty and both lookups
            // run with empty or missing ids.
            Map<String, String> assignmentMap = (Map) session.getAttribute("assignment");
            if (assignmentMap != null && assignmentMap.size() > 0) {
                assignmentId = assignmentMap.get("assignmentId");
                this.logger.info("onSuccessfulValidation......assignmentId：" + assignmentId);
            }
        }

        String billId = "";
        String procinstId = "";
        String actdefId = "";
        String procdefId = "";

        try {
            // An unmatched assignment gives an empty map, so all four ids become null.
            Map<String, String> paramMap = this.getParamMapByAssignId(assignmentId);
            billId = paramMap.get("billId");
            procinstId = paramMap.get("procinstId");
            actdefId = paramMap.get("actdefId");
            procdefId = paramMap.get("procdefId");
        } catch (BOSException e) {
            this.logger.error("TestServlet.doGet" + e.getMessage());
            throw new ServletException(e.getMessage());
        }

        // Only a non-empty bill id is encoded, using the single-argument URLEncoder.encode, which
        // uses the platform default charset; a null id reaches the URL as the text null.
        if (!StringUtils.isEmpty(billId)) {
            billId = URLEncoder.encode(billId);
        }

        // url is a query fragment that starts with &, built to be appended to the workflow base
        // URL found below.
        url = "&billID=" + billId + "&fprocinstid=" + URLEncoder.encode(String.valueOf(procinstId), "UTF-8")
                + "&operateState=VIEW&lczsapprove=LCZS_APPROVE_KEY&canChangeLanguage=1";
        if (storeEid != null && !"".equals(storeEid) && !"null".equals(storeEid)) {
            url = url.replace("storeEid=STORE_EID", "storeEid=" + URLEncoder.encode(storeEid, "UTF-8"));
        }

        Map<String, String> infoMap = null;

        try {
            // This encryptUserInfo throws ServletException on an encoding failure instead of
            // returning an empty token.
            infoMap = this.encryptUserInfo(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Set<String> keySet = infoMap.keySet();

        for (String key : keySet) {
            url = url + "&" + key + "=" + URLEncoder.encode(String.valueOf(infoMap.get(key)), "UTF-8");
        }

        url = url.replace("?&", "?");
        url = url + "&cometype=havedo&assignId" + "=" + URLEncoder.encode(String.valueOf(assignmentId), "UTF-8");
        String urlR = "";

        try {
            urlR = this.getUrlByWorkflow(actdefId, procdefId);
        } catch (BOSException e) {
            this.logger.error("TestServlet.getUrlByWorkflow" + e.getMessage());
            throw new ServletException(e.getMessage());
        }

        // Empty or null means no T_WFR_MBOS_WORKFLOW row exists for this activity and process
        // definition pair.
        if (StringUtils.isEmpty(urlR)) {
            urlR = "https://mobile.example/mbos/page/loadPage?storeEid=STORE_EID&path=lczs2&name=approveui.navui";
            if (storeEid != null && !"".equals(storeEid) && !"null".equals(storeEid)) {
                // The template carries the placeholder storeEid=STORE_EID, which stays in the URL
                // when storeEid is absent, empty or the text null.
                urlR = urlR.replace("storeEid=STORE_EID", "storeEid=" + URLEncoder.encode(storeEid, "UTF-8"));
            }

            for (String key : keySet) {
                urlR = urlR + "&" + key + "=" + URLEncoder.encode(String.valueOf(infoMap.get(key)), "UTF-8");
            }

            urlR = urlR.replace("?&", "?");
            urlR = urlR + "&cometype=todo&assignId" + "=" + URLEncoder.encode(String.valueOf(assignmentId), "UTF-8");
            this.logger.info("静态列的显示地址:OtherAppPortalServlet.doget.urlR:" + urlR);
        } else {
            // Example: a stored base URL ending in page/loadPage?x=1 becomes one ending in
            // mbosw/getWorkflowUrl?x=1&billID=...&fprocinstid=..., since the fragment is appended
            // first and the path segment is rewritten afterwards.
            urlR = urlR + url;
            urlR = urlR.replace("page/loadPage", "mbosw/getWorkflowUrl");
            this.logger.info("动态态列的显示地址:OtherAppPortalServlet.doget.urlR:" + urlR);
        }

        this.logger.info("OtherAppPortalServlet.doget.url:" + urlR);
        response.sendRedirect(urlR);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // POST is handled exactly like GET.
        this.doGet(request, response);
    }

    /**
     * Builds the eid, appid and token parameters: param is Base64-encoded into token, appid
     * defaults to APP_ID when absent, and eid is kept even when null.
     */
    public Map<String, String> encryptUserInfo(HttpServletRequest request) throws ServletException {
        HashMap<String, String> resultMap = new HashMap<>();
        String param = request.getParameter("param");
        String eid = request.getParameter("eid");
        String appid = request.getParameter("appid");
        String token = "";

        try {
            token = encrypt_Base64(param);
        } catch (Exception e) {
            this.logger.error("encryptUserInfo encrypt_Base64 Exception" + e.getMessage());
            throw new ServletException(e.getMessage());
        }

        this.logger.info("encryptUserInfo.token generated, empty: " + StringUtils.isEmpty(token));
        resultMap.put("eid", eid);
        resultMap.put("appid", appid == null ? "APP_ID" : appid);
        resultMap.put("token", token);
        return resultMap;
    }

    /**
     * Null or empty input yields an empty string; otherwise the UTF-8 bytes are Base64-encoded,
     * e.g. ab gives YWI=.
     */
    private static String encrypt_Base64(String str) throws Exception {
        if (StringUtils.isEmpty(str)) {
            return "";
        } else {
            String result = Base64.getEncoder().encodeToString(str.getBytes("UTF-8"));
            return result;
        }
    }

    /**
     * Queries t_wfr_assign by assignment id as administrator, and the column aliases are the keys
     * doGet reads; each config read reloads the properties file.
     */
    private Map<String, String> getParamMapByAssignId(String assignId) throws BOSException {
        Map<String, String> paramMap = new HashMap<>();
        String dataCenter = ConfigAddressServletUtil.getProperty("dataCenter");
        String locale = ConfigAddressServletUtil.getProperty("locale");
        Context ctx = CloudParamUtil.getContext(dataCenter, locale, "administrator");
        String sql = "select fbizobjid as billId,fprocinstid as procinstId,factdefid as actdefId,fprocdefid as procdefId"
                + " from t_wfr_assign where fassignid = ?";
        this.logger.info("UserEasAuthServlet.getParamMapByAssignId.sql:" + sql);
        String billId = "";
        String procinstId = "";
        String actdefId = "";
        String procdefId = "";

        try {
            IRowSet result = DbUtil.executeQuery(ctx, sql, new Object[]{assignId});

            // With several matching rows the last one wins; with none the map stays empty.
            while (result.next()) {
                billId = result.getString("billId");
                procinstId = result.getString("procinstId");
                actdefId = result.getString("actdefId");
                procdefId = result.getString("procdefId");
                paramMap.put("billId", billId);
                paramMap.put("procinstId", procinstId);
                paramMap.put("actdefId", actdefId);
                paramMap.put("procdefId", procdefId);
            }

            return paramMap;
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }

    /**
     * Returns the url column of the last T_WFR_MBOS_WORKFLOW row matching both ids, or an empty
     * string when none matches; SQL errors become BOSException.
     */
    private String getUrlByWorkflow(String actdefId, String procdefId) throws BOSException {
        String dataCenter = ConfigAddressServletUtil.getProperty("dataCenter");
        String locale = ConfigAddressServletUtil.getProperty("locale");
        Context ctx = CloudParamUtil.getContext(dataCenter, locale, "administrator");
        String sql = " SELECT url FROM T_WFR_MBOS_WORKFLOW where actDefId = ?" + " and procdefid"
                + " = ?";
        this.logger.info("UserEasAuthServlet.getUrlByWorkflow.sql:" + sql);
        String url = "";

        try {
            IRowSet result = DbUtil.executeQuery(ctx, sql, new Object[]{actdefId, procdefId});

            while (result.next()) {
                url = result.getString("url");
            }

            return url;
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }
}
