/*
 * Exercises the static helpers of CmpIntegrateUtils, imported wholesale, against data from
 * salary-seed.sql. The helpers cover bill-state propagation to entry rows, in-use checks, grid
 * column models and read SQL, table and column lookups, formula-driven auto-calculation, and
 * removing a scheme's columns, tables and configuration. Scheme sch1 keeps items S1 to S3 and S81
 * in T_HR_SSubmitEntry01, and sch3 has items S4 to S8 whose formulas fill later items. One Context
 * opened once is shared, so rows written in one test stay visible to the others.
 */
package com.dornemex.shr.compensation.util.integrate;

import static com.dornemex.shr.compensation.SubmitBills.bill;
import static com.dornemex.shr.compensation.SubmitBills.entry;
import static com.dornemex.shr.compensation.SubmitBills.row;
import static com.dornemex.shr.compensation.SubmitBills.values;
import static com.dornemex.shr.compensation.util.integrate.CmpIntegrateUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.HRBillStateEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.shr.compensation.SubmitBills;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillEntryInfo;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillFactory;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/** The scheme utilities as the host's screens and bills call them, on sch1 (overtime) and sch3 (piecework formulas). */
public class CmpIntegrateUtilsTest
{
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = SubmitBills.open("schemeutils", "salary-seed.sql");
    }
    /**
     * Joins each column map's value under the key with commas; a map without the key appends
     * "null".
     */
    private static String names(List<Map<String, Object>> columns, String key)
    {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> c : columns) {
            b.append(b.length() == 0 ? "" : ",").append(c.get(key));
        }
        return b.toString();
    }

    @Test
    public void theEntryTableTakesTheBillsState() throws Exception
    {
        // Copies state SUBMITED to bill tb1's rows in its entry table, with null as the last
        // argument.
        updateEntryBillState(ctx, "tb1", HRBillStateEnum.SUBMITED, null);
        // d1 and d6 now hold 1 while d3 stays null, so only tb1's rows were written.
        assertEquals("1|null|1", values(row(ctx, "select (select FBillState from T_HR_SSubmitEntry01 where FID = 'd1') a,"
                + " (select FBillState from T_HR_SSubmitEntry01 where FID = 'd3') b, (select FBillState from T_HR_SSubmitEntry01 where FID = 'd6') c"), "a", "b", "c"));
    }

    @Test
    public void schemesAndBillsInUse() throws Exception
    {
        assertTrue(checkSubmitSchemeIsUsingBill(ctx, "sch2"));
        // The two checks differ: sch2 counts as using a bill but not as used by one.
        assertFalse(checkSubmitSchemeIsUsedBill(ctx, "sch2"));
        assertFalse(checkSubmitSchemeIsUsingBill(ctx, "sch3"));
        // Each scheme id maps to its using flag, and the TreeMap sorts the keys so the printed
        // form is stable.
        assertEquals("{sch1=false, sch2=true, sch3=false}", new TreeMap(checkSubmitSchemesIsUsingBill(ctx, Arrays.asList("sch1", "sch2", "sch3"))).toString());
        assertTrue(checkSubmitBillEntryIsExists(ctx, "T_HR_SSubmitEntry01", "tb1"));
        assertFalse(checkSubmitBillEntryIsExists(ctx, "T_HR_SSubmitEntry01", "hb1"));
        // Returns normally for an editable bill.
        checkHRBillIsEdit(ctx, "hb2");
        try {
            checkHRBillIsEdit(ctx, "hb1");
            fail("an audited bill is editable");
        }
        catch (EASBizException e) {
            // An audited bill is refused with EASBizException, and its message names the bill
            // number.
            assertTrue(e.getMessage().contains("HB01"));
        }
    }

    @Test
    public void gridColumnModelOfAScheme() throws Exception
    {
        // colNames and colModel run in parallel, one entry per grid column.
        Map<String, List> model = assembleSubmitSchemeColModel(ctx, "sch3", 3, null);
        assertEquals(15, model.get("colNames").size());
        List<Map<String, Object>> cols = model.get("colModel");
        // The fixed columns come first, then items S4 to S8 in field order, then the description.
        assertEquals("id,number,person,adminOrgUnit,position,cmpEmpORelation,tempId,currency,effectDay,S4,S5,S6,S7,S8,description", names(cols, "name"));
        assertTrue(JSON.toJSONString(cols.get(2)).contains("\"uipk\":\"com.dornemex.shr.compensation.app.integrate.stores.CmpEmpORelation.F7\""));
        // Index 11 is S6, a formula target, so the grid renders it disabled.
        assertEquals("disabled", cols.get(11).get("classes"));
        // Index 9 is S4, a formula input, which is flagged to trigger auto calculation.
        assertTrue(JSON.toJSONString(cols.get(9)).contains("\"autoCal\":true"));
        // Index 8 is effectDay, flagged with isRemoveDay.
        assertTrue(JSON.toJSONString(cols.get(8)).contains("\"isRemoveDay\":true"));
        // the newer model's number columns carry the key the grid reads
        assertTrue(JSON.toJSONString(CmpIntegrateUtilsNew.assembleSubmitSchemeColModel(ctx, "sch3", 3).get("colModel")).contains("\"formatType\":\"number\""));
    }

    @Test
    public void gridReadSqlReadsTheEntriesWithTheirExtensionColumns() throws Exception
    {
        BatchSubmitShemeBillEntryInfo ann = entry("p1", "ce1", "2024-05-01");
        ann.put("S1", new BigDecimal("12.5"));
        ann.put("S81", "te1");
        ann.put("superiorName", "Cy Wu");
        ann.put("totalWorkHours", new BigDecimal("9"));
        // Saves one entry with items and extension fields, so the query has a row to resolve.
        String billId = BatchSubmitShemeBillFactory.getLocalInstance(ctx).save(bill("SB100", "sch1", 1, ann)).toString();
        Map<String, Object> grid = getBillColumnListAndQuerySql(ctx, "sch1", billId);
        // The read SQL joins in the display values: the person and position names, S81's name and
        // upper-case number, and the currency name.
        assertEquals("Ann Lee|Clerk|12.5|Disability exemption|TE1|Renminbi|Cy Wu|9", values(row(ctx, (String) grid.get("querySql")),
                "name", "positionName", "S1", "S81", "S81number", "currencyName", "superiorName", "totalWorkHours"));
        assertEquals("id,effectDate,leffectDate,dealStatus,personId,name,number,admOrgId,admOrgName,positionId,positionName,cmpEmpORelation,S1,S2,S3,S81,"
                + "description,currency,superiorId,superiorName,hourlyWage,startTime,endTime,restStartTime,restEndTime,explain,totalWorkHours,totalAmount,"
                + "beginContractDate,endContractDate,remark", String.join(",", (List<String>) grid.get("colNames")));
        // Only S1 appears in columnMap, with the value 2.
        assertEquals("{S1=2}", grid.get("columnMap").toString());
        try {
            // A bill id containing spaces and quotes is refused with BOSException before any row
            // is returned.
            getBillColumnListAndQuerySql(ctx, "sch1", "x' or '1'='1");
            fail("a bill id with a space was taken");
        }
        catch (BOSException e) {
            assertTrue(e.getMessage().startsWith("Illegal parameter"));
        }
    }

    @Test
    public void tableAndColumnLookups() throws Exception
    {
        Map<String, Object> columns = getBillColumnListAndBillEntryTableName(ctx, "sch1");
        // colTypes runs in parallel with colNames, giving one type code per item.
        assertEquals("T_HR_SSubmitEntry01 [S1, S2, S3, S81] [0, 1, 2, 3]", columns.get("fBillEntryTableName") + " " + columns.get("colNames") + " " + columns.get("colTypes"));
        // Filtering by data type "2" keeps only S3 and also reports the scheme's calculation
        // table.
        columns = getBillColumnListAndBillEntryTableNameByDataType(ctx, "sch1", "2");
        assertEquals("T_HR_SSubmitEntry01 T_HR_SSubmitCal01 [S3]", columns.get("fBillEntryTableName") + " " + columns.get("fCalShemeTableName") + " " + columns.get("colNames"));
        assertEquals("T_HR_SSubmitEntry01", getSchemeEntryTableName(ctx, "sch1"));
        assertEquals("T_HR_SSubmitEntry01", getCalShemeTableName(ctx, "sch1"));
        // An unknown scheme gives an empty string, not null.
        assertEquals("", getSchemeEntryTableName(ctx, "sch404"));
    }

    @Test
    public void requiredColumnsDynamicItemsCellLengthsAndFormulaTargets() throws Exception
    {
        // With true, names are prefixed with the table alias CMP_SMT002, and submitTarget is 01.
        Map<String, Object> required = getRequiredColumns(ctx, "sch3", true);
        assertEquals("CMP_SMT002.S4,CMP_SMT002.S5,CMP_SMT002.S6,CMP_SMT002.S7,CMP_SMT002.S8 01", names((List) required.get("colNames"), "name") + " " + required.get("submitTarget"));
        // With false, labels are returned, and there are six of them against the five names above.
        assertEquals("Pieces,Rate,Pay,Total,Bonus,Share", names((List) getRequiredColumns(ctx, "sch3", false).get("colNames"), "label"));
        StringBuilder items = new StringBuilder();
        // Each DTO's toString is JSON, read here as item number, field number and decimal places.
        for (Object dto : getDynamicSubmitItemBySchemeId(ctx, "sch3")) {
            Map m = JSON.parseObject(dto.toString());
            items.append(m.get("submitItemNumber")).append(':').append(m.get("fieldSn")).append(':').append(m.get("dataDot")).append(' ');
        }
        assertEquals("PW04:4:0 PW05:5:2 PW06:6:2 PW07:7:1 PW08:8:0 ", items.toString());
        // The result maps field number 2 to a length of 5.
        assertEquals("{2=5}", getCellLength(ctx, "sch1").toString());
        // The formula targets S6 to S9; the TreeSet sorts them because the returned order is not
        // relied on.
        assertEquals("[S6, S7, S8, S9]", new TreeSet<String>(getCalItemSn(ctx, "sch3")).toString());
    }

    @Test
    public void autoCalculationFollowsPlainFormulasOneLevelOn() throws Exception
    {
        // Keys are the fields that feed a plain formula: S4, S5 and S6.
        Map<String, List<Map<String, Object>>> options = initAutoCalFieldOption(ctx, "sch3");
        assertEquals("[S4, S5, S6]", new TreeSet<String>(options.keySet()).toString());
        // S4 lists S6 = S4*S5 with 2 decimals and also S7 = S6+10 with 1 decimal, reached one
        // level on through S6. MapSortField fixes the JSON key order.
        assertEquals("[{\"fields\":[\"S4\",\"S5\"],\"formula\":\"S4*S5\",\"targetField\":{\"decimalPrecision\":2,\"name\":\"S6\"}},"
                + "{\"fields\":[\"S6\"],\"formula\":\"S6+10\",\"targetField\":{\"decimalPrecision\":1,\"name\":\"S7\"}}]", JSON.toJSONString(options.get("S4"), SerializerFeature.MapSortField));
        // S6 feeds only the S7 formula.
        assertEquals(1, options.get("S6").size());
    }

    @Test
    public void droppingAnItemColumnThenTheSchemesTablesAndConfiguration() throws Exception
    {
        DbUtil.execute(ctx, "INSERT INTO T_HR_SCalSubmitScheme (FID, FNumber) VALUES ('sch9', 'SS09');"
                + "INSERT INTO T_HR_SCalSubmitSchemeItem (FID, FCalSubmitSchemeID, FCalSubmitItemID) VALUES ('si94', 'sch9', 'it4'), ('si95', 'sch9', 'it5');"
                + "INSERT INTO T_HR_SCalShemeTableRelation (FID, FSubmitSchemeID, FBillEntryTableName, FCalShemeTableName) VALUES ('rel9', 'sch9', 'T_HR_SSubmitEntry09', 'T_HR_SSubmitCal09');"
                + "INSERT INTO T_HR_SBusinessRelationConfig (FID, FBusinessId) VALUES ('brc9', 'sch9');"
                + "INSERT INTO T_HR_SBaseFormula (FID, FBusinessRelationConfigID, FCalItem) VALUES ('fo94', 'brc9', 'S4');"
                + "CREATE TABLE T_HR_SSubmitEntry09 (FID VARCHAR(44), S4 INT, S5 INT); CREATE TABLE T_HR_SSubmitCal09 (FID VARCHAR(44), S4 INT, S5 INT)");
        // Scheme item si95 refers to item it5, so column S5 is dropped from both of sch9's tables.
        dropSubmitSchemeEntryTableCol(ctx, "sch9", "si95");
        // INFORMATION_SCHEMA keeps table names in upper case, hence the upper-case literals.
        String columns = "select count(*) from INFORMATION_SCHEMA.COLUMNS where TABLE_NAME in ('T_HR_SSUBMITENTRY09', 'T_HR_SSUBMITCAL09') and COLUMN_NAME = ?";
        assertEquals(0, row(ctx, columns, "S5").getInt(1));
        // S4 is still present in both tables.
        assertEquals(2, row(ctx, columns, "S4").getInt(1));
        // Drops both of sch9's tables and deletes its relation, scheme item, formula and
        // configuration rows.
        deleteSubmitSchemeRelationDate(ctx, "sch9");
        assertEquals(0, row(ctx, "select count(*) from INFORMATION_SCHEMA.TABLES where TABLE_NAME like 'T_HR_SSUBMIT%09'").getInt(1));
        assertEquals(0, row(ctx, "select (select count(*) from T_HR_SCalShemeTableRelation where FSubmitSchemeID = 'sch9')"
                + " + (select count(*) from T_HR_SCalSubmitSchemeItem where FCalSubmitSchemeID = 'sch9') + (select count(*) from T_HR_SBaseFormula where FID = 'fo94')"
                + " + (select count(*) from T_HR_SBusinessRelationConfig where FID = 'brc9')").getInt(1));
        // Formulas of another configuration, brc3, are untouched.
        assertEquals(2, row(ctx, "select count(*) from T_HR_SBaseFormula where FBusinessRelationConfigID = 'brc3' and FCalItem in ('S6', 'S7')").getInt(1));
    }
}
