/*
 * Tests hooks on HR bills by calling audit, submit and unAudit through the bill factories. The
 * database is seeded from hr-hooks-seed.sql, and its tables are queried for effects. Enrolment
 * audit copies contact data, transfer audit and un-audit recompute annual leave, and resignation
 * audit ends posts, job and salary, with un-audit restoring job and salary. Removal submit ends
 * the matching post. All tests share one static database opened once per class, so rows a test
 * adds or changes stay for later tests, which is why leave limits are deleted before each check.
 */
package com.dornemex.eas.hr.affair.app;

import static com.dornemex.eas.custom.utils.MessagesFixture.rows;
import static org.junit.Assert.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.PositionInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.custom.utils.DateTimeUtils;
import com.dornemex.eas.hr.affair.EmpEnrollBizBillFactory;
import com.dornemex.eas.hr.affair.FluctuationBizBillFactory;
import com.dornemex.eas.hr.affair.IPluralityDelBizBill;
import com.dornemex.eas.hr.affair.PluralityDelBizBillEntryInfo;
import com.dornemex.eas.hr.affair.PluralityDelBizBillFactory;
import com.dornemex.eas.hr.affair.PluralityDelBizBillInfo;
import com.dornemex.eas.hr.affair.ResignBizBillFactory;
import com.dornemex.eas.util.app.DbUtil;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

/** The project's hooks on the host's HR bills, reached as the host reaches them: the bill's audit, submit and un-audit. */
public class HRBillHooksTest
{
    /**
     * Taken from the current calendar so the resignation date falls in the year the leave is
     * computed for. Every expected leave string is built from it.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final String RESIGNED = YEAR + "-06-30";
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = open("hrbillhooks");
    }
    /**
     * Each name gives a separate in-memory database, kept alive by DB_CLOSE_DELAY=-1, filled with
     * the whole seed script read through the \A delimiter.
     */
    static Context open(String name) throws Exception
    {
        Context ctx = Context.open("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
        DbUtil.execute(ctx, new Scanner(HRBillHooksTest.class.getResourceAsStream("/hr-hooks-seed.sql"), StandardCharsets.UTF_8.name())
                .useDelimiter("\\A").next());
        return ctx;
    }
    private static String annualLeave(String person) throws Exception
    {
        // Rows of year and cycle end date for policy polA are joined with ";". A second limit row
        // would show as extra text and fail an equality check.
        return String.join(";", rows(ctx, "select FYear || ' ' || CAST(FCycleEndDate AS DATE) from T_HR_ATS_HolidayLimit where FProposerID = '"
                + person + "' and FHolidayPolicyID = 'polA'"));
    }

    @Test
    public void enrolmentAuditCopiesThePrivateEmailAndTheCampusEmailFlag() throws Exception
    {
        EmpEnrollBizBillFactory.getLocalInstance(ctx).audit(new ObjectUuidPK("eb1"));
        // State 3 is the audited state, the same value the removal bills show in the other tests.
        assertEquals(Arrays.asList("3"), rows(ctx, "select FBillState from T_HR_EmpEnrollBizBill where FID = 'eb1'"));
        // E001's private email is copied to the contact method, and the person's flag is set to Y.
        // E005's flag stays null.
        assertEquals(Arrays.asList("ann@home.example Y"), rows(ctx, "select c.CFPrivateemail || ' ' || p.CFGtiitemail from T_HR_PersonContactMethod c"
                + " join T_BD_Person p on p.FID = c.FPersonID where p.FNumber = 'E001'"));
        assertEquals(Arrays.asList((String) null), rows(ctx, "select CFGtiitemail from T_BD_Person where FNumber = 'E005'"));
    }

    @Test
    public void transferRecomputesAnnualLeaveOnAuditAndAgainOnUnAudit() throws Exception
    {
        // Clearing the leave limits means any row seen afterwards was written by this audit.
        DbUtil.execute(ctx, "delete from T_HR_ATS_HolidayLimit");
        FluctuationBizBillFactory.getLocalInstance(ctx).audit(new ObjectUuidPK("fb1"));
        // E001's resignation entry (not yet audited) already counts for the leave facade: the cycle ends on its date
        assertEquals(YEAR + " " + RESIGNED, annualLeave("p1"));
        // Cleared again, so the un-audit's own recompute is what gets checked.
        DbUtil.execute(ctx, "delete from T_HR_ATS_HolidayLimit");
        FluctuationBizBillFactory.getLocalInstance(ctx).unAudit(new ObjectUuidPK("fb1"));
        assertEquals(YEAR + " " + RESIGNED, annualLeave("p1"));
        // Un-audit puts the transfer bill back to state 0.
        assertEquals(Arrays.asList("0"), rows(ctx, "select FBillState from T_HR_FluctuationBizBill"));
    }

    @Test
    public void resignationAuditEndsPostsJobAndSalaryAndUnAuditRestoresJobAndSalary() throws Exception
    {
        // Clears the leave limits so only this audit's recompute is counted.
        DbUtil.execute(ctx, "delete from T_HR_ATS_HolidayLimit");
        // E002 has a second resignation bill, with another date: this bill's date still ends the salary rows
        DbUtil.execute(ctx, "INSERT INTO T_HR_ResignBizBill (FID, FBillState) VALUES ('rb2', 0); INSERT INTO T_HR_ResignBizBillEntry (FID, FBillID, FPersonID, FBizDate)"
                + " VALUES ('re3', 'rb2', 'p2', '" + YEAR + "-05-31')");
        // Only rb1 is audited; rb2 stays unaudited at state 0.
        ResignBizBillFactory.getLocalInstance(ctx).audit(new ObjectUuidPK("rb1"));
        assertEquals(YEAR + " " + RESIGNED, annualLeave("p1"));
        // E001's concurrent post ended through a removal bill, with its org and pay relations
        assertEquals(Arrays.asList("3 p1 " + RESIGNED + " 2024-01-01 pos3 m1"), rows(ctx, "select b.FBillState || ' ' || e.FPersonID || ' ' || e.FBizDate"
                + " || ' ' || e.FBeginDate || ' ' || e.FOldPositionID || ' ' || e.CFPtlmanagerID from T_HR_PluralityDelBizBill b join T_HR_PluralityDelBizBillEntry e on e.FBillID = b.FID"));
        // The post's end date moves to the resignation date, and the previous far-future end is
        // kept in CFOldEndDate.
        assertEquals(Arrays.asList(RESIGNED + " 2199-12-31"), rows(ctx, "select FEndDate || ' ' || CFOldEndDate from T_HR_PluralityAddBizBillEntry where FID = 'ae1'"));
        // The org relation's effective end and end time, and the linked pay relation's effective
        // date, are all set to the resignation date.
        assertEquals(Arrays.asList(RESIGNED + " " + RESIGNED + " " + RESIGNED), rows(ctx, "select CAST(r.FLEffDt AS DATE) || ' ' || CAST(r.FEndDateTime AS DATE)"
                + " || ' ' || CAST(c.FLeffectDate AS DATE) from T_HR_EmpOrgRelation r join T_HR_SCmpEmpORelation c on c.FEmpOrgRelationID = r.FID where r.FID = 'r3'"));
        // the part-timer's job ends on the resignation date, the old end kept on the entry; the full-timer's stays
        assertEquals(Arrays.asList("E001 null", "E002 " + RESIGNED), rows(ctx, "select FNumber || ' ' || isnull(CAST(CFJobEndTime AS VARCHAR), 'null') from T_BD_Person where FID in ('p1', 'p2') order by 1"));
        // The entry keeps the previous job end, which the un-audit below restores.
        assertEquals(Arrays.asList((YEAR + 1) + "-08-31"), rows(ctx, "select CFOldJobEndTime from T_HR_ResignBizBillEntry where FID = 're2'"));
        // p1's and p2's salary rows end on the resignation date, with the old far-future date kept
        // in the history column. p3 is untouched and its history stays null.
        assertEquals(Arrays.asList("p1 " + RESIGNED + " 2199-12-31", "p2 " + RESIGNED + " 2199-12-31", "p3 2199-12-31 null"), salaries());
        // the hourly part-timer's reminder
        assertEquals(Arrays.asList("mail bo@corp.example | Reminder: Working hours submission"),
                rows(ctx, "select FKind || ' ' || FReceiver || ' | ' || FSubject from T_BAS_MsgOutbox"));
        // A limit of -1 keeps trailing empty pieces, so the piece count minus one equals the
        // number of times the date appears. For example, "a X b X" split on X gives three pieces,
        // which counts 2.
        assertEquals(2, rows(ctx, "select FBody from T_BAS_MsgOutbox").get(0).split(RESIGNED, -1).length - 1);

        ResignBizBillFactory.getLocalInstance(ctx).unAudit(new ObjectUuidPK("rb1"));
        // p2's job end returns to the value saved on re2, and p1's stays null.
        assertEquals(Arrays.asList("E001 null", "E002 " + (YEAR + 1) + "-08-31"), rows(ctx, "select FNumber || ' ' || isnull(CAST(CFJobEndTime AS VARCHAR), 'null')"
                + " from T_BD_Person where FID in ('p1', 'p2') order by 1"));
        // The salary ends return to the far-future date. The history column still holds the value
        // written at audit.
        assertEquals(Arrays.asList("p1 2199-12-31 2199-12-31", "p2 2199-12-31 2199-12-31", "p3 2199-12-31 null"), salaries());
    }
    private static java.util.List<String> salaries() throws Exception
    {
        // Sorted by person id, with a null history shown as the text null.
        return rows(ctx, "select FPersonID || ' ' || FLeffectDay || ' ' || isnull(CAST(CFHisLeffectDay AS VARCHAR), 'null') from T_HR_SFixAdjustSalary order by 1");
    }

    @Test
    public void removalSubmitEndsTheMatchingPostAndUnAuditRestoresIt() throws Exception
    {
        // A removal bill for p3's post pos3, built in memory. Its begin date must equal the post's
        // begin date for the post to match.
        PluralityDelBizBillInfo bill = new PluralityDelBizBillInfo();
        PluralityDelBizBillEntryInfo entry = new PluralityDelBizBillEntryInfo();
        PersonInfo person = new PersonInfo();
        person.setId(BOSUuid.read("p3"));
        PositionInfo position = new PositionInfo();
        position.setId(BOSUuid.read("pos3"));
        entry.setPerson(person);
        entry.setOldPosition(position);
        entry.setBeginDate(DateTimeUtils.parseDate("2024-02-01", "yyyy-MM-dd"));
        entry.setBizDate(DateTimeUtils.parseDate("2025-09-30", "yyyy-MM-dd"));
        // Set by property name through put, because no typed setter is used for this field.
        entry.put("pthwage", new BigDecimal("40"));
        bill.getEntrys().add(entry);
        IPluralityDelBizBill bills = PluralityDelBizBillFactory.getLocalInstance(ctx);
        // Submit alone, before any audit, already ends the post.
        IObjectPK pk = bills.submit(bill);
        // The five values are: the add entry's end, its kept old end, the relation's effective
        // end, the relation's end time, and the pay relation's effective date.
        assertEquals(Arrays.asList("2025-09-30 2199-12-31 2025-09-30 2025-09-30 2025-09-30"), post());
        bills.unAudit(pk);
        assertEquals(Arrays.asList("2199-12-31 2199-12-31 2199-12-31 2199-12-31 2199-12-31"), post());
        // a removal with another begin date matches no post
        entry.setBeginDate(DateTimeUtils.parseDate("2024-03-01", "yyyy-MM-dd"));
        // Clearing both ids makes the next submit save a new bill instead of the earlier one.
        entry.setId(null);
        bill.setId(null);
        bills.submit(bill);
        // No post begins on this date, so all five values keep their far-future dates.
        assertEquals(Arrays.asList("2199-12-31 2199-12-31 2199-12-31 2199-12-31 2199-12-31"), post());
        // a post with no pay relation ends too
        DbUtil.execute(ctx, "INSERT INTO T_HR_EmpOrgRelation (FID, FPersonID, FPositionID, FEffDt, FLEffDt, FAssignType, FIsLatestInADay)"
                + " VALUES ('r5', 'p3', 'pos4', '2024-05-01', '2199-12-31', 2, 1)");
        position.setId(BOSUuid.read("pos4"));
        entry.setBeginDate(DateTimeUtils.parseDate("2024-05-01", "yyyy-MM-dd"));
        entry.setId(null);
        bill.setId(null);
        bills.submit(bill);
        // r5's effective end moves to the removal date.
        assertEquals(Arrays.asList("2025-09-30"), rows(ctx, "select CAST(FLEffDt AS DATE) from T_HR_EmpOrgRelation where FID = 'r5'"));
    }
    private static java.util.List<String> post() throws Exception
    {
        // The query joins the single rows ae2, r4 and cr4 without join conditions. A null relation
        // end time appears as the text null.
        return rows(ctx, "select a.FEndDate || ' ' || a.CFOldEndDate || ' ' || CAST(r.FLEffDt AS DATE) || ' ' || isnull(CAST(CAST(r.FEndDateTime AS DATE) AS VARCHAR), 'null')"
                + " || ' ' || CAST(c.FLeffectDate AS DATE) from T_HR_PluralityAddBizBillEntry a, T_HR_EmpOrgRelation r, T_HR_SCmpEmpORelation c"
                + " where a.FID = 'ae2' and r.FID = 'r4' and c.FID = 'cr4'");
    }
}
