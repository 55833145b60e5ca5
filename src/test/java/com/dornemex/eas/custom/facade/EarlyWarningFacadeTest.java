/*
 * Calls each early-warning job on the facade and checks the mails it queues in an outbox table,
 * read through MessagesFixture. MessagesFixture.open supplies the database with its people,
 * grades, roles, parameters and attendance rows, and the outbox is cleared before each test, so
 * each test sees only its own mails. Tests that change seed rows restore them in finally blocks,
 * since all tests of the class share the database. Attendance dates are relative to today, so
 * expected subjects and bodies are built from yesterday's date.
 */
package com.dornemex.eas.custom.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.utils.MessagesFixture;
import com.dornemex.eas.util.app.DbUtil;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class EarlyWarningFacadeTest
{
    private static Context ctx;
    /**
     * Created once in seed and shared by all tests.
     */
    private static IEarlyWarningFacade facade;
    /**
     * Yesterday in ISO yyyy-MM-dd form, the form the mails are expected to print.
     */
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();
    // On the 1st, yesterday's record belongs to last month too.
    private static final int ANN_LAST_MONTH = LocalDate.now().getDayOfMonth() == 1 ? 5 : 4;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = MessagesFixture.open("earlywarning");
        facade = EarlyWarningFacadeFactory.getLocalInstance(ctx);
    }
    @Before
    public void emptyOutbox() throws Exception
    {
        MessagesFixture.clear(ctx);
    }

    @Test
    public void overtimeReminderGoesToGradesL1ToL10WithAnEmail() throws Exception
    {
        facade.overExpenseApply();
        assertEquals("[mail ann@corp.example | reminder of OT application submission]", MessagesFixture.outbox(ctx).toString());
        String body = MessagesFixture.bodies(ctx, "ann@corp.example").get(0);
        // The pattern accepts any one-word month names and requires the home page link on its own
        // CRLF-delimited line; (?s) lets .* run across line breaks.
        assertTrue(body, body.matches("(?s)This is a kind reminder that your \\w+ OT application should be submitted via the following link before \\w+ 10th\\..*"
                + "\r\nhttp://localhost:8080/shr/home.do\r\n.*"));
    }
    @Test
    public void aGradeNameNotOfTheFormLDigitsIsSkippedNotFatal() throws Exception
    {
        // A grade name not of the L-plus-digits form is expected to be skipped; the finally block
        // restores it even when the job throws, so later tests see L12 again.
        DbUtil.execute(ctx, "UPDATE T_HR_JobGrade SET FName_l2 = 'Director' WHERE FID = 'jg12'");
        try {
            facade.overExpenseApply();
        }
        finally {
            DbUtil.execute(ctx, "UPDATE T_HR_JobGrade SET FName_l2 = 'L12' WHERE FID = 'jg12'");
        }
        assertEquals("[mail ann@corp.example | reminder of OT application submission]", MessagesFixture.outbox(ctx).toString());
    }
    @Test
    public void probationReminderGoesToTheApproverAndOnceToTheSender() throws Exception
    {
        facade.becomeWorkApply();
        // Exactly one mail goes to the approver and one to the sender.
        assertEquals("[mail ann@corp.example | Reminder to probation approval, mail di@corp.example | Reminder to probation approval]",
                MessagesFixture.outbox(ctx).toString());
        assertTrue(MessagesFixture.bodies(ctx, "ann@corp.example").get(0).startsWith("Dear Ann Lee,\r\n\r\nThis is a kind reminder for approving Bo Chen's"));
        assertTrue(MessagesFixture.bodies(ctx, "di@corp.example").get(0).startsWith("Dear Di Ma,"));
    }
    @Test
    public void countAlarmGoesToRoles101And102OnlyOverTheThreshold() throws Exception
    {
        facade.attendanceAbnormalApply();
        assertEquals("[mail di@corp.example | Unusual Attendance Exceptions Reminder " + YESTERDAY + "]", MessagesFixture.outbox(ctx).toString());
        // With two persons' exceptions yesterday against a threshold of 1, the count is over it
        // and the alarm goes to the role holders.
        assertTrue(MessagesFixture.bodies(ctx, "di@corp.example").get(0).contains("There are 2 staff had attendance exception record on " + YESTERDAY));

        MessagesFixture.clear(ctx);
        // At threshold 2 a count of 2 is expected to send nothing, so the check is strictly
        // greater than.
        DbUtil.execute(ctx, "update T_BAS_ParamItem set FValue = '2' where FNumber = 'attendThreshold'");
        try {
            facade.attendanceAbnormalApply();
        }
        finally {
            DbUtil.execute(ctx, "update T_BAS_ParamItem set FValue = '1' where FNumber = 'attendThreshold'");
        }
        assertEquals(0, MessagesFixture.outbox(ctx).size());
    }
    @Test
    public void dailyMailListsEachPersonsItems() throws Exception
    {
        facade.thatAttendAbnormal();
        assertEquals("[mail ann@corp.example | Attendance Exception Notification]", MessagesFixture.outbox(ctx).toString());
        assertEquals("You have attendance exception record on " + YESTERDAY + " (Late: 1), please log in the system to check and correct it as soon"
                + " as possible.\r\nhttp://localhost:8080/shr/home.do", MessagesFixture.bodies(ctx, "ann@corp.example").get(0));
    }
    @Test
    public void pastSixtyPersonsOnlyRoles103And104AreTold() throws Exception
    {
        // Adds 58 persons under the same worker category, each with a user, an assignment and one
        // exception yesterday, plus a holder of role 104.
        DbUtil.execute(ctx, "INSERT INTO T_BD_Person (FID, CFFtorptID) SELECT 'x' || X, 'fp1' FROM SYSTEM_RANGE(1, 58);"
                + "INSERT INTO T_PM_User (FID, FPersonID) SELECT 'ux' || X, 'x' || X FROM SYSTEM_RANGE(1, 58);"
                + "INSERT INTO T_HR_EmpOrgRelation (FID, FPersonID, FLEffDt, FAssignType, CFWorkercategoryID) SELECT 'xe' || X, 'x' || X, '2199-12-31', 1, 'wc1' FROM SYSTEM_RANGE(1, 58);"
                + "INSERT INTO T_HR_ATS_AbnormalAttendance (FID, FProposer, FAttendanceDate, FAttendanceValue, FAttendanceProject, FStatus, FOperationStatus)"
                + " SELECT 'xa' || X, 'x' || X, DATEADD(day, -1, CAST(GETDATE() AS DATE)), 1, 'ap1', 1, 1 FROM SYSTEM_RANGE(1, 58);"
                + "INSERT INTO T_WFR_WFRole (FID, FNumber) VALUES ('r104', '104');"
                + "INSERT INTO T_WFR_PersonRole (FID, FRoleID, FPSersonID) VALUES ('wr104', 'r104', 'p2')");
        try {
            facade.thatAttendAbnormal();
            // The first run still expects only the usual per-person mail, so the share is not over
            // the line yet.
            assertEquals("[mail ann@corp.example | Attendance Exception Notification]", MessagesFixture.outbox(ctx).toString());
            // Flagging p4 the same way and giving it an exception adds one more person, and the
            // second run then expects one summary mail to the role-104 holder only.
            DbUtil.execute(ctx, "INSERT INTO T_HR_ATS_AbnormalAttendance (FID, FProposer, FAttendanceDate, FAttendanceValue, FAttendanceProject, FStatus,"
                    + " FOperationStatus) VALUES ('xa60', 'p4', DATEADD(day, -1, CAST(GETDATE() AS DATE)), 1, 'ap1', 1, 1);"
                    + "UPDATE T_BD_Person SET CFFtorptID = 'fp1' WHERE FID = 'p4'; UPDATE T_HR_EmpOrgRelation SET CFWorkercategoryID = 'wc1' WHERE FID = 'eo4'");
            MessagesFixture.clear(ctx);
            facade.thatAttendAbnormal();
        }
        finally {
            // Removes every added exception through the xa prefix, drops the role link and unflags
            // p4, so later tests see the fixture's own counts.
            DbUtil.execute(ctx, "DELETE FROM T_HR_ATS_AbnormalAttendance WHERE FID LIKE 'xa%'; DELETE FROM T_WFR_PersonRole WHERE FID = 'wr104';"
                    + "UPDATE T_BD_Person SET CFFtorptID = NULL WHERE FID = 'p4'; UPDATE T_HR_EmpOrgRelation SET CFWorkercategoryID = NULL WHERE FID = 'eo4'");
        }
        assertEquals("[mail bo@corp.example | Attendance Exception Notification]", MessagesFixture.outbox(ctx).toString());
        assertTrue(MessagesFixture.bodies(ctx, "bo@corp.example").get(0).startsWith("Today, more than 60% of administrative staff have abnormal attendance."));
    }
    @Test
    public void monthlyMailGoesToEachPersonsUser() throws Exception
    {
        facade.monthAttendAbnormal();
        assertEquals("[mail ann@corp.example | Attendance Exception Notification]", MessagesFixture.outbox(ctx).toString());
        // Reads the MIME type of the first outbox row: the monthly mail is expected as plain text,
        // while the department mail below is expected as HTML.
        assertEquals("text/plain", MessagesFixture.rows(ctx, "select FMimeType from T_BAS_MsgOutbox").get(0));
        assertTrue(MessagesFixture.bodies(ctx, "ann@corp.example").get(0).startsWith("You have " + ANN_LAST_MONTH + " attendance exception(s) in "));
    }
    @Test
    public void departMonthlyMailGoesToEachPersonAsHtml() throws Exception
    {
        facade.departAttendAbnormal();
        assertEquals("[mail ann@corp.example | Attendance Exception Notification]", MessagesFixture.outbox(ctx).toString());
        assertEquals("text/html", MessagesFixture.rows(ctx, "select FMimeType from T_BAS_MsgOutbox").get(0));
        assertTrue(MessagesFixture.bodies(ctx, "ann@corp.example").get(0).startsWith("You have " + ANN_LAST_MONTH + " attendance exception(s) in "));
    }
}
