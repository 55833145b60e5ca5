package com.dornemex.shr.compensation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dornemex.bos.dao.ormapping.EntityStore;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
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
    private static CalSchemeInfo scheme;
    private final CalFunctionIntegrateServiceEx function = new CalFunctionIntegrateServiceEx();

    @BeforeClass
    public static void seed() throws Exception
    {
        scheme = (CalSchemeInfo) new EntityStore(SubmitBills.open("transfer", "salary-seed.sql"), new BOSObjectType("A1E0F708"))
                .get(new ObjectUuidPK("cs1"));
    }
    private static Map<String, Object> person(String id)
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("T_HR_SCMPCALTABLE_FPERSONID", id);
        paramMap.put("CALITEM", "S10");
        return paramMap;
    }
    private double transfer(Map<String, Object> paramMap, HashMap<String, Object> run, double subOrgs, String hrNum)
    {
        return function.getTransferSalaryData(paramMap, run, Collections.singletonMap("usd", new BigDecimal("7")), scheme, "", "SS01", "OT01",
                "D01", subOrgs, "2024-05-01", "2024-05-31", hrNum);
    }

    @Test
    public void sumsThePersonsCalculatedValuesOfThePeriodByRateAndLeavesTheTrail() throws Exception
    {
        // Ann: 100 CNY in D01 and 50 USD in D02; her HR02, uncalculated and April values do not count
        Map<String, Object> ann = person("p1");
        HashMap<String, Object> run = new HashMap<String, Object>();
        assertEquals(450, transfer(ann, run, 1, "HR01"), 0);
        List<Map<String, Object>> trail = (List<Map<String, Object>>) ((Map) ann.get("SUBMITRELY")).get("S10");
        assertEquals("d1 100.00 S10 OT01, d2 50.00 S10 OT01", trail.get(0).get("SUBMITTABLEID") + " " + trail.get(0).get("SUBMITMONEY") + " "
                + trail.get(0).get("CALITEM") + " " + trail.get(0).get("SUBMITNUMBER") + ", " + trail.get(1).get("SUBMITTABLEID") + " "
                + trail.get(1).get("SUBMITMONEY") + " " + trail.get(1).get("CALITEM") + " " + trail.get(1).get("SUBMITNUMBER"));
        // the same run: another HR org's value, D01 alone, and Bo (in D03) from the cached sums
        assertEquals(1000, transfer(person("p1"), run, 1, "HR02"), 0);
        assertEquals(100, transfer(person("p1"), run, 0, "HR01"), 0);
        assertEquals(0, transfer(person("p2"), run, 1, "HR01"), 0);
    }

    @Test
    public void adminOrgFilterCoversTheCompanyAndItsSubOrgsOrItAlone() throws Exception
    {
        assertEquals(" FADMINORGUNITID IN (SELECT FID FROM T_ORG_ADMIN WHERE FLONGNUMBER LIKE '01!02%')", function.getAdminOrgIdFilterSql("D01", true));
        assertEquals(" FADMINORGUNITID IN ('a1')", function.getAdminOrgIdFilterSql("D01", false));
        assertNull(function.getAdminOrgIdFilterSql("D99", true));
    }
}
