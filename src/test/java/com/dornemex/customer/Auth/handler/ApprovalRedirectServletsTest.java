/*
 * Tests how UserEasAuthServlet and TestServlet redirect a signed-on user to a mobile approval
 * page, checking the 302 Location for each seeded assignment and the URL encoding of the values it
 * carries, and reads a configuration property from many threads at once.
 */
package com.dornemex.customer.Auth.handler;

import static org.junit.Assert.assertEquals;

import com.dornemex.eas.util.app.DbUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ApprovalRedirectServletsTest
{
    private static SignOnWebApp web;

    @BeforeClass
    public static void start() throws Exception
    {
        web = new SignOnWebApp("approvalredirects");
        // A1's business object id holds + and = so that their encoding shows up; only A1's
        // activity and process definitions (AD1, PD1) match the mobile workflow row, and A2's
        // (AD9, PD9) do not.
        DbUtil.execute(web.ctx, "INSERT INTO T_WFR_Assign (FAssignID, FBizObjID, FProcInstID, FActDefID, FProcDefID)"
                + " VALUES ('A1', 'BILL+1==', 'PI1', 'AD1', 'PD1'), ('A2', 'BILL2', 'PI2', 'AD9', 'PD9');"
                + "INSERT INTO T_WFR_MBOS_WORKFLOW (url, actDefId, procdefid)"
                + " VALUES ('https://mobile.example/mbos/page/loadPage?path=cmpApprove&name=approve.editui', 'AD1', 'PD1')");
    }

    @AfterClass
    public static void stop() throws Exception
    {
        web.stop();
    }

    /**
     * Fails unless the answer is a 302 and returns its Location; call does not follow redirects.
     */
    private static String redirect(String pathAndQuery) throws Exception
    {
        HttpURLConnection c = web.call(pathAndQuery, null);
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    @Test
    public void workflowWithMobilePageRedirectsToItsWorkflowUrl() throws Exception
    {
        // The mobile row's page turns into its getWorkflowUrl form with the row's path and name,
        // the encoded bill id, the process instance, appid APP_ID when the request sends none, and
        // cometype havedo.
        assertEquals("https://mobile.example/mbos/mbosw/getWorkflowUrl?path=cmpApprove&name=approve.editui"
                        + "&billID=BILL%2B1%3D%3D&fprocinstid=PI1&operateState=VIEW&lczsapprove=LCZS_APPROVE_KEY&canChangeLanguage=1"
                        + "&eid=EID1&appid=APP_ID&token=RTEyMzQ1&cometype=havedo&assignId=A1",
                redirect("/UserEasAuthServlet?assignmentId=A1&param=E12345&eid=EID1"));
    }

    @Test
    public void workflowWithoutMobilePageRedirectsToFixedApprovalPage() throws Exception
    {
        assertEquals("https://mobile.example/mbos/page/loadPage?storeEid=S9&path=lczs2&name=approveui.navui"
                        + "&eid=EID1&appid=APP7&token=RTEyMzQ1&cometype=todo&assignId=A2",
                redirect("/UserEasAuthServlet?assignmentId=A2&param=E12345&eid=EID1&appid=APP7&storeEid=S9"));
    }

    @Test
    public void valuesPutInTheRedirectAreUrlEncoded() throws Exception
    {
        // The = in storeEid and the & in eid are decoded by the server and encoded again in the
        // Location; param E1234 yields a token ending in an encoded =.
        assertEquals("https://mobile.example/mbos/page/loadPage?storeEid=S%3D9&path=lczs2&name=approveui.navui"
                        + "&eid=EID%261&appid=APP7&token=RTEyMzQ%3D&cometype=todo&assignId=A2",
                redirect("/UserEasAuthServlet?assignmentId=A2&param=E1234&eid=EID%261&appid=APP7&storeEid=S%3D9"));
    }

    @Test
    public void concurrentRequestsAllReadTheConfiguration() throws Exception
    {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<String>> reads = new ArrayList<>();
        // 2000 reads over 4 threads; each read must see locale l2.
        for (int i = 0; i < 2000; i++) {
            reads.add(pool.submit(() -> ConfigAddressServletUtil.getProperty("locale")));
        }
        for (Future<String> read : reads) {
            assertEquals("l2", read.get());
        }
        pool.shutdown();
    }

    @Test
    public void testServletRedirectsToCompensationBillView() throws Exception
    {
        // TestServlet sends A1 to the compensation bill page with lczstype=list instead of to the
        // workflow URL.
        assertEquals("https://mobile.example/mbos/page/loadPage?path=cmpSubmit88sp1&name=submitbill.editui&lczstype=list"
                        + "&billID=BILL%2B1%3D%3D&fprocinstid=PI1&operateState=VIEW&lczsapprove=LCZS_APPROVE_KEY&canChangeLanguage=1"
                        + "&eid=EID1&appid=APP_ID&token=RTEyMzQ1&cometype=havedo&assignId=A1",
                redirect("/TestServlet?assignmentId=A1&param=E12345&eid=EID1"));
    }
}
