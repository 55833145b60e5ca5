/*
 * Saves batch submit bills through the local bill facade and the entry facade, then reads the
 * written rows back with SQL to see what reaches the base entry table T_HR_SchemeBillEntry and
 * each scheme's own entry table. All tests share one Context that is opened once for the class.
 * Its user id is switched to u2 around one call and then set back to u1, so later tests still
 * create rows as u1. Entries come from the SubmitBills helpers, and overtime adds the two sch1
 * item values S1 and S2.
 */
package com.dornemex.shr.compensation.app.integrate;

import static com.dornemex.shr.compensation.SubmitBills.bill;
import static com.dornemex.shr.compensation.SubmitBills.entry;
import static com.dornemex.shr.compensation.SubmitBills.row;
import static com.dornemex.shr.compensation.SubmitBills.values;
import static org.junit.Assert.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.compensation.SubmitBills;

import java.math.BigDecimal;

import org.apache.commons.lang3.ArrayUtils;
import org.junit.BeforeClass;
import org.junit.Test;

public class SubmitBillSaveTest
{
    /**
     * Shared by every test; whatever user id it carries at the moment of a save is what the rows
     * get in FCreatorID or FLastUpdateUserID.
     */
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        // Each test saves under its own bill number (SB001 to SB004), so rows from one test never
        // change another's expected values.
        ctx = SubmitBills.open("submitsave");
    }
    /**
     * Puts the pay into S1 as a BigDecimal and the reason into S2; a pay string that is not a
     * number throws NumberFormatException before any save.
     */
    private static BatchSubmitShemeBillEntryInfo overtime(String person, String relation, String effectDate, String pay, String reason)
    {
        BatchSubmitShemeBillEntryInfo e = entry(person, relation, effectDate);
        e.put("S1", new BigDecimal(pay));
        e.put("S2", reason);
        return e;
    }
    private static String entryRow(String table, BatchSubmitShemeBillEntryInfo e, String... columns) throws Exception
    {
        // Works only after the entry has been saved, because it looks the row up by the entry's
        // id; the table name is joined into the SQL, so only the fixed table names are passed.
        return values(row(ctx, "select * from " + table + " where FID = ?", e.getId().toString()), columns);
    }

    @Test
    public void savingWritesNewEntriesIntoBothTablesThenUpdatesAndAdds() throws Exception
    {
        BatchSubmitShemeBillEntryInfo ann = overtime("p1", "ce1", "2024-05-01", "1200.5", "weekend work");
        ann.put("description", "May");
        ann.put("superiorName", "Cy Wu");
        ann.put("startTime", "2024-05-18 08:00:00");
        ann.put("totalAmount", new BigDecimal("300"));
        BatchSubmitShemeBillEntryInfo bo = overtime("p2", "ce2", null, "80", "late");
        bo.put("effectDay", "2024-05-02");
        BatchSubmitShemeBillInfo bill = bill("SB001", "sch1", 1, ann, bo);
        // The returned pk string is what every entry row must carry as FBillID, the first expected
        // column.
        String billId = BatchSubmitShemeBillFactory.getLocalInstance(ctx).save(bill).toString();

        // The expected tail after the bill id. The creator is u1, the description lands in
        // FDescription_l2 and the superior and start time in CF columns. The start time reads back
        // with a ".0" fraction because it is a timestamp column.
        String fixed = "|u1|2024-05-01|p1|ce1|A1E0F7CNYCurrency|May|2199-12-31|hr1|01|10|0|1|Cy Wu|2024-05-18 08:00:00.0|300";
        String[] columns = {"FBillID", "FCreatorID", "FEffectDate", "FPersonID", "FCmpEmpORelationID", "FCurrencyID", "FDescription_l2", "FLeffectDate",
                "FHrOrgUnitID", "FCalState", "FIsCal", "FBillState", "FDealStatus", "CFSuperiorName", "CFStartTime", "CFTotalAmount"};
        assertEquals(billId + fixed, entryRow("T_HR_SchemeBillEntry", ann, columns));
        // The scheme table repeats the base columns and then holds the items. S2 keeps only
        // "weeke", the first five characters of "weekend work".
        assertEquals(billId + fixed + "|1200.5|weeke", entryRow("T_HR_SSubmitEntry01", ann, ArrayUtils.addAll(columns, "S1", "S2")));
        assertEquals("2024-05-02|80|late", entryRow("T_HR_SSubmitEntry01", bo, "FEffectDate", "S1", "S2"));

        // saved again: the stored entry is updated, the new one added; the other stored one stays
        BatchSubmitShemeBillEntryInfo changed = overtime("p1", "ce1", "2024-05-03", "1500", "sunday");
        changed.setId(ann.getId());
        BatchSubmitShemeBillEntryInfo added = overtime("p2", "ce2", "2024-05-20", "45.25", "night");
        BatchSubmitShemeBillInfo again = bill("SB001", "sch1", 1, changed, added);
        again.setId(bill.getId());
        // Saving as u2 marks which rows were touched. Updated rows get FLastUpdateUserID u2 and
        // keep creator u1, while new rows get creator u2. The user is restored because the context
        // is shared.
        ctx.setUserId("u2");
        BatchSubmitShemeBillFactory.getLocalInstance(ctx).save(again);
        ctx.setUserId("u1");
        // The join on FID pairs each scheme row with its base row, and ordering by effect date
        // fixes the row order: the untouched entry, then the updated one, then the added one.
        IRowSet rows = DbUtil.executeQuery(ctx, "select d.FID, b.FEffectDate, d.S1, d.S2, b.FLastUpdateUserID, b.FCreatorID from T_HR_SSubmitEntry01 d"
                + " join T_HR_SchemeBillEntry b on b.FID = d.FID where d.FBillID = ? order by d.FEffectDate", new Object[] {billId});
        StringBuilder seen = new StringBuilder();
        while (rows.next()) {
            seen.append(values(rows, "FEffectDate", "S1", "S2", "FLastUpdateUserID", "FCreatorID")).append("; ");
        }
        // The entry left out of the second bill is still stored with no last updater, so a save
        // does not delete entries missing from the bill.
        assertEquals("2024-05-02|80|late|null|u1; 2024-05-03|1500|sunda|u2|u1; 2024-05-20|45.25|night|null|u2; ", seen.toString());
        assertEquals("45.25", entryRow("T_HR_SSubmitEntry01", added, "S1"));
    }
    @Test
    public void afterSavingTheItemValuesAreCopiedToTheBaseEntries() throws Exception
    {
        BatchSubmitShemeBillEntryInfo ann = overtime("p1", "ce1", "2024-06-01", "99.5", "night");
        ann.put("S3", "2024-06-15");
        ann.put("S81", "te1");
        BatchSubmitShemeBillEntryInfo bo = overtime("p2", "ce2", "2024-06-02", "10", null);
        // Only ann sets S3 and S81; bo leaves them unset, and its S2 is null.
        BatchSubmitShemeBillFactory.getLocalInstance(ctx).save(bill("SB002", "sch1", 1, ann, bo));
        String[] copied = {"CFS1", "CFS2", "CFS3", "CFS81", "cftaxexemptionstr"};
        // After the save, each item is mirrored into a CF-prefixed base column, and the S81
        // reference te1 is resolved into its name text in cftaxexemptionstr.
        assertEquals("99.5|night|2024-06-15|te1|Disability exemption", entryRow("T_HR_SchemeBillEntry", ann, copied));
        // Items that were null or never set copy as null, not as empty strings.
        assertEquals("10|null|null|null|null", entryRow("T_HR_SchemeBillEntry", bo, copied));
    }

    @Test
    public void aReusedEntryFacadeWritesEachCallersUser() throws Exception
    {
        // the container keeps one bean for later calls: u1 adds an entry, then u2 changes it and adds one
        SubmitBillEntryFacadeControllerBean facade = new SubmitBillEntryFacadeControllerBean();
        // One facade instance serves two calls made under different context users, as a
        // container-reused bean would. The second call must take u2 from the context rather than a
        // user kept from the first call.
        BatchSubmitShemeBillEntryInfo ann = entry("p1", "ce1", "2024-07-01");
        BatchSubmitShemeBillInfo bill = bill("SB004", "sch2", 1, ann);
        // The bill is never saved through the bill facade here, so it is given a fixed id directly
        // and the entries are written under that id.
        bill.setId(BOSUuid.create("B11DBA5C"));
        facade.dealSaveEnties(ctx, bill);
        BatchSubmitShemeBillEntryInfo bo = entry("p2", "ce2", "2024-07-02");
        bill.getEntry().add(bo);
        ctx.setUserId("u2");
        // Updates ann, setting its last updater to u2 and keeping creator u1, and inserts bo with
        // creator u2.
        facade.saveOrUpdateEntries(ctx, bill);
        ctx.setUserId("u1");
        assertEquals("u1|u2", entryRow("T_HR_SchemeBillEntry", ann, "FCreatorID", "FLastUpdateUserID"));
        // Scheme sch2's entries go to T_HR_SSubmitEntry02.
        assertEquals("u2", entryRow("T_HR_SSubmitEntry02", bo, "FCreatorID"));
    }

    @Test
    public void aSchemeWithoutItemsSavesItsEntries() throws Exception
    {
        BatchSubmitShemeBillEntryInfo ann = entry("p1", "ce1", "2024-05-03");
        ann.put("totalWorkHours", new BigDecimal("7.5"));
        // Scheme sch2 has no items, yet the save still writes the scheme row, and totalWorkHours
        // lands in its CFTotalWorkHours column.
        BatchSubmitShemeBillFactory.getLocalInstance(ctx).save(bill("SB003", "sch2", 1, ann));
        assertEquals("7.5", entryRow("T_HR_SSubmitEntry02", ann, "CFTotalWorkHours"));
    }
}
