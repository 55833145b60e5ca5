/*
 * Checks that the rules facade runs a rule picked by its number, and that it refuses a rule that
 * is disabled or already executing. A single fixture database is opened once for the whole class
 * and shared by every test. Each test then reads a rule back as its execute state together with
 * the number of run rows that point at it.
 */
package com.dornemex.eas.custom.facade.IntelligentRules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.utils.MessagesFixture;
import com.dornemex.eas.util.app.DbUtil;

import org.junit.BeforeClass;
import org.junit.Test;

public class IntelligentRulesFacadeTest
{
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = MessagesFixture.open("intelligentrules");
    }
    /**
     * Returns "state/runs" for the rule with this number. For example, "2/1" means the execute
     * state is 2 and one run row exists. The number is pasted straight into the SQL, so only fixed
     * rule numbers are passed in.
     */
    private static String rule(String number) throws Exception
    {
        return MessagesFixture.rows(ctx, "select r.FExcuteState || '/' || (select count(*) from T_HR_SCmpIntelRun x where x.FRuleID = r.FID)"
                + " from T_HR_SCmpIntelRule r where r.FNumber = '" + number + "'").get(0);
    }

    @Test
    public void aBlankNumberRunsTheDefaultRuleAndLeavesItFinished() throws Exception
    {
        // A number made only of blanks runs the default rule GTIIT001. Afterwards that rule has
        // state 2 and exactly one run row.
        IntelligentRulesFacadeFactory.getLocalInstance(ctx).rules(" ");
        assertEquals("2/1", rule("GTIIT001"));
    }
    @Test
    public void aDisabledOrExecutingRuleIsNotRun() throws Exception
    {
        IIntelligentRulesFacade facade = IntelligentRulesFacadeFactory.getLocalInstance(ctx);
        for (String number : new String[] {"OFF01", "BUSY01"}) {
            try {
                facade.rules(number);
                fail(number + " ran");
            }
            catch (BOSException refused) {
            }
        }
        // OFF01 reads back as null rather than as a state/count pair, and the assertion requires
        // exactly that.
        assertEquals(null, rule("OFF01"));
        // BUSY01 keeps state 1 and gains no run row, so refusing it changed nothing.
        assertEquals("1/0", rule("BUSY01"));
    }
    @Test
    public void aFailedRunReachesTheCallerAndLeavesTheRuleNotExecuting() throws Exception
    {
        // The check constraint makes any run row for cr9 fail to insert, which forces the run of
        // FAIL01 to fail after the rule was selected.
        DbUtil.execute(ctx, "INSERT INTO T_HR_SCmpIntelRule (FID, FNumber, FState) VALUES ('cr9', 'FAIL01', 1);"
                + "ALTER TABLE T_HR_SCmpIntelRun ADD CONSTRAINT no_cr9 CHECK (FRuleID <> 'cr9')");
        try {
            IntelligentRulesFacadeFactory.getLocalInstance(ctx).rules("FAIL01");
            fail("the failed run was reported as done");
        }
        catch (BOSException failed) {
        }
        // After the failure the rule has state 2 and no run row. The state is not left at
        // executing, and the exception still reached the caller above.
        assertEquals("2/0", rule("FAIL01"));
    }
}
