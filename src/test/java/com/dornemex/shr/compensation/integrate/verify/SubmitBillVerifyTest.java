/*
 * Submits bills through the local bill facade and checks the verifier's refusals. A refusal raises
 * SubmitBillVerifyException, whose message is a rule constant, optionally followed by ": " and the
 * people who broke it. A passing submit leaves FBillState 1, and a refused one leaves no bill row.
 * The fourth argument to bill is 2 when the adjustment source that makes a date wait applies and 1
 * when it does not. One Context and facade, set up once, serve every test.
 */
package com.dornemex.shr.compensation.integrate.verify;

import static com.dornemex.shr.compensation.SubmitBills.bill;
import static com.dornemex.shr.compensation.SubmitBills.entry;
import static com.dornemex.shr.compensation.SubmitBills.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.shr.compensation.SubmitBills;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillFactory;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillInfo;
import com.dornemex.shr.compensation.app.integrate.IBatchSubmitShemeBill;
import com.dornemex.shr.compensation.exception.SubmitBillVerifyException;

import org.junit.BeforeClass;
import org.junit.Test;

/** Submitting a bill runs the host's verifier, whose checks are AbstractSubmitBillVerify's. */
public class SubmitBillVerifyTest
{
    private static Context ctx;
    /**
     * The local facade, obtained once from the shared context.
     */
    private static IBatchSubmitShemeBill bills;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = SubmitBills.open("submitverify");
        bills = BatchSubmitShemeBillFactory.getLocalInstance(ctx);
    }
    /**
     * Returns the message of a refused submit. A submit that goes through fails the test with
     * AssertionError, and any other exception propagates unchanged.
     */
    private static String refusal(BatchSubmitShemeBillInfo bill) throws Exception
    {
        try {
            bills.submit(bill);
        }
        catch (SubmitBillVerifyException e) {
            return e.getMessage();
        }
        throw new AssertionError("submitted");
    }

    @Test
    public void entriesInsideTheirPayRelationsPass() throws Exception
    {
        IObjectPK pk = bills.submit(bill("SV001", "sch1", 2, entry("p1", "ce1", "2024-11-30")));
        assertEquals(1, row(ctx, "select FBillState from T_HR_SBatchSubmitShemeBill where FID = ?", pk.toString()).getInt(1));
    }

    @Test
    public void anEntryOutsideItsPayRelationAfterTheWaitingPeriodIsRefused() throws Exception
    {
        // Bo Chen is not in service: his May date waits 3 months, past his relation's end in June
        String message = refusal(bill("SV002", "sch1", 2, entry("p1", "ce1", "2024-05-01"), entry("p2", "ce2", "2024-05-02")));
        // Only p2 is named, so p1 in the same bill passed, and the one failing entry is enough to
        // refuse the whole bill.
        assertEquals(SubmitBillVerifyException.EXCEPTION5 + ": Bo Chen", message);
        // The refused bill was not stored at all, not even in a draft state.
        assertFalse(DbUtil.executeQuery(ctx, "select 1 from T_HR_SBatchSubmitShemeBill where FNumber = 'SV002'").next());
        // without the adjustment source nothing waits; Ann Lee, in service, never waits
        bills.submit(bill("SV003", "sch1", 1, entry("p2", "ce2", "2024-05-02")));
        // With the adjustment source, p1 passes even with a late date, because a person in service
        // never waits.
        bills.submit(bill("SV004", "sch1", 2, entry("p1", "ce1", "2024-12-31")));
        // With source 1 there is no waiting period, so p2's date after the relation's end is
        // refused directly.
        assertEquals(SubmitBillVerifyException.EXCEPTION5 + ": Bo Chen",
                refusal(bill("SV005", "sch1", 1, entry("p2", "ce2", "2024-07-01"))));
    }

    @Test
    public void anEntryWhosePayRelationWasRemovedIsRefused() throws Exception
    {
        // Relation ce9 is not present, so the entry points at a pay relation that was removed.
        BatchSubmitShemeBillInfo bill = bill("SV006", "sch1", 1, entry("p1", "ce9", "2024-05-01"));
        bills.save(bill);
        // This rule's message gives the person's name followed by the number in parentheses.
        assertEquals(SubmitBillVerifyException.EXCEPTION1 + ": Ann Lee(E001)", refusal(bill));
    }

    @Test
    public void onlyASavedOrSubmittedBillIsVerified() throws Exception
    {
        BatchSubmitShemeBillInfo bill = bill("SV007", "sch1", 1, entry("p1", "ce1", "2024-05-01"));
        IObjectPK pk = bills.save(bill);
        // Auditing moves the stored bill to state 3.
        bills.audit(pk);
        try {
            bills.submit(bill);
            fail("an audited bill was submitted");
        }
        catch (SubmitBillVerifyException e) {
            // A bill in the wrong state is refused with EXCEPTION4 alone, with no names appended.
            assertEquals(SubmitBillVerifyException.EXCEPTION4, e.getMessage());
        }
        // The refused submit leaves the audited state unchanged.
        assertEquals(3, row(ctx, "select FBillState from T_HR_SBatchSubmitShemeBill where FID = ?", pk.toString()).getInt(1));
    }
}
