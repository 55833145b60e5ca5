/*
 * Redirects a workflow user to a mobile bill view page for the assignment held in the session.
 * doGet takes the assignment id from the session's assignment map, and getParamMapByAssignId looks
 * up the bill id and process instance id for it in the workflow assignment table. encryptUserInfo
 * supplies the eid, appid and Base64 token parameters that are appended to the target URL before
 * the redirect.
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

public class TestServlet extends HttpServlet {
    private final Logger logger = LoggerFactory.getLogger(TestServlet.class);

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        this.logger.error("into TestServlet.doGet");
        //此url不用，仅做备份
        String url = "http://workflow.example/workflow/main.html?";
        request.getParameter("wfversion");
        String storeEid = request.getParameter("storeEid");
        String assignmentId = "";
        HttpSession session = request.getSession();
        if (session != null) {
            // The session attribute is expected to be a map holding assignmentId; without it,
            // assignmentId stays empty and the lookup below runs with an empty id.
            Map<String, String> assignmentMap = (Map) session.getAttribute("assignment");
            if (assignmentMap != null && assignmentMap.size() > 0) {
                assignmentId = assignmentMap.get("assignmentId");
                this.logger.info("onSuccessfulValidation......assignmentId：" + assignmentId);
            }
        }

        String billId = "";
        String fprocinstid = "";

        try {
            // When no assignment row matches, the map is empty and both values become null, which
            // String.valueOf turns into the text null in the URL, e.g. billID=null.
            Map<String, String> paramMap = this.getParamMapByAssignId(assignmentId);
            billId = paramMap.get("billId");
            fprocinstid = paramMap.get("fprocinstid");
        } catch (BOSException e) {
            this.logger.error("TestServlet.doGet" + e.getMessage());
            // Database failures end the request with a ServletException rather than a redirect.
            throw new ServletException(e.getMessage());
        }

        url = "https://mobile.example/mbos/page/loadPage?path=cmpSubmit88sp1&name=submitbill.editui&lczstype=list"
                + "&billID=" + URLEncoder.encode(String.valueOf(billId), "UTF-8") + "&fprocinstid=" + URLEncoder.encode(String.valueOf(fprocinstid), "UTF-8") + "&operateState=VIEW&lczsapprove=LCZS_APPROVE_KEY" + "&canChangeLanguage=1";
        if (storeEid != null && !"".equals(storeEid) && !"null".equals(storeEid)) {
            url = url.replace("storeEid=STORE_EID", "storeEid=" + URLEncoder.encode(storeEid, "UTF-8"));
        }

        Map<String, String> infoMap = this.encryptUserInfo(request);
        Set<String> keySet = infoMap.keySet();

        // HashMap gives no fixed order, so eid, appid and token may appear in any order in the
        // query string.
        for (String key : keySet) {
            url = url + "&" + key + "=" + URLEncoder.encode(String.valueOf(infoMap.get(key)), "UTF-8");
        }

        url = url.replace("?&", "?");
        // cometype=havedo and the assignment id are always appended last.
        url = url + "&cometype=havedo&assignId" + "=" + URLEncoder.encode(String.valueOf(assignmentId), "UTF-8");
        this.logger.info("OtherAppPortalServlet.doget.url:" + url);
        response.sendRedirect(url);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // POST requests are handled exactly like GET.
        this.doGet(request, response);
    }

    /**
     * Reads param, eid and appid from the request: param is Base64-encoded into token, an absent
     * appid becomes APP_ID, and a missing eid is kept as null, which doGet writes as the text
     * null.
     */
    public Map<String, String> encryptUserInfo(HttpServletRequest request) {
        HashMap<String, String> resultMap = new HashMap<>();
        String param = request.getParameter("param");
        String eid = request.getParameter("eid");
        String appid = request.getParameter("appid");
        String token = "";

        try {
            // Encoding errors are logged and leave token empty, so the redirect still happens.
            token = encrypt_Base64(param);
        } catch (Exception e) {
            this.logger.error("encryptUserInfo encrypt_Base64 Exception" + e.getMessage());
            e.printStackTrace();
        }

        this.logger.info("encryptUserInfo.token generated, empty: " + StringUtils.isEmpty(token));
        resultMap.put("eid", eid);
        resultMap.put("appid", appid == null ? "APP_ID" : appid);
        resultMap.put("token", token);
        return resultMap;
    }

    /**
     * Null or empty input gives an empty string; otherwise the UTF-8 bytes are Base64-encoded,
     * e.g. ab becomes YWI=.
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
     * Runs a parameterized query on t_wfr_assign as administrator under the configured data center
     * and locale; each of the two config reads reloads the properties file.
     */
    private Map<String, String> getParamMapByAssignId(String assignId) throws BOSException {
        Map<String, String> paramMap = new HashMap<>();
        String dataCenter = ConfigAddressServletUtil.getProperty("dataCenter");
        String locale = ConfigAddressServletUtil.getProperty("locale");
        Context ctx = CloudParamUtil.getContext(dataCenter, locale, "administrator");
        String sql = "select fbizobjid as billId,fprocinstid from t_wfr_assign where fassignid = ?";
        String billId = "";
        String fprocinstid = "";

        try {
            IRowSet result = DbUtil.executeQuery(ctx, sql, new Object[]{assignId});

            // If several rows match, later rows overwrite earlier ones, so the last row's values
            // are returned.
            while (result.next()) {
                billId = result.getString("billId");
                fprocinstid = result.getString("fprocinstid");
                paramMap.put("billId", billId);
                paramMap.put("fprocinstid", fprocinstid);
            }

            return paramMap;
        } catch (SQLException e) {
            // SQL errors are wrapped in BOSException for doGet to convert.
            throw new BOSException(e);
        }
    }
}
