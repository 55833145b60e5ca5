/*
 * Tests the day split of leave entries: repairData, run on seeded bills in four states, must store
 * one detail row per day only for entries of the bills in states 1 and 2, and a second run must
 * change nothing; a leave inside one day, split directly without a bill, gives one day at midnight
 * with the whole length.
 */
package com.dornemex.eas.custom.ats.util;

import static org.junit.Assert.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameCollection;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameFactory;
import com.dornemex.eas.custom.ats.AtsLeaveDetailSameFacadeFactory;
import com.dornemex.eas.hr.ats.AtsLeaveBillEntryInfo;
import com.dornemex.eas.util.app.DbUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class AtsLeaveEasBillSameSplitHelperTest
{
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = Context.open("jdbc:h2:mem:leavesplit;DB_CLOSE_DELAY=-1");
        // Bills lb0 to lb3 have states 0 to 3; e11 spans three days for length 3, e12 two days for
        // 1.5, and e21 three days for 20 hours, while e0 and e31 sit in states 0 and 3 and must
        // produce no rows.
        DbUtil.execute(ctx, "INSERT INTO T_HR_ATS_LeaveBill (FID, FBillState) VALUES ('lb0', 0), ('lb1', 1), ('lb2', 2), ('lb3', 3);"
                + "INSERT INTO T_HR_ATS_LeaveBillEntry (FID, FBillID, FPolicyID, FRealBeginTime, FRealEndTime, FRealLeaveLength, FLeaveUnit, FProposerID, FAdminOrgUnitID) VALUES"
                + " ('e0', 'lb0', 'pol', '2024-03-01 09:00:00', '2024-03-02 18:00:00', 2, 'day', 'p1', 'o1'),"
                + " ('e11', 'lb1', 'pol', '2024-03-04 09:00:00', '2024-03-06 18:00:00', 3, 'day', 'p1', 'o1'),"
                + " ('e12', 'lb1', 'pol', '2024-03-11 13:00:00', '2024-03-12 18:00:00', 1.5, 'day', 'p1', 'o1'),"
                + " ('e21', 'lb2', 'pol', '2024-03-30 09:00:00', '2024-04-01 12:00:00', 20, 'hour', 'p2', 'o1'),"
                + " ('e31', 'lb3', 'pol', '2024-05-06 09:00:00', '2024-05-07 18:00:00', 2, 'day', 'p2', 'o1')");
    }
    /**
     * Flattens each stored row into one text and sorts them, so the check does not depend on the
     * order rows come back; stripTrailingZeros prints lengths without extra zeros, such as 1 or
     * 0.75.
     */
    private static List<String> rows() throws Exception
    {
        AtsLeaveBillDetailSameCollection rows = AtsLeaveBillDetailSameFactory.getLocalInstance(ctx).getAtsLeaveBillDetailSameCollection();
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < rows.size(); i++) {
            result.add(rows.get(i).getLeavebillEntry() + " " + new SimpleDateFormat("MM-dd").format(rows.get(i).getLeaveDate()) + " "
                    + rows.get(i).getLeaveLenght().stripTrailingZeros().toPlainString() + " " + rows.get(i).getLeaveUnit() + " "
                    + rows.get(i).getProposer() + " " + rows.get(i).getPolicy() + " " + rows.get(i).getAdminOrgUnit());
        }
        java.util.Collections.sort(result);
        return result;
    }

    @Test
    public void repairSplitsEveryEntryOfSubmittedAndAuditingBillsOnce() throws Exception
    {
        AtsLeaveDetailSameFacadeFactory.getLocalInstance(ctx).repairData();
        // Each entry's length is shared equally over its days: 3/3 = 1 and 1.5/2 = 0.75, and 20/3
        // rounds to 6.6667 on the first two days while the last takes the rest, 20 - 13.3334 =
        // 6.6666.
        List<String> expected = java.util.Arrays.asList(
                "e11 03-04 1 day p1 pol o1", "e11 03-05 1 day p1 pol o1", "e11 03-06 1 day p1 pol o1",
                "e12 03-11 0.75 day p1 pol o1", "e12 03-12 0.75 day p1 pol o1",
                "e21 03-30 6.6667 hour p2 pol o1", "e21 03-31 6.6667 hour p2 pol o1", "e21 04-01 6.6666 hour p2 pol o1");
        assertEquals(expected, rows());
        // A second repair must leave exactly the same rows, so entries already split are not split
        // again.
        AtsLeaveDetailSameFacadeFactory.getLocalInstance(ctx).repairData();
        assertEquals(expected, rows());
    }

    @Test
    public void aLeaveWithinOneDayIsOneDay() throws Exception
    {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        AtsLeaveBillEntryInfo entry = new AtsLeaveBillEntryInfo();
        entry.put("realBeginTime", f.parse("2024-03-04 09:00"));
        entry.put("realEndTime", f.parse("2024-03-04 12:00"));
        entry.put("realLeaveLength", new BigDecimal("3"));
        // The bill argument is null here, and the entry carries only begin, end and length.
        Map<Date, BigDecimal> days = new AtsLeaveEasBillSameSplitHelper(ctx, null, entry).getLeaveDays();
        assertEquals(1, days.size());
        assertEquals(f.parse("2024-03-04 00:00"), days.keySet().iterator().next());
        assertEquals(new BigDecimal("3"), days.values().iterator().next());
    }
}
