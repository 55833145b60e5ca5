package com.dornemex.eas.custom.facade.IntelligentRules;

import static org.junit.Assert.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.utils.MessagesFixture;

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
    private static String rule(String number) throws Exception
    {
        return MessagesFixture.rows(ctx, "select r.FExcuteState || '/' || (select count(*) from T_HR_SCmpIntelRun x where x.FRuleID = r.FID)"
                + " from T_HR_SCmpIntelRule r where r.FNumber = '" + number + "'").get(0);
    }

    @Test
    public void aBlankNumberRunsTheDefaultRuleAndLeavesItFinished() throws Exception
    {
        IntelligentRulesFacadeFactory.getLocalInstance(ctx).rules(" ");
        assertEquals("2/1", rule("GTIIT001"));
    }
    @Test
    public void aDisabledOrExecutingRuleIsNotRun() throws Exception
    {
        IIntelligentRulesFacade facade = IntelligentRulesFacadeFactory.getLocalInstance(ctx);
        facade.rules("OFF01");
        facade.rules("BUSY01");
        assertEquals(null, rule("OFF01"));
        assertEquals("1/0", rule("BUSY01"));
    }
}
