/*
 * Checks the job that turns approved pre-entries into enrolment bills. Each successful entry is
 * carried through to an effected enrolment, and each failure is mailed to the holders of role 105.
 * Each test loads the same SQL seed script into its own named in-memory database. Results are then
 * read back as text rows.
 */
package com.dornemex.eas.custom.facade.employee;

import static com.dornemex.eas.custom.utils.MessagesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

public class EmpPreEntryFacadeTest
{
    /**
     * Opens a fresh database under this name and loads the whole seed script in one statement
     * batch. The \A delimiter makes the Scanner return the entire stream as a single token.
     */
    private static Context open(String name) throws Exception
    {
        Context ctx = Context.open("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
        DbUtil.execute(ctx, new Scanner(EmpPreEntryFacadeTest.class.getResourceAsStream("/hr-hooks-seed.sql"), StandardCharsets.UTF_8.name())
                .useDelimiter("\\A").next());
        return ctx;
    }

    @Test
    public void approvedAutoPreEntriesBecomeEffectedEnrolmentsAndFailuresAreMailedToRole105() throws Exception
    {
        Context ctx = open("preentry");
        // Passing null for the person number and the org number processes every eligible
        // pre-entry.
        EmpPreEntryFacadeFactory.getLocalInstance(ctx).createEmpEnrollBizBill("2025-06-30", null, null);
        // Exactly one bill beyond the seeded eb1 is created. It has state 3, belongs to E005 with
        // the private email copied onto the entry, and has a probation of 3.
        assertEquals(Arrays.asList("3 E005 eve@home.example 3"), rows(ctx, "select b.FBillState || ' ' || e.FEmpNumber || ' ' || e.CFPEmail || ' ' || e.FProbation"
                + " from T_HR_EmpEnrollBizBill b join T_HR_EmpEnrollBizBillEntry e on e.FBillID = b.FID where b.FID <> 'eb1'"));
        // Only pe1 is checked in (state 3), marked as generated and linked to a bill entry. isnull
        // turns a null check-in state into the text "null", so the concatenation does not come out
        // null.
        assertEquals(Arrays.asList("pe1 3 1 TRUE", "pe2 null 0 FALSE", "pe3 null 0 FALSE"), rows(ctx, "select p.FID || ' ' || isnull(CAST(p.FCheckInState AS VARCHAR), 'null')"
                + " || ' ' || p.FIsGenerateEntryBill || ' ' || (e.FID is not null) from T_HR_PreEntry p left join T_HR_EmpEnrollBizBillEntry e on e.FID = p.FPersonBillId order by 1"));
        // the enrolment's effect ran: the new employee's private email is on the contact row
        assertEquals(Arrays.asList("eve@home.example"), rows(ctx, "select CFPrivateemail from T_HR_PersonContactMethod where FID = 'c5'"));
        List<String> mails = rows(ctx, "select FReceiver || ' | ' || FSubject || ' | ' || FBody from T_BAS_MsgOutbox");
        assertEquals(1, mails.size());
        // The single failure mail goes to ann, the role 105 holder, and names Fay Yu (E006).
        assertTrue(mails.get(0), mails.get(0).startsWith("ann@corp.example | Notification of automatic onboarding failure | Automatic onboarding of employee Fay Yu(E006) failed."));
    }

    @Test
    public void anOrgNumberLimitsThePreEntriesToThatAdminOrg() throws Exception
    {
        Context ctx = open("preentryorg");
        // With org O2, E005's pre-entry is filtered out and nothing is generated. With O1 it is
        // generated, which shows the filter uses the admin org.
        EmpPreEntryFacadeFactory.getLocalInstance(ctx).createEmpEnrollBizBill("2025-06-30", "E005", "O2");
        assertEquals(Arrays.asList("0"), rows(ctx, "select count(*) from T_HR_PreEntry where FIsGenerateEntryBill = 1"));
        EmpPreEntryFacadeFactory.getLocalInstance(ctx).createEmpEnrollBizBill("2025-06-30", "E005", "O1");
        assertEquals(Arrays.asList("pe1"), rows(ctx, "select FID from T_HR_PreEntry where FIsGenerateEntryBill = 1"));
    }
}
