/*
 * Drives resignCreateEnd on the plurality sub-facade against the hr-hooks-seed.sql data, then
 * counts and reads the removal bills it creates. A call for a person or date that matches no
 * running post creates nothing. A matching call creates one audited removal bill and ends the post
 * and its pay relation on the given date, and repeating the call adds no second bill.
 */
package com.dornemex.eas.custom.facade.plurality;

import static com.dornemex.eas.custom.utils.MessagesFixture.rows;
import static org.junit.Assert.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Test;

public class PluralitySubFacadeTest
{
    @Test
    public void endsRunningPostsOnceAndNothingWhenNoneRuns() throws Exception
    {
        Context ctx = Context.open("jdbc:h2:mem:pluralitysub;DB_CLOSE_DELAY=-1");
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // resource as one string.
        DbUtil.execute(ctx, new Scanner(getClass().getResourceAsStream("/hr-hooks-seed.sql"), StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        IPluralitySubFacade facade = PluralitySubFacadeFactory.getLocalInstance(ctx);
        facade.resignCreateEnd("p2", "2025-06-30");
        facade.resignCreateEnd("p3", "2199-12-31");
        // Neither call above creates a removal bill: one person has no matching running post, and
        // the other call uses the far-future end date.
        assertEquals(Arrays.asList("0"), rows(ctx, "select count(*) from T_HR_PluralityDelBizBill"));

        facade.resignCreateEnd("p3", "2025-06-30");
        // The same call is made twice, but a single bill is expected below, so the repeat adds
        // nothing.
        facade.resignCreateEnd("p3", "2025-06-30");
        assertEquals(Arrays.asList("3 p3 2025-06-30 2024-02-01 pos3 40.00"), rows(ctx, "select b.FBillState || ' ' || e.FPersonID || ' ' || e.FBizDate || ' '"
                + " || e.FBeginDate || ' ' || e.FOldPositionID || ' ' || e.CFPthwage from T_HR_PluralityDelBizBill b join T_HR_PluralityDelBizBillEntry e on e.FBillID = b.FID"));
        // Both the concurrent post's end date and the pay relation's effective date move to the
        // date passed in.
        assertEquals(Arrays.asList("2025-06-30 2025-06-30"), rows(ctx, "select a.FEndDate || ' ' || CAST(c.FLeffectDate AS DATE) from T_HR_PluralityAddBizBillEntry a,"
                + " T_HR_SCmpEmpORelation c where a.FID = 'ae2' and c.FID = 'cr4'"));
    }
}
