/*
 * Tests three worktime facades: overtime workflow mails, reminders for idle assignments, and
 * notices about resigned approvers. All three read the one database that MessagesFixture seeds
 * once per class. The outbox is emptied before each test, so each assertion sees only the messages
 * from that test. Because the database persists across the class, rows a test adds are deleted in
 * a finally block, even when the facade call throws.
 */
package com.dornemex.eas.custom.facade.worktime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.utils.MessagesFixture;
import com.dornemex.eas.util.app.DbUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorktimeFacadesTest
{
    /**
     * Opened once in seed() and shared by every test in the class.
     */
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = MessagesFixture.open("worktime");
    }
    @Before
    public void emptyOutbox() throws Exception
    {
        MessagesFixture.clear(ctx);
    }

    @Test
    public void overtimeApproversGetTheWorkflowMail() throws Exception
    {
        // a second pending overtime bill, Ann's, also for Di (who has none of her own)
        DbUtil.execute(ctx, "INSERT INTO T_HR_ATS_OverTimeBill (FID, FProposer, FApplyDate, FBillState) VALUES ('ot2', 'p1', GETDATE(), 1);"
                + "INSERT INTO T_WFR_Assign (FAssignID, FPersonUserID, FBizObjID) VALUES ('as10', 'u4', 'ot2');"
                + "INSERT INTO T_BAS_AssignRead (FID, FAssignID, FBosType) VALUES ('ar10', 'as10', 'C46A580E')");
        try {
            // Expects one mail per pending assignment: the seed's own and ot2's, both sent to u4's
            // person. Each subject names the proposer of its bill.
            WorktimeFacdeFactory.getLocalInstance(ctx)._becomeWork();
        }
        finally {
            DbUtil.execute(ctx, "DELETE FROM T_BAS_AssignRead WHERE FID = 'ar10'; DELETE FROM T_WFR_Assign WHERE FAssignID = 'as10';"
                    + "DELETE FROM T_HR_ATS_OverTimeBill WHERE FID = 'ot2'");
        }
        // one mail per assignment, titled with the bill's proposer
        assertEquals("[mail di@corp.example | Workflow Ann Lee Overtime Approval Form awaiting your approval,"
                + " mail di@corp.example | Workflow Bo Chen Overtime Approval Form awaiting your approval]", MessagesFixture.outbox(ctx).toString());
        // The mail body is HTML and is expected to link to the HR site.
        assertTrue(MessagesFixture.bodies(ctx, "di@corp.example").get(0).contains("<a href=\"https://hr.example/shr\">"));
    }
    @Test
    public void assignmentsIdleOverTwoDaysRemindTheirPersonOnce() throws Exception
    {
        // a second idle assignment of Ann's, and an idle one of Cy's (no email)
        DbUtil.execute(ctx, "INSERT INTO T_WFR_Assign (FAssignID, FPersonEmpID, FPersonEmpName_l1, FLastStateTime) VALUES"
                + " ('as8', 'p1', 'Ann Lee', DATEADD(day, -9, GETDATE())), ('as9', 'p3', 'Cy Wu', DATEADD(day, -9, GETDATE()));"
                + "INSERT INTO T_BAS_AssignRead (FID, FAssignID, FBosType) VALUES ('ar8', 'as8', '80EF7DED'), ('ar9', 'as9', '80EF7DED')");
        try {
            RemindFacadeFactory.getLocalInstance(ctx).remindWraning();
        }
        finally {
            DbUtil.execute(ctx, "DELETE FROM T_WFR_Assign WHERE FAssignID IN ('as8', 'as9')");
        }
        // Exactly one mail is expected, even though p1 now has more than one idle assignment.
        assertEquals("[mail ann@corp.example | Reminder: Pending approval workflow]", MessagesFixture.outbox(ctx).toString());
        assertTrue(MessagesFixture.bodies(ctx, "ann@corp.example").get(0).startsWith("<html><head></head><body><span>Dear Ann Lee:</span>"));
    }
    @Test
    public void role107IsToldOfResignedPersonsWithAssignments() throws Exception
    {
        // There is no setup, so the seed data alone must hold the resigned person with an
        // assignment and the role member who gets told.
        DepartStatusFacadeFactory.getLocalInstance(ctx).departStatus();
        assertEquals("[mail di@corp.example | Notification of Approver Resignation]", MessagesFixture.outbox(ctx).toString());
        // The body ends with a table row of the person's number, name and assignment count, here
        // 1.
        assertTrue(MessagesFixture.bodies(ctx, "di@corp.example").get(0).endsWith("<tr><td>E005</td><td>Ed Xu</td><td>1</td></tr></table></body></html>"));
    }
}
