/*
 * Calls getTransferSalaryData the way the formula engine does, against seeded salary data for one
 * calculation scheme. It checks the summed value, the trail the function writes into paramMap
 * under SUBMITRELY, and the reuse of sums cached in a shared run map. Each call passes a period's
 * bounds, an exchange-rate map, a submit scheme number, an item number, an admin org number, a
 * sub-org flag and an HR org number. The SQL fragment from getAdminOrgIdFilterSql is checked as
 * well.
 */
package com.dornemex.shr.compensation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.EntityStore;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.shr.compensation.CalSchemeInfo;
import com.dornemex.shr.compensation.SubmitBills;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The transfer function as the formula engine calls it for calculation scheme CS01 (May 2024). */
public class CalFunctionIntegrateServiceExTest
{
    private static Context ctx;
    private static CalSchemeInfo scheme;
    /**
     * A new instance per test, since JUnit builds a fresh test object for each test method.
     */
    private final CalFunctionIntegrateServiceEx function = new CalFunctionIntegrateServiceEx();

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = SubmitBills.open("transfer", "salary-seed.sql");
        // The scheme is loaded once by id through EntityStore and shared by every call.
        scheme = (CalSchemeInfo) new EntityStore(ctx, new BOSObjectType("A1E0F708"))
                .get(new ObjectUuidPK("cs1"));
    }
    /**
     * The map keys as the engine passes them: the person being calculated and the calculated item
     * S10 under which the trail is filed.
     */
    private static Map<String, Object> person(String id)
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("T_HR_SCMPCALTABLE_FPERSONID", id);
        paramMap.put("CALITEM", "S10");
        return paramMap;
    }
    private double transfer(Map<String, Object> paramMap, HashMap<String, Object> run, double subOrgs, String hrNum) throws Exception
    {
        // Fixed arguments for the seeded case: no extra filter, scheme SS01, item OT01, admin org
        // D01 and a rate of 7 for usd. The subOrgs flag and the HR org vary per call.
        return function.getTransferSalaryData(paramMap, run, Collections.singletonMap("usd", new BigDecimal("7")), scheme, "", "SS01", "OT01",
                "D01", subOrgs, "2024-05-01", "2024-05-31", hrNum);
    }

    @Test
    public void sumsThePersonsCalculatedValuesOfThePeriodByRateAndLeavesTheTrail() throws Exception
    {
        // Ann: 100 CNY in D01 and 50 USD in D02; her HR02, uncalculated and April values do not count
        Map<String, Object> ann = person("p1");
        // The run map persists across the calls below, so later calls may be answered from sums
        // cached in it.
        HashMap<String, Object> run = new HashMap<String, Object>();
        // 100 CNY counts as is and 50 USD times 7 gives 350, for 450 in all.
        assertEquals(450, transfer(ann, run, 1, "HR01"), 0);
        // The trail is filed under SUBMITRELY and then the item. It holds one map per source row,
        // with the table id, the amount to two decimals, the item and the item number.
        List<Map<String, Object>> trail = (List<Map<String, Object>>) ((Map) ann.get("SUBMITRELY")).get("S10");
        assertEquals("d1 100.00 S10 OT01, d2 50.00 S10 OT01", trail.get(0).get("SUBMITTABLEID") + " " + trail.get(0).get("SUBMITMONEY") + " "
                + trail.get(0).get("CALITEM") + " " + trail.get(0).get("SUBMITNUMBER") + ", " + trail.get(1).get("SUBMITTABLEID") + " "
                + trail.get(1).get("SUBMITMONEY") + " " + trail.get(1).get("CALITEM") + " " + trail.get(1).get("SUBMITNUMBER"));
        // the same run: another HR org's value, D01 alone, and Bo (in D03) from the cached sums
        assertEquals(1000, transfer(person("p1"), run, 1, "HR02"), 0);
        // With subOrgs 0 only D01's own row d1 counts, giving 100 instead of 450.
        assertEquals(100, transfer(person("p1"), run, 0, "HR01"), 0);
        // p2 is in D03, outside D01, so the cached sums hold nothing for p2 and the result is 0.
        assertEquals(0, transfer(person("p2"), run, 1, "HR01"), 0);
    }

    @Test
    public void aSchemeKeepsBothItsTablesInTheCacheAndAFailingQueryIsRaised() throws Exception
    {
        // item OT11 of scheme SS09, whose values lie in two tables: Ann 20 + 30 for HR01, 7 + 11 for HR02
        DbUtil.execute(ctx, "INSERT INTO T_HR_SCalSubmitScheme (FID, FNumber) VALUES ('sch9', 'SS09');"
                + "INSERT INTO T_HR_SCalSubmitItem (FID, FNumber, FIELDSN, FDataType, FDataDot) VALUES ('it11', 'OT11', 1, '0', 2);"
                + "INSERT INTO T_HR_SCalSubmitSchemeItem (FID, FCalSubmitSchemeID, FCalSubmitItemID) VALUES ('si11', 'sch9', 'it11');"
                + "INSERT INTO T_HR_SCalShemeTableRelation (FID, FSubmitSchemeID, FBillEntryTableName) VALUES ('r91', 'sch9', 'T_HR_SSubmitEntry91'), ('r92', 'sch9', 'T_HR_SSubmitEntry92');"
                + "CREATE TABLE T_HR_SSubmitEntry91 AS SELECT * FROM T_HR_SSubmitEntry01 WHERE 1 = 0;"
                + "CREATE TABLE T_HR_SSubmitEntry92 AS SELECT * FROM T_HR_SSubmitEntry01 WHERE 1 = 0;"
                + "INSERT INTO T_HR_SSubmitEntry91 (FID, FBillID, FPersonID, FAdminOrgUnitID, FEffectDate, FCalState, FSalaryPeriod, S1) VALUES"
                + " ('n1', 'tb1', 'p1', 'a1', '2024-05-10', '03', '2024-5-1', 20), ('n3', 'tb2', 'p1', 'a1', '2024-05-10', '03', '2024-5-1', 7);"
                + "INSERT INTO T_HR_SSubmitEntry92 (FID, FBillID, FPersonID, FAdminOrgUnitID, FEffectDate, FCalState, FSalaryPeriod, S1) VALUES"
                + " ('n2', 'tb1', 'p1', 'a1', '2024-05-11', '03', '2024-5-1', 30), ('n4', 'tb2', 'p1', 'a1', '2024-05-11', '03', '2024-5-1', 11)");
        HashMap<String, Object> run = new HashMap<String, Object>();
        // No rates, so the values are summed unconverted.
        Map<String, BigDecimal> rates = Collections.emptyMap();
        // 20 + 30 from the two tables gives 50, so both tables of scheme SS09 are read.
        assertEquals(50, function.getTransferSalaryData(person("p1"), run, rates, scheme, "", "SS09", "OT11", "D01", 1, "2024-05-01", "2024-05-31", "HR01"), 0);
        // Reuses the run map for the other HR org and still gets 7 + 11 = 18, so the cache keeps
        // both tables' values.
        assertEquals(18, function.getTransferSalaryData(person("p1"), run, rates, scheme, "", "SS09", "OT11", "D01", 1, "2024-05-01", "2024-05-31", "HR02"), 0);
        // a filter the query cannot run is raised, not taken as no values
        try {
            // A fresh run map, so no cached sum can answer; the extra filter names a missing
            // column, and the query error must surface as BOSException rather than 0.
            function.getTransferSalaryData(person("p1"), new HashMap<String, Object>(), rates, scheme, "FNoSuchColumn = 1", "SS09", "OT11", "D01", 1,
                    "2024-05-01", "2024-05-31", "HR01");
            fail("a failing query gave a value");
        }
        catch (BOSException expected) {
        }
    }

    @Test
    public void adminOrgFilterCoversTheCompanyAndItsSubOrgsOrItAlone() throws Exception
    {
        // With sub-orgs, the filter matches every admin org whose long number starts with D01's
        // long number.
        assertEquals(" FADMINORGUNITID IN (SELECT FID FROM T_ORG_ADMIN WHERE FLONGNUMBER LIKE '01!02%')", function.getAdminOrgIdFilterSql("D01", true));
        // Without sub-orgs, the filter lists D01's own id.
        assertEquals(" FADMINORGUNITID IN ('a1')", function.getAdminOrgIdFilterSql("D01", false));
        // An unknown admin org number gives null rather than an empty fragment.
        assertNull(function.getAdminOrgIdFilterSql("D99", true));
    }
}
