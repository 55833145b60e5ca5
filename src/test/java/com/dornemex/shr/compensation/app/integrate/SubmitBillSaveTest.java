package com.dornemex.shr.compensation.app.integrate;

import static com.dornemex.shr.compensation.SubmitBills.bill;
import static com.dornemex.shr.compensation.SubmitBills.entry;
import static com.dornemex.shr.compensation.SubmitBills.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.compensation.SubmitBills;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.junit.BeforeClass;
import org.junit.Test;

public class SubmitBillSaveTest
{
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = SubmitBills.open("submitsave");
    }
    private static BatchSubmitShemeBillEntryInfo overtime(String person, String relation, String effectDate, Object pay, String reason)
    {
        BatchSubmitShemeBillEntryInfo e = entry(person, relation, effectDate);
        e.put("S1", pay);
        e.put("S2", reason);
        return e;
    }

    @Test
    public void savingWritesNewEntriesIntoBothTablesThenUpdatesAndAdds() throws Exception
    {
        BatchSubmitShemeBillEntryInfo ann = overtime("p1", "ce1", "2024-05-01", new BigDecimal("1200.5"), "weekend work");
        ann.put("description", "May");
        ann.put("superiorName", "Cy Wu");
        ann.put("startTime", "2024-05-18 08:00:00");
        ann.put("totalAmount", new BigDecimal("300"));
        BatchSubmitShemeBillEntryInfo bo = overtime("p2", "ce2", null, new BigDecimal("80"), "late");
        bo.put("effectDay", "2024-05-02");
        BatchSubmitShemeBillInfo bill = bill("SB001", "sch1", 1, ann, bo);
        String billId = BatchSubmitShemeBillFactory.getLocalInstance(ctx).save(bill).toString();

        IRowSet base = row(ctx, "select * from T_HR_SchemeBillEntry where FID = ?", ann.getId().toString());
        assertEquals(billId, base.getString("FBillID"));
        assertEquals("u1", base.getString("FCreatorID"));
        assertEquals(Timestamp.valueOf("2024-05-01 00:00:00"), base.getTimestamp("FEffectDate"));
        assertEquals("p1", base.getString("FPersonID"));
        assertEquals("ce1", base.getString("FCmpEmpORelationID"));
        assertEquals("A1E0F7CNYCurrency", base.getString("FCurrencyID"));
        assertEquals("May", base.getString("FDescription_l2"));
        assertEquals(Timestamp.valueOf("2199-12-31 00:00:00"), base.getTimestamp("FLeffectDate"));
        assertEquals("hr1|01|10|0|1", base.getString("FHrOrgUnitID") + "|" + base.getString("FCalState") + "|"
                + base.getInt("FIsCal") + "|" + base.getInt("FBillState") + "|" + base.getInt("FDealStatus"));
        assertEquals("Cy Wu", base.getString("CFSuperiorName"));
        assertEquals(Timestamp.valueOf("2024-05-18 08:00:00"), base.getTimestamp("CFStartTime"));
        assertEquals(0, new BigDecimal("300").compareTo(base.getBigDecimal("CFTotalAmount")));
        IRowSet dyn = row(ctx, "select * from T_HR_SSubmitEntry01 where FID = ?", ann.getId().toString());
        assertEquals(billId, dyn.getString("FBillID"));
        assertEquals("Cy Wu", dyn.getString("CFSuperiorName"));
        assertEquals(0, new BigDecimal("1200.5").compareTo(dyn.getBigDecimal("S1")));
        assertEquals("weeke", dyn.getString("S2"));
        assertEquals(Timestamp.valueOf("2024-05-02 00:00:00"),
                row(ctx, "select FEffectDate from T_HR_SSubmitEntry01 where FID = ?", bo.getId().toString()).getTimestamp(1));

        // saved again: the stored entry is updated, the new one added; the other stored one stays
        BatchSubmitShemeBillEntryInfo changed = overtime("p1", "ce1", "2024-05-03", new BigDecimal("1500"), "sunday");
        changed.setId(ann.getId());
        BatchSubmitShemeBillEntryInfo added = overtime("p2", "ce2", "2024-05-20", new BigDecimal("45.25"), "night");
        BatchSubmitShemeBillInfo again = bill("SB001", "sch1", 1, changed, added);
        again.setId(bill.getId());
        ctx.setUserId("u2");
        BatchSubmitShemeBillFactory.getLocalInstance(ctx).save(again);
        ctx.setUserId("u1");
        IRowSet rows = DbUtil.executeQuery(ctx, "select d.FID, d.FEffectDate, d.S1, d.S2, b.FLastUpdateUserID, b.FEffectDate baseDate"
                + " from T_HR_SSubmitEntry01 d join T_HR_SchemeBillEntry b on b.FID = d.FID where d.FBillID = ? order by d.FEffectDate", new Object[] {billId});
        StringBuilder seen = new StringBuilder();
        while (rows.next()) {
            seen.append(rows.getString("FID").equals(added.getId().toString()) ? "added" : rows.getString("FID").equals(ann.getId().toString()) ? "ann" : "bo")
                    .append(' ').append(rows.getTimestamp("baseDate").toString(), 0, 10).append(' ').append(rows.getBigDecimal("S1").stripTrailingZeros().toPlainString())
                    .append(' ').append(rows.getString("S2")).append(' ').append(rows.getString("FLastUpdateUserID")).append("; ");
        }
        assertEquals("bo 2024-05-02 80 late null; ann 2024-05-03 1500 sunda u2; added 2024-05-20 45.25 night null; ", seen.toString());
    }

    @Test
    public void afterSavingTheItemValuesAreCopiedToTheBaseEntries() throws Exception
    {
        BatchSubmitShemeBillEntryInfo ann = overtime("p1", "ce1", "2024-06-01", new BigDecimal("99.5"), "night");
        ann.put("S3", "2024-06-15");
        ann.put("S81", "te1");
        BatchSubmitShemeBillEntryInfo bo = overtime("p2", "ce2", "2024-06-02", new BigDecimal("10"), null);
        BatchSubmitShemeBillFactory.getLocalInstance(ctx).save(bill("SB002", "sch1", 1, ann, bo));

        IRowSet base = row(ctx, "select * from T_HR_SchemeBillEntry where FID = ?", ann.getId().toString());
        assertEquals(0, new BigDecimal("99.5").compareTo(base.getBigDecimal("CFS1")));
        assertEquals("night", base.getString("CFS2"));
        assertEquals(Timestamp.valueOf("2024-06-15 00:00:00"), base.getTimestamp("CFS3"));
        assertEquals("te1", base.getString("CFS81"));
        assertEquals("Disability exemption", base.getString("cftaxexemptionstr"));
        base = row(ctx, "select * from T_HR_SchemeBillEntry where FID = ?", bo.getId().toString());
        assertEquals(0, BigDecimal.TEN.compareTo(base.getBigDecimal("CFS1")));
        assertNull(base.getString("CFS3"));
        assertNull(base.getString("cftaxexemptionstr"));
    }

    @Test
    public void aSchemeWithoutItemsSavesItsEntries() throws Exception
    {
        BatchSubmitShemeBillEntryInfo ann = entry("p1", "ce1", "2024-05-03");
        ann.put("totalWorkHours", new BigDecimal("7.5"));
        BatchSubmitShemeBillFactory.getLocalInstance(ctx).save(bill("SB003", "sch2", 1, ann));
        assertEquals(0, new BigDecimal("7.5").compareTo(
                row(ctx, "select CFTotalWorkHours from T_HR_SSubmitEntry02 where FID = ?", ann.getId().toString()).getBigDecimal(1)));
    }
}
