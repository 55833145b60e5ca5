/*
 * Checks the leave-allowance jobs: yearly annual leave with pro-rating and a one-time
 * carry-forward, carrying leave between years, nursing and parental leave built from family-leave
 * periods, and seniority rounding. One in-memory database is seeded once for the class and shared
 * by all tests. For that reason each test first sets the rounding params it relies on and reads
 * back only its own persons' limits.
 */
package com.dornemex.eas.custom.facade.leave;

import static org.junit.Assert.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class LeaveAllowanceFacadeTest
{
    /**
     * Shared by every test. The tests rewrite params and limit rows, so none of them can assume a
     * value left by another.
     */
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = Context.open("jdbc:h2:mem:leaveallowance;DB_CLOSE_DELAY=-1");
        // rounding() rewrites param_002/009 and param_003/010, and the parental test rewrites
        // param_007. The other params stay as seeded.
        DbUtil.execute(ctx, "INSERT INTO CT_BD_Param (FID, FNumber, FValue) VALUES ('pa1', 'param_001', 'month'), ('pa2', 'param_002', ''),"
                + " ('pa3', 'param_003', '0.5'), ('pa4', 'param_004', '01-01'), ('pa5', 'param_005', '01-01'), ('pa6', 'param_006', '10'),"
                + " ('pa7', 'param_007', '5'), ('pa8', 'param_008', 'month'), ('pa9', 'param_009', ''), ('pa10', 'param_010', '0.5'), ('pa11', 'param_011', '');"
                // the nursing and parental holiday type and family-leave code are blank in the code, and so here
                + "INSERT INTO T_HR_ATS_HolidayType (FID, FNumber) VALUES ('htA', 'JQLX000001Y'), ('htB', '');"
                + "INSERT INTO T_HR_ATS_HolidayPolicySet (FID, FNumber) VALUES ('set1', 'ZD01');"
                + "INSERT INTO T_HR_ATS_HolidayPolicy (FID, FHolidayPolicySetID, FHolidayTypeID) VALUES ('polA', 'set1', 'htA'), ('polB', 'set1', 'htB');"
                + "INSERT INTO CT_MP_Fullorpart (FID, FNumber) VALUES ('ft', 'FULL');"
                + "INSERT INTO CT_MP_WorkerCategory (FID, FName_l2) VALUES ('wcG', 'General Administrative Staff'), ('wcP', 'Professional Supervisory Staff'),"
                + " ('wcS', 'Senior Administrative Staff'), ('wcA', 'Academic Staff'), ('wcX', 'Interns');"
                + "INSERT INTO T_BD_Person (FID, FNumber, FHireDate, FLEffDt, CFFtorptID, CFFAE) VALUES ('p1', 'E001', '2019-03-15', '2199-12-31', 'ft', 0),"
                + " ('p2', 'E002', '2024-04-10', '2199-12-31', 'ft', 0), ('p3', 'E003', '2015-06-01', '2199-12-31', 'ft', 0),"
                + " ('p4', 'E004', '2010-01-04', '2199-12-31', 'ft', 0), ('p11', 'E011', '1994-01-03', '2199-12-31', 'ft', 0),"
                + " ('p5', 'E005', '2024-04-10', '2199-12-31', 'ft', 0), ('p6', 'E006', '2015-06-01', '2199-12-31', 'ft', 0),"
                + " ('p12', 'E012', '2004-01-05', '2199-12-31', 'ft', 25), ('p13', 'E013', '2004-01-05', '2199-12-31', 'ft', 22),"
                + " ('p14', 'E014', '2020-01-06', '2199-12-31', 'ft', 0), ('p15', 'E015', '2020-01-06', '2199-12-31', 'ft', 9),"
                + " ('p21', 'E021', '2010-01-04', '2199-12-31', 'ft', 0), ('p7', 'E007', '2015-06-01', '2199-12-31', 'ft', 0);"
                + "INSERT INTO T_HR_EmpOrgRelation (FID, FPersonID, FEffDt, FLEffDt, FAssignType, FAdminOrgID, CFWorkercategoryID) VALUES"
                + " ('r1', 'p1', '2019-03-15', '2199-12-31', 1, 'o1', 'wcG'), ('r2', 'p2', '2024-04-10', '2199-12-31', 1, 'o1', 'wcS'),"
                + " ('r3', 'p3', '2015-06-01', '2199-12-31', 1, 'o1', 'wcG'), ('r11', 'p11', '1994-01-03', '2199-12-31', 1, 'o1', 'wcG'),"
                + " ('r5', 'p5', '2024-04-10', '2199-12-31', 1, 'o1', 'wcS'), ('r6', 'p6', '2015-06-01', '2199-12-31', 1, 'o1', 'wcG'),"
                + " ('r12', 'p12', '2004-01-05', '2199-12-31', 1, 'o1', 'wcG'), ('r13', 'p13', '2004-01-05', '2199-12-31', 1, 'o1', 'wcA'),"
                + " ('r14', 'p14', '2020-01-06', '2199-12-31', 1, 'o1', 'wcP'), ('r15', 'p15', '2020-01-06', '2199-12-31', 1, 'o1', 'wcX'),"
                + " ('r21', 'p21', '2010-01-04', '2199-12-31', 1, 'o1', 'wcG'), ('r7', 'p7', '2015-06-01', '2199-12-31', 1, 'o1', 'wcG');"
                + "INSERT INTO T_HR_ATS_AtsHolidayFile (FID, FProposerID, FHolidayPolicySetID, FAttendFileState, FHROrgUnitID) SELECT 'f' || FID, FID, 'set1', 1, 'h1' FROM T_BD_Person;"
                + "INSERT INTO T_HR_ResignBizBillEntry (FID, FPersonID, FEnterDate, FBizDate, CFWcategoryID) VALUES ('rbe3', 'p3', '2015-06-01', '2024-07-15', 'wcG'),"
                + " ('rbe6', 'p6', '2015-06-01', '2024-07-15', 'wcG'), ('rbe7', 'p7', '2015-06-01', '2024-07-15', 'wcS');"
                + "INSERT INTO T_HR_ATS_HolidayLimit (FID, FHolidayPolicyID, FProposerID, FYear, FCycleBeginDate, FStandardLimit, FRealLimit, FRemainLimit,"
                + " FUsedLimit, FreezeLimit, FAddOrSubLimit, CFConvertedLimit, CFEntitlementLimit, CFInitializedLimit, CFLastCarryforward, CFCarryforward) VALUES"
                + " ('l1', 'polA', 'p1', 2023, '2023-01-01', 14, 14, 11, 3, 0, 0, 14, 14, 0, 0, 0),"
                + " ('l4a', 'polA', 'p4', 2023, '2023-01-01', 20, 20, 20, 0, 0, 0, 20, 20, 0, 0, 0),"
                + " ('l4b', 'polA', 'p4', 2024, '2024-01-01', 14, 14, 12, 2, 0, 0, 14, 14, 0, 0, 0);"
                + "INSERT INTO T_HR_PersonFamily (FID, FPersonID, CFCnleave, CFStartTime, CFEndTime) VALUES ('pf1', 'p1', '', '2024-02-01', '2024-05-31'),"
                + " ('pf2', 'p1', '', '2024-06-01', '2024-08-31'), ('pf3', 'p2', '', '2024-11-01', '2025-03-31');"
                + "INSERT INTO T_HR_PersonPosition (FID, FJoinDate, FJoinCompanyYears) VALUES ('pp1', '2019-03-15', 3.2), ('pp2', CURRENT_DATE, 0.3);"
                + "INSERT INTO T_HR_PersonPositionHis (FID, FJoinDate, FJoinCompanyYears) VALUES ('ph1', '2019-03-15', 5.1)");
    }

    private static ILeaveAllowanceFacade facade() throws Exception
    {
        // Fetches a local facade instance for the shared context on every call.
        return LeaveAllowanceFacadeFactory.getLocalInstance(ctx);
    }
    /** Rounding: method "" is up (the code's blank constant), anything else down; precision 0.5 or another. */
    private static void rounding(String method, String precision) throws Exception
    {
        // Sets both method params to the same value, and in the next line both precision params.
        // An empty method rounds up and any other value rounds down.
        DbUtil.execute(ctx, "UPDATE CT_BD_Param SET FValue = ? WHERE FNumber IN ('param_002', 'param_009')", new Object[] {method});
        DbUtil.execute(ctx, "UPDATE CT_BD_Param SET FValue = ? WHERE FNumber IN ('param_003', 'param_010')", new Object[] {precision});
    }
    /** "number year policy cycle-begin..cycle-end entitlement lastCarry carry standard remain" for the persons' limits. */
    private static List<String> limits(String numbers) throws Exception
    {
        return limits(numbers, "polA");
    }
    /**
     * Renders limits as text. Column 5 is joined to column 4 with "..", so a cycle prints as
     * "2024-01-01..2024-12-31", and a missing end prints "null". The policy is pasted straight
     * into the SQL.
     */
    private static List<String> limits(String numbers, String policy) throws Exception
    {
        IRowSet rs = DbUtil.executeQuery(ctx, "SELECT p.FNumber, l.FYear, l.FHolidayPolicyID, CAST(l.FCycleBeginDate AS DATE) b, CAST(l.FCycleEndDate AS DATE) e,"
                + " l.CFEntitlementLimit, l.CFLastCarryforward, l.CFCarryforward, l.FStandardLimit, l.FRemainLimit FROM T_HR_ATS_HolidayLimit l"
                + " JOIN T_BD_Person p ON p.FID = l.FProposerID WHERE l.FHolidayPolicyID = '" + policy + "' AND p.FNumber IN (" + numbers + ")"
                + " ORDER BY p.FNumber, l.FYear");
        List<String> rows = new ArrayList<String>();
        while (rs.next()) {
            StringBuilder row = new StringBuilder();
            for (int i = 1; i <= 10; i++) {
                Object v = rs.getObject(i);
                // Stripping trailing zeros makes 14.0 print as 14 and 13.50 print as 13.5.
                row.append(i == 1 ? "" : i == 5 ? ".." : " ").append(v instanceof java.math.BigDecimal ? ((java.math.BigDecimal) v).stripTrailingZeros().toPlainString() : v);
            }
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void annualLeaveByCategoryProRatedAndCarriedForwardOnce() throws Exception
    {
        rounding("", "0.5");
        // E001's 2023 remain of 11 is moved into 2024: 2023 gets carry 11, standard 3 and remain
        // 0, and 2024 gets 14 + 11 = 25. E002's cycle starts at the hire date of 2024-04-10.
        // E003's cycle ends at the resignation date of 2024-07-15. Both are pro-rated from 18 and
        // 16.
        List<String> expected = Arrays.asList(
                "E001 2023 polA 2023-01-01..null 14 0 11 3 0",
                "E001 2024 polA 2024-01-01..2024-12-31 14 11 null 25 25",
                "E002 2024 polA 2024-04-10..2024-12-31 18 null null 13.5 13.5",
                "E003 2024 polA 2024-01-01..2024-07-15 16 null null 9.5 9.5");
        facade().createAnnualLeave(2024, "E001,E002,E003");
        assertEquals(expected, limits("'E001','E002','E003'"));
        // The second run leaves the 2023 row as it was and still gives 25 in 2024. Only the 2024
        // carry changes, from null to 0, and the row count stays at 4, so the carry-forward is
        // applied once and no rows are duplicated.
        facade().createAnnualLeave(2024, "E001,E002,E003");
        assertEquals(expected.subList(0, 1), limits("'E001'").subList(0, 1));
        assertEquals("E001 2024 polA 2024-01-01..2024-12-31 14 11 0 25 25", limits("'E001'").get(1));
        assertEquals(4, limits("'E001','E002','E003'").size());
    }

    @Test
    public void roundingFollowsTheParams() throws Exception
    {
        // Each case is {method, precision, E005 standard, E006 standard}. E005 comes out at 13.5
        // both up and down to halves, and at 14 or 13 to wholes, so its raw value is exactly 13.5.
        // E006 gives 9.5 up and 9 down, so its raw value lies strictly between 9 and 9.5.
        String[][] cases = {{"", "0.5", "13.5", "9.5"}, {"down", "0.5", "13.5", "9"}, {"", "1", "14", "10"}, {"down", "1", "13", "9"}};
        for (String[] c : cases) {
            rounding(c[0], c[1]);
            facade().createAnnualLeave(2024, "E005,E006");
            List<String> rows = limits("'E005','E006'");
            assertEquals(Arrays.toString(c), 2, rows.size());
            // Index 7 of the split row is the standard limit, counting number, year, policy,
            // cycle, entitlement, last carry and carry before it.
            assertEquals(Arrays.toString(c), c[2], rows.get(0).split(" ")[7]);
            assertEquals(Arrays.toString(c), c[3], rows.get(1).split(" ")[7]);
        }
    }

    @Test
    public void aLeaverHasTheCategoryOfTheResignationNotOfTheRelation() throws Exception
    {
        rounding("", "0.5");
        facade().createAnnualLeave(2024, "E007");
        // E007 has the same dates as E003, but its entitlement is 22 rather than E003's 16. That
        // matches the category on the resignation (wcS), not the category on its relation (wcG).
        assertEquals(Arrays.asList("E007 2024 polA 2024-01-01..2024-07-15 22 null null 13 13"), limits("'E007'"));
    }

    @Test
    public void entitlementGrowsEveryTwoYearsUpToTheCategoryCap() throws Exception
    {
        rounding("", "0.5");
        facade().createAnnualLeave(2024, "E011,E012,E013,E014,E015");
        List<String> standard = new ArrayList<String>();
        for (String row : limits("'E011','E012','E013','E014','E015'")) {
            standard.add(row.split(" ")[0] + " " + row.split(" ")[7]);
        }
        // E011, hired in 1994, stops at the general staff cap of 20, whereas E003 with less
        // service had 16 and E001 had 14. E015, an intern, gets 0.
        assertEquals(Arrays.asList("E011 20", "E012 30", "E013 22", "E014 17", "E015 0"), standard);
    }

    @Test
    public void yearZeroIsThisYearAndTheNextPastTheGenerateDay() throws Exception
    {
        // Year 0 produces two rows for E021, one for this year and one for the next, which the
        // test expects once the generate day has passed.
        facade().createAnnualLeave(0, "E021");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> rows = limits("'E021'");
        assertEquals(2, rows.size());
        assertEquals("E021 " + year, rows.get(0).substring(0, 9));
        assertEquals("E021 " + (year + 1), rows.get(1).substring(0, 9));
    }

    @Test
    public void carryForwardKeepsBothYearsWithinThirty() throws Exception
    {
        // Without the flag the 2023 row stays at 20 with carry 0. With the flag, 16 of the 20 move
        // over: 2023 keeps 4, and 2024 becomes 14 + 16 = 30, the cap, with 28 remaining after 2
        // used.
        facade().carryForwardLeave(2024, false, "E004");
        assertEquals("E004 2023 polA 2023-01-01..null 20 0 0 20 20", limits("'E004'").get(0));
        facade().carryForwardLeave(2024, true, "E004");
        assertEquals(Arrays.asList("E004 2023 polA 2023-01-01..null 20 0 16 4 4", "E004 2024 polA 2024-01-01..null 14 16 0 30 28"), limits("'E004'"));
    }

    @Test
    public void nursingAndParentalFromMergedFamilyLeaveByMonth() throws Exception
    {
        // a fresh process: the limits the code keeps between calls are still 0
        for (String name : new String[] {"nursingLeaveLimit", "parentalLeaveLimit"}) {
            // These static fields keep values between calls in one process. Resetting them by
            // reflection makes the result independent of which tests ran earlier.
            Field f = LeaveAllowanceFacadeControllerBean.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setInt(null, 0);
        }
        rounding("", "0.5");
        // A null list means every person. E001's two adjacent family periods merge into February
        // to August, which is 7 months. E002's period is cut at the year end to 2 months. The
        // results of 6 and 2 fit 10 x 7/12 and 10 x 2/12 rounded up to halves.
        facade().creareNursingLeave(2024, null);
        assertEquals(Arrays.asList("E001 2024 polB 2024-02-01..2024-08-31 null null null 6 6", "E002 2024 polB 2024-11-01..2024-12-31 null null null 2 2"),
                limits("'E001','E002'", "polB"));
        // Recomputing E001 alone rewrites only E001's polB row to 3, that is 5 x 7/12 rounded up
        // to a half. E002's row is left as it was.
        facade().creareParentalLeave(2024, "E001");
        assertEquals(Arrays.asList("E001 2024 polB 2024-02-01..2024-08-31 null null null 3 3", "E002 2024 polB 2024-11-01..2024-12-31 null null null 2 2"),
                limits("'E001','E002'", "polB"));
        // down to halves keeps an exact half: 6 x 7/12 = 3.5
        rounding("down", "0.5");
        DbUtil.execute(ctx, "UPDATE CT_BD_Param SET FValue = '6' WHERE FNumber = 'param_007'");
        facade().creareParentalLeave(2024, "E001");
        assertEquals("E001 2024 polB 2024-02-01..2024-08-31 null null null 3.5 3.5", limits("'E001'", "polB").get(0));
    }

    @Test
    public void seniorityRoundsUpForThoseWhoJoinedBeforeThisYear() throws Exception
    {
        // Joins from before this year round up: pp1's 3.2 becomes 4 and ph1's 5.1 in the history
        // table becomes 6. pp2 joined today, so it keeps 0.3.
        facade().setSeniority();
        IRowSet rs = DbUtil.executeQuery(ctx, "SELECT FJoinCompanyYears FROM T_HR_PersonPosition ORDER BY FID");
        rs.next();
        assertEquals(4, rs.getBigDecimal(1).intValueExact());
        rs.next();
        assertEquals("0.3", rs.getBigDecimal(1).stripTrailingZeros().toPlainString());
        rs = DbUtil.executeQuery(ctx, "SELECT FJoinCompanyYears FROM T_HR_PersonPositionHis");
        rs.next();
        assertEquals(6, rs.getBigDecimal(1).intValueExact());
    }
}
