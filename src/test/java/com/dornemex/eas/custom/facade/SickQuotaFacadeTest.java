/*
 * Checks the monthly sick-leave quota job. It gives each in-service person one twelfth of a yearly
 * amount, records the grant in the sick-leave limit table and adds it to that person's holiday
 * limit. Every test reseeds the same named in-memory database. The expected rows are read back
 * through a join, so each row carries both the quota figures and the holiday limit it changed.
 */
package com.dornemex.eas.custom.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class SickQuotaFacadeTest
{
    /**
     * Reassigned before every test. DB_CLOSE_DELAY=-1 keeps the named database alive between
     * tests, so data from one test is still there in the next.
     */
    private Context ctx;

    /** p1 (GAS: 15 a year, cap 75) has 10 left and 5 imported; p2 (24 a year, no cap) none; p3 is out of service. */
    @Before
    public void seed() throws Exception
    {
        ctx = Context.open("jdbc:h2:mem:sickquota;DB_CLOSE_DELAY=-1");
        // The deletes come first because the database outlives each test. Reference rows use
        // MERGE, so reseeding them neither duplicates nor fails on existing keys.
        DbUtil.execute(ctx, "DELETE FROM CT_CUS_SickLeaveLimit; DELETE FROM T_HR_ATS_HolidayLimit; DELETE FROM T_HR_ATS_LeaveBill; DELETE FROM T_HR_ATS_LeaveBillEntry;"
                + "MERGE INTO T_HR_ATS_HolidayType (FID, FNumber) VALUES ('htS', 'JQLX000003Y');"
                + "MERGE INTO T_HR_ATS_HolidayPolicy (FID, FHolidayTypeID) VALUES ('polS', 'htS');"
                + "MERGE INTO CT_MP_WorkerCategory (FID, FNumber) VALUES ('wcG', 'GTIIT_GAS'), ('wcA', 'ACAD');"
                + "MERGE INTO T_BD_Person (FID, FNumber, CFFSE) VALUES ('p1', 'E001', NULL), ('p2', 'E002', 24), ('p3', 'E003', 12);"
                + "MERGE INTO T_HR_EmpOrgRelation (FID, FPersonID, FEffDt, FLEffDt, FAssignType, FIsLatestInADay, CFWorkercategoryID) VALUES"
                + " ('r1', 'p1', '2019-03-15', '2199-12-31', 1, 1, 'wcG'), ('r2', 'p2', '2020-01-06', '2199-12-31', 1, 1, 'wcA'),"
                + " ('r3', 'p3', '2020-01-06', '2199-12-31', 1, 1, 'wcA');"
                + "MERGE INTO T_HR_BDEmployeeType (FID, FInService) VALUES ('in', 1), ('out', 2);"
                + "MERGE INTO T_HR_EmpLaborRelationHis (FID, FPersonID, FLaborRelationStateID, FStartDateTime, FEndDateTime) VALUES"
                + " ('lr1', 'p1', 'in', '2019-03-15', '2199-12-31'), ('lr2', 'p2', 'in', '2020-01-06', '2199-12-31'), ('lr3', 'p3', 'out', '2020-01-06', '2199-12-31');"
                + "INSERT INTO T_HR_ATS_HolidayLimit (FID, FHolidayPolicyID, FProposerID, FEffectDate, FStandardLimit, FRemainLimit, FAddOrSubLimit) VALUES"
                + " ('s1', 'polS', 'p1', '2024-01-01', 10, 10, 0), ('s2', 'polS', 'p2', '2024-01-01', 0, 0, 0), ('s3', 'polS', 'p3', '2024-01-01', 0, 0, 0);"
                + "INSERT INTO CT_CUS_SickLeaveLimit (FID, CFMonth, CFPersonID, CFIsImport, CFInitialLimit) VALUES ('i1', '2024-01-01', 'p1', '1', 5)");
    }
    /**
     * Renders each quota row as "month person avg theory reality holiday isGrant standard real
     * remain". Rows are ordered by person, and each one is joined to the holiday limit it points
     * at through CFHolidayID.
     */
    private List<String> rows() throws Exception
    {
        List<String> rows = new ArrayList<String>();
        IRowSet rs = DbUtil.executeQuery(ctx, "SELECT CAST(s.CFMonth AS DATE), s.CFPersonID, s.CFAvgMonthLimit, s.CFTheoryMonthLimit, s.CFRealityGrantLimit,"
                + " s.CFHolidayID, s.CFIsGrant, l.FStandardLimit, l.FRealLimit, l.FRemainLimit FROM CT_CUS_SickLeaveLimit s"
                + " JOIN T_HR_ATS_HolidayLimit l ON l.FID = s.CFHolidayID ORDER BY s.CFPersonID");
        while (rs.next()) {
            StringBuilder row = new StringBuilder(rs.getString(1));
            for (int i = 2; i <= 10; i++) {
                Object v = rs.getObject(i);
                // Stripping trailing zeros keeps the strings stable. For example, 1.2500 prints as
                // 1.25 and 16.00 prints as 16.
                row.append(' ').append(v instanceof java.math.BigDecimal ? ((java.math.BigDecimal) v).stripTrailingZeros().toPlainString() : v);
            }
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void monthlyQuotaIsGrantedOnTheLastDayAndARerunReplacesTheMonth() throws Exception
    {
        // p1's 15 a year gives 15 / 12 = 1.25 a month, and p2's 24 gives 2. p1's limit of 16.25
        // equals 10 left + 5 imported + 1.25. p3 does not appear because its labour state is out
        // of service.
        List<String> granted = Arrays.asList("2024-04-30 p1 1.25 1.25 1.25 s1 1 16.25 16.25 16.25", "2024-04-30 p2 2 2 2 s2 1 2 2 2");
        SickQuotaFacadeFactory.getLocalInstance(ctx).createQuota("2024-04-30");
        assertEquals(granted, rows());
        // Running again on the same day yields identical rows. The month's rows are replaced, not
        // granted twice.
        SickQuotaFacadeFactory.getLocalInstance(ctx).createQuota("2024-04-30");
        assertEquals(granted, rows());
        // A run on the 15th replaces April with ungranted rows (isGrant 0). p1's limit falls back
        // to 15 (10 + 5) and p2's to 0.
        SickQuotaFacadeFactory.getLocalInstance(ctx).createQuota("2024-04-15");
        assertEquals(Arrays.asList("2024-04-15 p1 1.25 1.25 1.25 s1 0 15 15 15", "2024-04-15 p2 2 2 2 s2 0 0 0 0"), rows());
    }

    @Test
    public void sickLeaveFromNextMonthOnCountsAgainstTheCap() throws Exception
    {
        // no date: today; a leave from the 1st of next month to the 2nd (two days) is given back to the 73 left
        Calendar next = Calendar.getInstance();
        // Moving to day 1 before adding a month means that, for example, January 31 becomes
        // February 1 and not early March.
        next.set(Calendar.DATE, 1);
        next.add(Calendar.MONTH, 1);
        String first = new SimpleDateFormat("yyyy-MM-dd").format(next.getTime());
        // Advances to the 2nd of next month, which is the leave's end date.
        next.add(Calendar.DATE, 1);
        // 73 left leaves 2 of p1's cap of 75.
        DbUtil.execute(ctx, "UPDATE T_HR_ATS_HolidayLimit SET FStandardLimit = 73, FRemainLimit = 73 WHERE FID = 's1'; DELETE FROM CT_CUS_SickLeaveLimit;"
                + "INSERT INTO T_HR_ATS_LeaveBill (FID, FBillState) VALUES ('lb1', 1)");
        DbUtil.execute(ctx, "INSERT INTO T_HR_ATS_LeaveBillEntry (FID, FBillID, FPolicyID, FRealBeginTime, FRealEndTime, FRealLeaveLength, FProposerID) VALUES ('e1', 'lb1', 'polS', ?, ?, 2, 'p1')",
                new Object[] {first + " 09:00:00", new SimpleDateFormat("yyyy-MM-dd").format(next.getTime()) + " 18:00:00"});
        SickQuotaFacadeFactory.getLocalInstance(ctx).createQuota(null);
        IRowSet rs = DbUtil.executeQuery(ctx, "SELECT CFRealityGrantLimit FROM CT_CUS_SickLeaveLimit WHERE CFPersonID = 'p1'");
        rs.next();
        // The two days of future leave are added back to the 73, which reaches the cap of 75. That
        // leaves no room for the month's 1.25, so the granted amount is 0.
        assertEquals("0", rs.getBigDecimal(1).stripTrailingZeros().toPlainString());
    }

    @Test
    public void aWriteThatFailsAfterTheMonthsRowsWereDeletedReachesTheCaller() throws Exception
    {
        // The constraint rejects only p2's row, so the write fails partway, after the month's
        // earlier rows were already removed.
        DbUtil.execute(ctx, "ALTER TABLE CT_CUS_SickLeaveLimit ADD CONSTRAINT no_p2 CHECK (CFPersonID <> 'p2')");
        try {
            SickQuotaFacadeFactory.getLocalInstance(ctx).createQuota("2024-04-30");
            fail("the failed write was reported as done");
        }
        catch (BOSException failed) {
        }
        finally {
            // The constraint is dropped in finally because the same named database serves the
            // following tests.
            DbUtil.execute(ctx, "ALTER TABLE CT_CUS_SickLeaveLimit DROP CONSTRAINT no_p2");
        }
    }
}
