/*
 * Calls the customer salary functions as the formula engine would, with the person id in paramMap
 * and the two engine arguments passed as null, against data loaded once from salary-seed.sql. Each
 * test checks one function's result for p1 or p2 at given dates or selectors, including the 0 or
 * empty result when nothing matches.
 */
package com.dornemex.shr.compensation.service;

import static org.junit.Assert.assertEquals;

import com.dornemex.shr.compensation.SubmitBills;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The salary functions as the formula engine calls them: the person in paramMap, the context from Tools. */
public class CustomerFunctionSalaryServiceTest
{
    /**
     * The Context returned by open is not kept, because these functions take no context argument.
     */
    private static final CustomerFunctionSalaryService functions = new CustomerFunctionSalaryService();

    @BeforeClass
    public static void seed() throws Exception
    {
        SubmitBills.open("salaryfunctions", "salary-seed.sql");
    }
    private static Map<String, Object> person(String id)
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("T_HR_SCMPCALTABLE_FPERSONID", id);
        return paramMap;
    }

    @Test
    public void salaryBagIsTheAuditedAmountOrItsPayableWhileOneIsPending() throws Exception
    {
        // 4800 is p1's audited amount.
        assertEquals(4800, functions.getSalayBag(person("p1"), null, null, "PAY01", "2024-05-01", ""), 0);
        // p2 has an amount pending, so its payable of 3000 is used instead.
        assertEquals(3000, functions.getSalayBag(person("p2"), null, null, "PAY01", "2024-05-01", ""), 0);
        // Nothing applies in the later month, so the result is 0, not an exception.
        assertEquals(0, functions.getSalayBag(person("p2"), null, null, "PAY01", "2024-06-01", ""), 0);
    }

    @Test
    public void backPayIsSummedByProjectForTheMonth() throws Exception
    {
        // The fourth argument selects the project, and its back pay in the month is summed to 150.
        assertEquals(150, functions.getSalayTraceability(person("p1"), null, null, "0", "2024-05-15", ""), 0);
        assertEquals(44, functions.getSalayTraceability(person("p1"), null, null, "3", "2024-05-15", ""), 0);
        // An unknown project code gives 0.
        assertEquals(0, functions.getSalayTraceability(person("p1"), null, null, "9", "2024-05-15", ""), 0);
    }

    @Test
    public void putForwardSumsAuditedBillsOfTheMonthByPost() throws Exception
    {
        // With "1" as the seventh argument only 8 of the 240 counts.
        assertEquals(8, functions.getPutForward(person("p1"), null, null, "", "2024-05-20", "0", "1", ""), 0);
        assertEquals(240, functions.getPutForward(person("p1"), null, null, "", "2024-05-20", "0", "", ""), 0);
        assertEquals(100, functions.getPutForward(person("p1"), null, null, "", "2024-05-20", "1", "", ""), 0);
        // A non-empty fourth argument that matches no bill gives 0.
        assertEquals(0, functions.getPutForward(person("p1"), null, null, "P1", "2024-05-20", "0", "", ""), 0);
    }

    @Test
    public void separationAllowanceIsTheThresholdInForce() throws Exception
    {
        // The result is whichever threshold is in force on the date: 9000 later and 8000 earlier.
        assertEquals(9000, functions.getSeparationAllowance("2024-05-01"), 0);
        assertEquals(8000, functions.getSeparationAllowance("2023-06-01"), 0);
        // A date before any threshold gives 0.
        assertEquals(0, functions.getSeparationAllowance("2022-01-01"), 0);
    }

    @Test
    public void mainPostHourlyWageOnlyForASingleMainPost() throws Exception
    {
        assertEquals(30, functions.getMianPosHour(person("p1"), null, null, "2024-05-01", ""), 0);
        // p2 still had a single main post at the earlier date, so the wage is 25.
        assertEquals(25, functions.getMianPosHour(person("p2"), null, null, "2023-05-01", ""), 0);
        // p2 no longer qualifies at the later date, so the result is 0.
        assertEquals(0, functions.getMianPosHour(person("p2"), null, null, "2024-05-01", ""), 0);
    }

    @Test
    public void departDateIsTheAuditedResignationInRange() throws Exception
    {
        // The resignation's date is returned as text.
        assertEquals("2024-06-15", functions.getDepartDate(person("p2"), null, null, "2024-06-01", "2024-06-30", ""));
        // No audited resignation in the range, or none at all, gives an empty string rather than
        // null.
        assertEquals("", functions.getDepartDate(person("p2"), null, null, "2024-07-01", "2024-07-31", ""));
        assertEquals("", functions.getDepartDate(person("p1"), null, null, "2024-06-01", "2024-06-30", ""));
    }
}
