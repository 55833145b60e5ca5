/*
 * Builds the grid column definitions and SQL text that drive data entry for submission schemes,
 * and reads and maintains the tables each scheme owns. A scheme id is looked up in
 * T_HR_SCalShemeTableRelation to find the scheme's own entry table and scheme table. Each scheme
 * item then becomes a column named "S" plus its fieldSn, used both as a grid column name and as a
 * database column name. Column models come back as nested maps, and JSON fragments are parsed into
 * fastjson objects. The only shared state is the static logger, so the methods can be called in
 * any order; those that take a table name expect one read from the relation table.
 */
package com.dornemex.shr.compensation.util.integrate;

import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.HRBillStateEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.base.syssetting.app.filter.HRFilterUtils;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillFactory;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillInfo;
import com.dornemex.shr.compensation.integrate.dto.CalShemeSubmitItemDTO;
import com.dornemex.shr.compensation.util.CmpStrUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * 方案整合 工具类
 * 
 */
public class CmpIntegrateUtilsNew {

    /**
     * Static logger shared by every method; it is the only state the class holds, so the static
     * methods need no setup before use.
     */
    private static Logger logger = Logger.getLogger(CmpIntegrateUtilsNew.class);


    /**
     * @Title: updateEntryBillState
     * @Description: 更新分录表当中的 状态
     * @param ctx
     * @param billId
     * @param stateEnum
     * @param billEntryTable 分录表名，为空时按提报方案查询
     * @throws BOSException
     * @throws EASBizException
     */
    public static void updateEntryBillState(Context ctx, String billId, HRBillStateEnum stateEnum, String billEntryTable)
            throws BOSException, EASBizException {
        // The bill is loaded even when the caller passes a table name, because the UPDATE binds
        // the id of the loaded bill rather than the raw billId argument, and the scheme id is only
        // reachable through it.
        BatchSubmitShemeBillInfo info = BatchSubmitShemeBillFactory.getLocalInstance(ctx).getBatchSubmitShemeBillInfo(
                new ObjectUuidPK(billId));
        String billEntryTableName = billEntryTable;
        // StringUtils.isEmpty treats both null and "" as absent. The helper reads the table name
        // from joined item rows, so it only reports a name when the scheme has at least one item.
        if (StringUtils.isEmpty(billEntryTableName)) {
            Map<String, Object> map = getBillColumnListAndBillEntryTableName(ctx, info.getSubmitScheme().getId().toString());
            billEntryTableName = map.get("fBillEntryTableName").toString();
        }
        // A table name cannot be a bind parameter, so it is formatted into the text; the state
        // value and bill id stay bound. Every entry row of the bill gets the same state in one
        // statement.
        String sqlTemplate = "UPDATE %s SET FBillState = ? WHERE FBILLID = ?";
        String sql = String.format(sqlTemplate, billEntryTableName);
        DbUtil.execute(ctx, sql, new Object[] { stateEnum.getValue(), info.getId().toString() });
    }

    /**
     * 组装HR组织可用提报项目的查询语句
     *
     * @param ctx
     * @param hrOrgUnit
     * @param isDisatribute
     * @return
     */
    public static String getUsableItemByHro(Context ctx, String hrOrgUnit, boolean isDisatribute) {
        // Returns only the text of a subquery for the caller to embed in its own statement;
        // nothing is executed here.
        StringBuffer personCmpItemPerm = new StringBuffer();
        personCmpItemPerm.append("select FBaseInfoId from T_HR_SCalSubmitItemRelHR  where T_HR_SCalSubmitItemRelHR.FHrOrgUseId ='");
        // The org id is written into the text as a literal, so escapeSqlLiteral doubles any quote
        // first: "ab'c" becomes 'ab''c'. A null id becomes the literal text 'null', because
        // appending a null String writes "null".
        personCmpItemPerm.append(escapeSqlLiteral(hrOrgUnit)).append("'");
        // When the flag is set, only relations with FState 100 are kept; otherwise every relation
        // of the org is listed.
        if (isDisatribute) {
            personCmpItemPerm.append(" and FState=100 ");
        }
        return personCmpItemPerm.toString();
    }

    /**
     * 检查提报方案是否有单据在使用（单据状态 0,1,2）
     *
     * @param ctx
     * @param schemeId
     * @return
     */
    public static boolean checkSubmitSchemeIsUsingBill(Context ctx, String schemeId) {
        // Starts false so an empty id or a failed query both answer "not in use". The query only
        // needs to know whether any row exists, so "top 1" stops at the first match.
        boolean flag = false;
        if (StringUtils.isEmpty(schemeId))
            return flag;
        String sql = "Select top 1 fid  from T_HR_SBatchSubmitShemeBill where fbillstate in (0,1,2)  and FSubmitSchemeID = ? ";
        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { schemeId });
            if (rs.size() > 0) {
                flag = true;
            }
        } catch (BOSException e) {
            // A BOSException is only logged. The method then returns false, so callers cannot tell
            // a failed query from a scheme with no bills.
            logger.error(e);
        }
        return flag;
    }


    /**
     * 检查单据分录是否存在
     *
     * @param ctx
     * @param billEntryTableName
     * @param billId
     * @return
     */
    public static boolean checkSubmitBillEntryIsExists(Context ctx, String billEntryTableName, String billId) {
        // Only billId is checked for emptiness; the table name is used as given. It is
        // concatenated into the text because identifiers cannot be bound.
        boolean flag = false;
        if (StringUtils.isEmpty(billId))
            return flag;
        String sql = "Select top 1 fid  from " + billEntryTableName + " where fbillId = ? ";
        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { billId });
            if (rs.size() > 0) {
                flag = true;
            }
        } catch (BOSException e) {
            logger.error(e);
        }
        return flag;
    }

    /**
     * 检查提报方案是否已被单据使用（单据状态 1,2）
     *
     * @param ctx
     * @param schemeId
     * @return
     */
    public static boolean checkSubmitSchemeIsUsedBill(Context ctx, String schemeId) {
        // Same existence check as checkSubmitSchemeIsUsingBill, but bills in state 0 do not count
        // here, only states 1 and 2.
        boolean flag = false;
        if (StringUtils.isEmpty(schemeId))
            return flag;
        String sql = "Select top 1 fid  from T_HR_SBatchSubmitShemeBill where fbillstate in (1,2)  and FSubmitSchemeID = ? ";
        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { schemeId });
            if (rs.size() > 0) {
                flag = true;
            }
        } catch (BOSException e) {
            logger.error(e);
        }
        return flag;
    }

    /**
     * 检查提报方案是否使用
     * 
     * @param ctx
     * @param list
     * @return
     */
    public static Map checkSubmitSchemesIsUsingBill(Context ctx, List<String> list) {
        // Answers for many schemes with one query instead of one query per scheme. The map is
        // filled only after the query succeeds.
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        StringBuilder placeholders = new StringBuilder();
        // Writes one "?" per id, separated by commas: three ids give "?,?,?". The list order is
        // kept by toArray below, so each placeholder lines up with its id.
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
        }
        String sql = "Select distinct FSubmitSchemeID from T_HR_SBatchSubmitShemeBill where fbillstate in (0,1,2)  and FSubmitSchemeID in( "
                + placeholders.toString() + ") ";
        Set<String> snSet = new HashSet<String>();
        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sql, list.toArray());

            // distinct in the SQL and the set here both collapse repeated scheme ids, so
            // membership is all that is kept.
            while (rs.next()) {
                String submitSchemeID = rs.getString("FSubmitSchemeID");
                snSet.add(submitSchemeID);
            }

            // Every id passed in gets a key, including ids with no bill. For example, list [A, B]
            // with only A in use gives {A=true, B=false}. Duplicate ids in the list map to one
            // key.
            for (String submitSchemeID : list) {
                map.put(submitSchemeID, snSet.contains(submitSchemeID));
            }
        } catch (Exception e) {
            // Any exception, including SQLException from rs.next, is logged and whatever the map
            // holds is returned. A failure during the query leaves it empty, so map.get on any id
            // then gives null rather than false.
            logger.error(e);
        }
        return map;
    }

    /**
     * 组装提报方案的列模型，Map<String, List> key:colNames 列名，colModel列模型
     * 
     * @param ctx
     * @param schemeId
     * @param dataSource 为 3 时员工使用门店发薪任职F7
     * @return
     * @throws BOSException
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static Map<String, List> assembleSubmitSchemeColModel(Context ctx, String schemeId, Integer dataSource)
            throws BOSException {
        // Returns two parallel lists: the label at position i in colNames belongs to the column
        // definition at position i in colModel. An empty scheme id returns a map with neither key,
        // not empty lists.
        Map<String, List> map = new HashMap<String, List>();
        List<String> colNames = new ArrayList<String>();
        List<Map<String, Object>> colModel = new ArrayList<Map<String, Object>>();
        if (StringUtils.isEmpty(schemeId))
            return map;
        // The locale's language code is appended to "fname_" to choose which localized name column
        // the query reads.
        String language = ctx.getLocale().getLanguage();
        String sql = "Select e.FSubmitTarget, e.FIsEnableSubmitElement,e.FEFFECTDATEDISPLAY , m.fieldSn,m.fdataType,m.fname_" + language
                + " MNAME,t.FIsRequired ,m.FDataDot,m.FDataLength, "
                + " M.FDATETYPE,M.FFILTERFIELD,B.FENTITYNAME,B.FNAME_"
                + language
                + " BNAME,B.FUSEUIPK, B.FMAINTAINUIPK  "
                + " from  T_HR_SCalSubmitScheme e "
                + " inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid "
                + " inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID "
                + " left join  T_BS_SHRBasicItem b on m.FFilterField = b.fid " + " where e.fid = ?"
                + " order by  FSortSn";
        IRowSet rs;
        try {
            String submitTarget = "";
            String dataType = "";
            int dateType = 0;
            int effectDateDisplay = 0;
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { schemeId });
            // FSubmitTarget, FEFFECTDATEDISPLAY and FIsEnableSubmitElement come from the scheme
            // row and repeat on every joined item row. So the fixed leading columns are built
            // once, from the first row. With no item rows, no fixed columns are built and only the
            // remark column comes back.
            boolean f7Flag = true;
            boolean isEnableSubmitElement = false;
            while (rs.next()) {
                submitTarget = rs.getString("FSubmitTarget");
                effectDateDisplay = rs.getInt("FEFFECTDATEDISPLAY");
                isEnableSubmitElement = rs.getBoolean("FIsEnableSubmitElement");
                dataType = rs.getString("fdataType");
                // 首行时先组装固定列（主体、币别、发生日期等）
                if (f7Flag) {
                    f7Flag = false;
                    Map<String, Object> gridMainKeyIdMap = new HashMap<String, Object>();
                    Map<String, Object> adminOrgUnitGridMainKeyIdMap = new HashMap<String, Object>();
                    Map<String, Object> positionGridMainKeyIdMap = new HashMap<String, Object>();
                    Map<String, Object> cmpEmpORGridMainKeyIdMap = new HashMap<String, Object>();
                    Map<String, Object> gridIdMap = new HashMap<String, Object>();
                    assembleColModelId(gridIdMap);
                    colNames.add("id");
                    colModel.add(gridIdMap);
                    // Target "02" gives a single organization prompt column. Any other value gives
                    // the person block, in this order: number, name, admin org, position, hidden
                    // payroll relation, hidden tempId.
                    if ("02".equals(submitTarget)) {
                        // The four-argument overload fills the grid-level keys into the map. The
                        // three-argument overload builds the editoptions map that is stored under
                        // "editoptions".
                        assembleColModelF7(gridMainKeyIdMap, "orgUnit", "提报组织", true);
                        gridMainKeyIdMap.put("editoptions",
                                assembleColModelF7("提报组织", "com.dornemex.eas.basedata.org.app.AdminOrgUnit.F7", true));
                        gridMainKeyIdMap.put("sortable", true);
                        colNames.add("提报组织");
                        colModel.add(gridMainKeyIdMap);
                    } else {
                        Map<String, Object> gridPersonNumberMap = new HashMap<String, Object>();
                        gridPersonNumberMap.put("name", "number");
                        gridPersonNumberMap.put("label", "员工编码");
                        gridPersonNumberMap.put("frozen", false);
                        gridPersonNumberMap.put("width", Integer.valueOf(90));
                        gridPersonNumberMap.put("align", "left");
                        gridPersonNumberMap.put("key", true);
                        gridPersonNumberMap.put("hidden", false);
                        gridPersonNumberMap.put("editable", false);
                        gridPersonNumberMap.put("sorttype", "string");
                        gridPersonNumberMap.put("classes", "disabled");
                        gridPersonNumberMap.put("edittype", "shrtext");
                        gridPersonNumberMap.put("sortable", true);
                        colNames.add("员工编码");
                        colModel.add(gridPersonNumberMap);

                        String CmpEmpORelF7Uipk = "com.dornemex.shr.compensation.app.integrate.CmpEmpORelation.F7";
                        // dataSource is an Integer, so this comparison unboxes it. A null
                        // dataSource throws NullPointerException here, which the catch below turns
                        // into a BOSException. It is only reached for person targets, so
                        // organization schemes accept null.
                        if (3 == dataSource) {
                            CmpEmpORelF7Uipk = "com.dornemex.shr.compensation.app.integrate.stores.CmpEmpORelation.F7";
                        }
            
                        assembleColModelF7(gridMainKeyIdMap, "person", "员工姓名", true);
                        gridMainKeyIdMap.put("editoptions",
                                assembleColModelF7("员工姓名", CmpEmpORelF7Uipk, true));
                        colNames.add("员工姓名");
                        colModel.add(gridMainKeyIdMap);
                        assembleColModelF7NotEdit(adminOrgUnitGridMainKeyIdMap, "adminOrgUnit", "所属行政组织");
                        adminOrgUnitGridMainKeyIdMap.put("sortable", true);
                        colNames.add("所属行政组织");
                        colModel.add(adminOrgUnitGridMainKeyIdMap);
                        assembleColModelF7NotEdit(positionGridMainKeyIdMap, "position", "职位");
                        positionGridMainKeyIdMap.put("sortable", true);
                        colNames.add("职位");
                        colModel.add(positionGridMainKeyIdMap);
                        assembleColModelF7Hidden(cmpEmpORGridMainKeyIdMap, "cmpEmpORelation", "发薪任职");
                        colNames.add("发薪任职");
                        colModel.add(cmpEmpORGridMainKeyIdMap);
                        Map<String, Object> gridPersonIdMap = new HashMap<String, Object>();
                        gridPersonIdMap.put("name", "tempId");
                        gridPersonIdMap.put("label", "员工或者组织临时id");
                        gridPersonIdMap.put("frozen", false);
                        gridPersonIdMap.put("width", Integer.valueOf(90));
                        gridPersonIdMap.put("align", "left");
                        gridPersonIdMap.put("key", true);
                        gridPersonIdMap.put("hidden", true);
                        gridPersonIdMap.put("editable", false);
                        gridPersonIdMap.put("sorttype", "string");
                        gridPersonIdMap.put("classes", "disabled");
                        gridPersonIdMap.put("edittype", "shrtext");
                        colNames.add("tempId");
                        colModel.add(gridPersonIdMap);
                    }
                    // The declaration element column is optional. When present, it sits between
                    // the subject columns and the currency column.
                    if (isEnableSubmitElement) {
                        Map<String, Object> gridSubmitElementMap = new HashMap<String, Object>();
                        assembleColModelF7(gridSubmitElementMap, "submitElement", "申报要素", true);
                        gridSubmitElementMap
                                .put("editoptions",
                                        assembleColModelF7("申报要素",
                                                "com.dornemex.shr.compensation.app.integrate.SubmitElement.SubmitBillEntry.F7", true));
                        colNames.add("申报要素");
                        colModel.add(gridSubmitElementMap);
                    }
                    // The currency and occurrence date columns are added for every target, after
                    // the subject columns and before the item columns.
                    Map<String, Object> gridCurrencyMap = new HashMap<String, Object>();
                    assembleColModelF7(gridCurrencyMap, "currency", "币别", true);
                    gridCurrencyMap.put("editoptions",
                            assembleColModelF7("币别", "com.dornemex.eas.basedata.assistant.app.Currency.CMP.F7", true));
                    colNames.add("币别");
                    colModel.add(gridCurrencyMap);
                    Map<String, Object> gridEffectDayMap = new HashMap<String, Object>();
                    gridEffectDayMap.put("name", "effectDay");
                    gridEffectDayMap.put("label", "发生日期");
                    gridEffectDayMap.put("frozen", false);
                    gridEffectDayMap.put("width", Integer.valueOf(100));
                    gridEffectDayMap.put("align", "left");
                    gridEffectDayMap.put("key", true);
                    gridEffectDayMap.put("hidden", false);
                    gridEffectDayMap.put("editable", true);
                    gridEffectDayMap.put("sorttype", "date");
                    gridEffectDayMap.put("sortable", false);
                    gridEffectDayMap.put("formatter", "shrDateTimePicker");
                    gridEffectDayMap.put("edittype", "shrDateTimePicker");
                    gridEffectDayMap.put("classes", "required");
                    // The picker options are written as JSON text and then parsed, so the grid
                    // gets a nested object rather than a string.
                    StringBuffer datapickerjsonBuffer = new StringBuffer();
                    datapickerjsonBuffer.append("{");
                    datapickerjsonBuffer.append("\"datepickerjson\":");
                    datapickerjsonBuffer.append("{");
                    datapickerjsonBuffer.append("\"id\":\"dp_autoSize\",");
                    datapickerjsonBuffer.append("\"name\":\"dp_autoSize\",");
                    datapickerjsonBuffer.append("\"minuteStep\":\"\",");
                    datapickerjsonBuffer.append("\"showTimeZoneForCtrl\":false,");
                    datapickerjsonBuffer.append("\"isAutoTimeZoneTrans\":false,");
                    datapickerjsonBuffer.append("\"isShowUTC\":false,");
                    datapickerjsonBuffer.append("\"isReadonlyUTC\":true,");
                    datapickerjsonBuffer.append("\"isRemoveSeconds\":true,");
                    // Only the value 10 keeps the day. 20, 0 and every other value drop it; a null
                    // column is read by getInt as 0, so it drops the day too.
                    if (20 == effectDateDisplay) {
                        datapickerjsonBuffer.append("\"isRemoveDay\":true,");
                    } else if (10 == effectDateDisplay) {
                        datapickerjsonBuffer.append("\"isRemoveDay\":false,");                        
                    } else {
                        datapickerjsonBuffer.append("\"isRemoveDay\":true,");
                    }
                    datapickerjsonBuffer.append("\"ctrlType\":\"Date\"");
                    datapickerjsonBuffer.append("},");
                    datapickerjsonBuffer.append("\"validateJson\":");
                    datapickerjsonBuffer.append("{");
                    datapickerjsonBuffer.append("\"errMsg\":\"\",");
                    datapickerjsonBuffer.append("\"rules\":\"required:true\",");
                    datapickerjsonBuffer.append("\"validatetrigger\":\"focus keyup datachange\"");
                    datapickerjsonBuffer.append("}");
                    datapickerjsonBuffer.append("}");
                    gridEffectDayMap.put("editoptions", JSONObject.parseObject(datapickerjsonBuffer.toString()));
                    colNames.add("发生日期");
                    colModel.add(gridEffectDayMap);
                }

                // Re-read per row, because each joined row is a different item even though the
                // scheme fields repeat.
                dataType = rs.getString("fdataType");
                // getInt returns 0 for a null column, so an item with no FIsRequired value is
                // treated as optional; only 1 makes a column required.
                int isRequired = rs.getInt("FIsRequired");
                int fDataDot = rs.getInt("FDataDot");
                int fDataLength = rs.getInt("FDataLength");

                // Type "0" is a numeric column. Its grid name is "S" plus fieldSn, for example
                // fieldSn 12 gives "S12", which matches the database column name used by the query
                // builders below.
                if ("0".equals(dataType)) {
                    Map<String, Object> schemeMap = new HashMap<String, Object>();
                    schemeMap.put("name", "S" + rs.getString("fieldSn"));
                    schemeMap.put("label", rs.getString("MNAME"));
                    schemeMap.put("frozen", Boolean.valueOf(false));
                    schemeMap.put("width", Integer.valueOf(90));
                    schemeMap.put("align", "left");
                    schemeMap.put("key", Boolean.valueOf(false));
                    schemeMap.put("editable", Boolean.valueOf(true));
                    schemeMap.put("sorttype", "bigdecimal");
                    schemeMap.put("sortable", Boolean.valueOf(false));
                    schemeMap.put("formatter", "numberfield");
                    schemeMap.put("edittype", "numberfield");
                    JSONObject editoptions = JSONObject
                            .parseObject("{ \"inputJson\": { \"id\": \"txt_money\", \"name\": \"money\", \"formatType\": \"number\" }}");
                    // A numeric item gets a validateJson entry only when required. Unlike the text
                    // branch, an optional numeric column has no validation entry at all.
                    if (isRequired == 1) {
                        schemeMap.put("classes", "required");
                        editoptions
                                .put("validateJson", JSONObject
                                        .parseObject("{ \"errMsg\": \"\", \"rules\": \"required:true\", \"validatetrigger\": \"focus keyup datachange\" }"));
                    }
                    // 限制前台输入精度
                    JSONObject inputJson = editoptions.getJSONObject("inputJson");
                    // Decimal places and maximum length come straight from the item definition.
                    // For example, FDataDot 2 and FDataLength 10 give decimalPrecision 2 and
                    // maxlength 10.
                    inputJson.put("decimalPrecision", Integer.valueOf(fDataDot));
                    inputJson.put("maxlength", Integer.valueOf(fDataLength));
                    schemeMap.put("editoptions", editoptions);
                    colModel.add(schemeMap);
                    colNames.add(rs.getString("MNAME"));
                } else if ("1".equals(dataType)) {
                    Map<String, Object> schemeMap = new HashMap<String, Object>();
                    schemeMap.put("name", "S" + rs.getString("fieldSn"));
                    schemeMap.put("label", rs.getString("MNAME"));
                    schemeMap.put("frozen", Boolean.valueOf(false));
                    schemeMap.put("width", Integer.valueOf(90));
                    schemeMap.put("align", "left");
                    schemeMap.put("key", Boolean.valueOf(false));
                    schemeMap.put("editable", Boolean.valueOf(true));
                    schemeMap.put("sorttype", "string");
                    schemeMap.put("sortable", Boolean.valueOf(false));
                    JSONObject editoptions = JSONObject.parseObject("{ \"inputJson\": {  } }");
                    if (isRequired == 1) {
                        schemeMap.put("classes", "required");
                        editoptions
                                .put("validateJson", JSONObject
                                        .parseObject("{ \"errMsg\": \"\", \"rules\": \"required:true\", \"validatetrigger\": \"focus keyup datachange\" }"));
                    } else {
                        JSONObject validateJson = JSONObject.parseObject(
                                "{ \"errMsg\": \"\", \"rules\": \"required:false\", \"validatetrigger\": \"focus keyup datachange\" }");
                        editoptions.put("validateJson", validateJson);
                    }
                    // 限制前台输入精度
                    JSONObject inputJson = editoptions.getJSONObject("inputJson");
                    inputJson.put("decimalPrecision", Integer.valueOf(fDataDot));
                    inputJson.put("maxlength", Integer.valueOf(fDataLength));
                    schemeMap.put("editoptions", editoptions);
                    schemeMap.put("edittype", "shrtext");
                    colModel.add(schemeMap);
                    colNames.add(rs.getString("MNAME"));
                } else if ("2".equals(dataType)) {
                    dateType = rs.getInt("FDATETYPE");
                    Map<String, Object> schemeMap = new HashMap<String, Object>();
                    schemeMap.put("name", "S" + rs.getString("fieldSn"));

                    schemeMap.put("label", rs.getString("MNAME"));
                    schemeMap.put("frozen", Boolean.valueOf(false));
                    schemeMap.put("width", Integer.valueOf(100));
                    schemeMap.put("align", "left");
                    schemeMap.put("key", Boolean.valueOf(true));
                    schemeMap.put("hidden", Boolean.valueOf(false));
                    schemeMap.put("editable", Boolean.valueOf(true));
                    schemeMap.put("sorttype", "date");
                    schemeMap.put("sortable", Boolean.valueOf(false));
                    schemeMap.put("formatter", "shrDateTimePicker");
                    schemeMap.put("edittype", "shrDateTimePicker");
                    if (isRequired == 1) {
                        schemeMap.put("classes", "required");
                    }
                    StringBuffer datapickerjsonBuffer = new StringBuffer();
                    datapickerjsonBuffer.append("{");
                    datapickerjsonBuffer.append("\"datepickerjson\":");
                    datapickerjsonBuffer.append("{");
                    datapickerjsonBuffer.append("\"id\":\"dp_autoSize\",");
                    datapickerjsonBuffer.append("\"name\":\"dp_autoSize\",");
                    datapickerjsonBuffer.append("\"minuteStep\":\"\",");
                    datapickerjsonBuffer.append("\"showTimeZoneForCtrl\":false,");
                    datapickerjsonBuffer.append("\"isAutoTimeZoneTrans\":false,");
                    datapickerjsonBuffer.append("\"isShowUTC\":false,");
                    datapickerjsonBuffer.append("\"isReadonlyUTC\":true,");
                    datapickerjsonBuffer.append("\"isRemoveSeconds\":true,");
                    // Here only 20 drops the day; 10 and every other value, including 0 from a
                    // null column, keep it. This is the reverse of the default used for the
                    // occurrence date column above.
                    if (20 == dateType) {
                        datapickerjsonBuffer.append("\"isRemoveDay\":true,");
                    } else if (10 == dateType) {
                        datapickerjsonBuffer.append("\"isRemoveDay\":false,");
                    } else {
                        datapickerjsonBuffer.append("\"isRemoveDay\":false,");
                    }
                    datapickerjsonBuffer.append("\"ctrlType\":\"Date\"");
                    datapickerjsonBuffer.append("},");
                    datapickerjsonBuffer.append("\"validateJson\":");
                    datapickerjsonBuffer.append("{");
                    datapickerjsonBuffer.append("\"errMsg\":\"\",");
                    // The required flag appears both as the "required" CSS class and in the
                    // validation rule, so both places follow the same item flag.
                    if (isRequired == 1) {
                        datapickerjsonBuffer.append("\"rules\":\"required:true\",");
                    } else {
                        datapickerjsonBuffer.append("\"rules\":\"required:false\",");
                    }
                    datapickerjsonBuffer.append("\"validatetrigger\":\"focus keyup datachange\"");
                    datapickerjsonBuffer.append("}");
                    datapickerjsonBuffer.append("}");
                    schemeMap.put("editoptions", JSONObject.parseObject(datapickerjsonBuffer.toString()));
                    colNames.add(rs.getString("MNAME"));
                    colModel.add(schemeMap);
                } else if ("3".equals(dataType)) {
                    Map<String, Object> schemeMap = new HashMap<String, Object>();
                    assembleColModelF7(schemeMap, "S" + rs.getString("fieldSn"), rs.getString("MNAME"), (isRequired == 1));
                    // The overload with a filter argument is used here with an empty filter, so
                    // the prompt lists every record the UI offers.
                    Map<String, Object> editoptions = assembleColModelF7(rs.getString("BNAME"), rs.getString("FMAINTAINUIPK"),
                            (isRequired == 1), "");
                    schemeMap.put("editoptions", editoptions);
                    colNames.add(rs.getString("MNAME"));
                    colModel.add(schemeMap);
                }
            }
            // The remark column always comes last, after all item columns, and is added even when
            // the scheme has no items. Its input is capped at 255 characters.
            Map<String, Object> gridDescriptionMap = new HashMap<String, Object>();
            gridDescriptionMap.put("name", "description");
            gridDescriptionMap.put("label", "备注");
            gridDescriptionMap.put("frozen", Boolean.valueOf(false));
            gridDescriptionMap.put("width", Integer.valueOf(90));
            gridDescriptionMap.put("align", "left");
            gridDescriptionMap.put("key", Boolean.valueOf(false));
            gridDescriptionMap.put("editable", Boolean.valueOf(true));
            gridDescriptionMap.put("sortable", Boolean.valueOf(false));
            gridDescriptionMap.put("formatter", "shrMultiLangBox");
            gridDescriptionMap.put("edittype", "shrMultiLangBox");
            JSONObject editoptions = JSONObject.parseObject("{ \"inputJson\": {  } }");
            // 限制前台输入长度
            JSONObject inputJson = editoptions.getJSONObject("inputJson");
            inputJson.put("maxlength", Integer.valueOf(255));
            gridDescriptionMap.put("editoptions", editoptions);
            colNames.add("备注");
            colModel.add(gridDescriptionMap);
        } catch (Exception e) {
            // Any failure, including SQL errors and the unboxing NullPointerException above, is
            // replaced by a BOSException carrying only this fixed message.
            throw new BOSException("获取提报方案的提报项目列出错！");
        }
        // The two lists are stored only on success; the early return and the exception paths never
        // add these keys.
        map.put("colNames", colNames);
        map.put("colModel", colModel);
        return map;
    }


    /**
     * Mutates the map passed in and also returns it, so callers can use either reference. The
     * column is a hidden, non-editable key named "id".
     */
    public static Map<String, Object> assembleColModelId(Map<String, Object> gridIdMap) {
        gridIdMap.put("name", "id");
        gridIdMap.put("label", "id");
        gridIdMap.put("frozen", Boolean.FALSE);
        gridIdMap.put("width", Integer.valueOf(90));
        gridIdMap.put("align", "left");
        gridIdMap.put("key", Boolean.TRUE);
        gridIdMap.put("hidden", Boolean.TRUE);
        gridIdMap.put("editable", Boolean.FALSE);
        gridIdMap.put("sorttype", "");
        gridIdMap.put("sortable", Boolean.FALSE);
        gridIdMap.put("classes", "disabled");
        return gridIdMap;
    }


    /**
     * Builds the editoptions map for a prompt column: "f7Json" holds the shrPromptGrid options
     * with an empty filter, and "validateJson" holds the rules. The "rules" key is written only
     * when required, so an optional column's validation has no rules entry.
     */
    public static Map<String, Object> assembleColModelF7(String name, String uipk, boolean isRequired) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        Map<String, Object> f7JsonMap = new HashMap<String, Object>();
        Map<String, Object> validateJsonMap = new HashMap<String, Object>();
        Map<String, Object> uipkMap = new HashMap<String, Object>();
        uipkMap.put("title", name);
        uipkMap.put("uipk", uipk);
        uipkMap.put("query", "");
        uipkMap.put("filter", "");
        uipkMap.put("multiselect", Boolean.FALSE);
        uipkMap.put("isTree", Boolean.FALSE);
        uipkMap.put("treeUrl", "");
        uipkMap.put("isContainLowerOrg", Boolean.FALSE);
        uipkMap.put("isAdminOrg", Boolean.FALSE);
        f7JsonMap.put("subWidgetOptions", uipkMap);
        f7JsonMap.put("subWidgetName", "shrPromptGrid");
        f7JsonMap.put("searchFields", "");
        f7JsonMap.put("isHROrg", Boolean.FALSE);
        f7JsonMap.put("isAdminOrg", Boolean.FALSE);
        f7JsonMap.put("searchLikePattern", "any");
        resultMap.put("f7Json", f7JsonMap);
        validateJsonMap.put("errMsg", "");
        if (isRequired) {
            validateJsonMap.put("rules", "required:true");
        }
        validateJsonMap.put("validatetrigger", "focus keyup datachange");
        resultMap.put("validateJson", validateJsonMap);
        return resultMap;
    }


    /**
     * Same structure as the three-argument version. The only difference is that the caller's
     * filter goes into subWidgetOptions in place of the empty string.
     */
    public static Map<String, Object> assembleColModelF7(String name, String uipk, boolean isRequired, String filter) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        Map<String, Object> f7JsonMap = new HashMap<String, Object>();
        Map<String, Object> validateJsonMap = new HashMap<String, Object>();
        Map<String, Object> uipkMap = new HashMap<String, Object>();
        uipkMap.put("title", name);
        uipkMap.put("uipk", uipk);
        uipkMap.put("query", "");
        uipkMap.put("filter", filter);
        uipkMap.put("multiselect", Boolean.FALSE);
        uipkMap.put("isTree", Boolean.FALSE);
        uipkMap.put("treeUrl", "");
        uipkMap.put("isContainLowerOrg", Boolean.FALSE);
        uipkMap.put("isAdminOrg", Boolean.FALSE);
        f7JsonMap.put("subWidgetOptions", uipkMap);
        f7JsonMap.put("subWidgetName", "shrPromptGrid");
        f7JsonMap.put("searchFields", "");
        f7JsonMap.put("isHROrg", Boolean.FALSE);
        f7JsonMap.put("isAdminOrg", Boolean.FALSE);
        f7JsonMap.put("searchLikePattern", "any");
        resultMap.put("f7Json", f7JsonMap);
        validateJsonMap.put("errMsg", "");
        if (isRequired) {
            validateJsonMap.put("rules", "required:true");
        }
        validateJsonMap.put("validatetrigger", "focus keyup datachange");
        resultMap.put("validateJson", validateJsonMap);
        return resultMap;
    }


    /**
     * Fills the grid-level keys of an editable prompt column into the caller's map and returns it.
     * The "classes" key is set only when required; no "hidden" key is written, so the column shows
     * by default.
     */
    public static Map<String, Object> assembleColModelF7(Map<String, Object> gridMainKeyIdMap, String name, String label,
            boolean isRequired) {
        gridMainKeyIdMap.put("name", name);
        gridMainKeyIdMap.put("label", label);
        gridMainKeyIdMap.put("frozen", Boolean.FALSE);
        gridMainKeyIdMap.put("width", Integer.valueOf(120));
        gridMainKeyIdMap.put("align", "left");
        gridMainKeyIdMap.put("key", Boolean.FALSE);
        gridMainKeyIdMap.put("edittype", "promptBox");
        gridMainKeyIdMap.put("editable", Boolean.TRUE);
        gridMainKeyIdMap.put("sorttype", "objectvalue");
        gridMainKeyIdMap.put("sortable", Boolean.FALSE);
        gridMainKeyIdMap.put("formatter", "promptBox");
        if (isRequired) {
            gridMainKeyIdMap.put("classes", "required");
        }
        return gridMainKeyIdMap;
    }

    /**
     * Same keys as the editable prompt column, but not editable and always given the "disabled"
     * class, with no required marker.
     */
    public static Map<String, Object> assembleColModelF7NotEdit(Map<String, Object> gridMainKeyIdMap, String name, String label) {
        gridMainKeyIdMap.put("name", name);
        gridMainKeyIdMap.put("label", label);
        gridMainKeyIdMap.put("frozen", Boolean.FALSE);
        gridMainKeyIdMap.put("width", Integer.valueOf(120));
        gridMainKeyIdMap.put("align", "left");
        gridMainKeyIdMap.put("key", Boolean.FALSE);
        gridMainKeyIdMap.put("edittype", "promptBox");
        gridMainKeyIdMap.put("editable", Boolean.FALSE);
        gridMainKeyIdMap.put("sorttype", "objectvalue");
        gridMainKeyIdMap.put("sortable", Boolean.FALSE);
        gridMainKeyIdMap.put("formatter", "promptBox");
        gridMainKeyIdMap.put("classes", "disabled");
        return gridMainKeyIdMap;
    }

    /**
     * Like the non-editable version, but also hidden. The column still carries a value in each row
     * while not being shown.
     */
    public static Map<String, Object> assembleColModelF7Hidden(Map<String, Object> gridMainKeyIdMap, String name, String label) {
        gridMainKeyIdMap.put("name", name);
        gridMainKeyIdMap.put("label", label);
        gridMainKeyIdMap.put("frozen", Boolean.FALSE);
        gridMainKeyIdMap.put("width", Integer.valueOf(120));
        gridMainKeyIdMap.put("hidden", Boolean.TRUE);
        gridMainKeyIdMap.put("align", "left");
        gridMainKeyIdMap.put("key", Boolean.FALSE);
        gridMainKeyIdMap.put("edittype", "promptBox");
        gridMainKeyIdMap.put("editable", Boolean.FALSE);
        gridMainKeyIdMap.put("sorttype", "objectvalue");
        gridMainKeyIdMap.put("sortable", Boolean.FALSE);
        gridMainKeyIdMap.put("formatter", "promptBox");
        gridMainKeyIdMap.put("classes", "disabled");
        return gridMainKeyIdMap;
    }


    /**
     * 组装提报方案查询Grid的列，key:colNames,columnMap,querySql
     * 
     * @param ctx
     * @param submitSchemeId
     * @param billID
     * @return
     * @throws BOSException
     */
    public static Map<String, Object> getBillColumnListAndQuerySql(Context ctx, String submitSchemeId, String billID)
            throws BOSException {
        // Returns the SELECT text under "querySql", the column keys under "colNames", and each
        // item column's decimal places under "columnMap". An empty scheme id returns an empty map.
        Map map = new HashMap();
        List colNames = new ArrayList();
        Map columnMap = new HashMap();
        if (StringUtils.isEmpty(submitSchemeId))
            return map;
        String language = ctx.getLocale().getLanguage();
        // The inner join on T_HR_SCalShemeTableRelation means a scheme with no table relation
        // yields no rows, the same as a scheme with no items.
        String sql = "Select e.FSubmitTarget,e.FIsEnableSubmitElement , m.fieldSn,m.FDataDot,m.fdataType,m.fname_" + language
                + " ,n.FBillEntryTableName from  T_HR_SCalSubmitScheme e "
                + " inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid "
                + " inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID "
                + " inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid  " + " where e.fid = ?"
                + "  order by FSortSn ";
        // The fixed select list ends with a comma, which the first row completes with the subject
        // columns. So the text is only well formed when the scheme has at least one item row, and
        // that row also supplies the table name.
        StringBuilder sd = new StringBuilder(
                " select t.fid id ,  t.FEffectDate effectDay , t.FCmpEmpORelationID cmpEmpORelation,");
        colNames.add("id");
        colNames.add("effectDay");
        IRowSet rs;
        try {
            String submitTarget = "";
            String fBillEntryTableName = "";
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { submitSchemeId });
            boolean f7Flag = true;
            boolean personFlag = true;
            boolean isEnableSubmitElement = false;
            while (rs.next()) {
                submitTarget = rs.getString("FSubmitTarget");
                isEnableSubmitElement = rs.getBoolean("FIsEnableSubmitElement");
                if (f7Flag) {
                    f7Flag = false;
                    fBillEntryTableName = rs.getString("FBillEntryTableName");
                    // In both branches alias n is the subject table: organization rows for target
                    // "02", person rows otherwise. Later item columns are read from entry alias t.
                    if ("02".equals(submitTarget)) {
                        personFlag = false;
                        colNames.add("orgId");
                        colNames.add("name");
                        colNames.add("number");
                        sd.append("n.fid orgId , n.fname_" + language + " name , n.fnumber number ");
                    } else {
                        colNames.add("personId");
                        colNames.add("name");
                        colNames.add("number");
                        colNames.add("admOrgId");
                        colNames.add("admOrgName");
                        colNames.add("positionId");
                        colNames.add("positionName");
                        colNames.add("cmpEmpORelation");
                        sd.append(" n.fid personId , n.fname_" + language + "  name, n.fnumber number, " + "a.fid admOrgId, a.fname_"
                                + language + " admOrgName, p.fid positionId, p.fname_" + language + " positionName  ");
                    }
                }

                // Item columns are selected without an alias prefix, so they resolve against the
                // entry table t. They are listed under the same "S" name the grid uses.
                sd.append(",S" + rs.getString("fieldSn"));
                colNames.add("S" + rs.getString("fieldSn"));
                if ("0".equals(rs.getString("fdataType"))) {
                }
                // Records decimal places per column, for example {"S12"=2}. getInt returns 0 for a
                // null FDataDot.
                columnMap.put("S" + rs.getString("fieldSn"), Integer.valueOf(rs.getInt("FDataDot")));
            }
            colNames.add("description");
            // The flag read from the last row serves for the whole scheme, because it is a scheme
            // field repeated on every row.
            if (isEnableSubmitElement) {
                colNames.add("submitElement");
                sd.append(", t.FSubmitElementID submitElement,subele.Fname_" + language + " submitElementName ");
            }
            colNames.add("currency");
            sd.append(",c.fid currency,c.fname_" + language
                    + " currencyName,t.fdescription_l1 description_l1,t.fdescription_l2 description_l2,t.fdescription_l3 description_l3");
            sd.append(" from   " + fBillEntryTableName + " ");
            // Person entries use inner joins to person and left joins to org and position. An
            // entry whose person row is missing is left out, while a missing org or position just
            // leaves those columns null.
            if (personFlag) {
                sd.append(" t  inner join t_bd_person n on t.fpersonId = n.fid ");
                sd.append(" LEFT join T_ORG_Admin a on t.FAdminOrgUnitID = a.fid ");
                sd.append(" LEFT join T_ORG_Position p on t.FPositionID = p.fid ");
            } else {
                sd.append(" t  inner join T_ORG_Admin  n on t.FOrgUnitID = n.fid ");
            }
            sd.append(" LEFT join T_BD_Currency c on t.fCurrencyID = c.fid ");
            if (isEnableSubmitElement) {
                sd.append(" LEFT join T_HR_SSubmitElement subele on t.FSubmitElementID = subele.fid ");
            }
            // The bill id is written into the text after escapeSqlLiteral doubles its quotes. A
            // null id turns into the literal 'null', because concatenating a null String writes
            // "null".
            sd.append(" where t.fbillid = '" + escapeSqlLiteral(billID) + "'");
            map.put("querySql", sd.toString());
            map.put("colNames", colNames);
            map.put("columnMap", columnMap);

        } catch (Exception e) {
            throw new BOSException("获取提报方案的提报项目列出错！");
        }
        return map;
    }

    /**
     * 组装提报方案的列，key:fBillEntryTableName(提报方案字段表名称),colNames,colTypes
     * 
     * @param ctx
     * @param submitSchemeId
     * @return
     * @throws BOSException
     */
    public static Map<String, Object> getBillColumnListAndBillEntryTableName(Context ctx, String submitSchemeId)
            throws BOSException {
        // colNames and colTypes are parallel: position i of each describes the same item, in
        // FSortSn order. An empty scheme id returns a map with no keys at all.
        Map<String, Object> map = new HashMap<String, Object>();
        List<String> colNames = new ArrayList<String>();
        List<String> colTypes = new ArrayList<String>();
        if (StringUtils.isEmpty(submitSchemeId))
            return map;
        String language = ctx.getLocale().getLanguage();
        String sql = "Select e.FSubmitTarget , m.fieldSn,m.fdataType,m.fname_" + language + " ,n.FBillEntryTableName "
                + ",n.FCalShemeTableName ,t.FIsRequired from  T_HR_SCalSubmitScheme e "
                + " inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid "
                + " inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID "
                + " inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid  " + " where e.fid = ?"
                + "  order by FSortSn ";
        IRowSet rs;
        try {
            String fBillEntryTableName = "";
            logger.error("CmpIntegrateUtilsNew.getBillColumnListAndBillEntryTableName.sql:" + sql);
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { submitSchemeId });
            while (rs.next()) {
                // The table name is the same on every row of a scheme, so only the first non-empty
                // value is kept. A scheme with no rows reports "".
                if (StringUtils.isEmpty(fBillEntryTableName)) {
                    fBillEntryTableName = rs.getString("FBillEntryTableName");
                }
                colNames.add("S" + rs.getString("fieldSn"));
                colTypes.add(rs.getString("fdataType"));
            }
            map.put("fBillEntryTableName", fBillEntryTableName);
            map.put("colNames", colNames);
            map.put("colTypes", colTypes);
        } catch (Exception e) {
            throw new BOSException("获取提报方案的提报项目列出错！");
        }
        return map;
    }


    /**
     * 组装新增列赋值语句1（没写值，只把col名称放进去）
     * 
     * @param ctx
     * @param billEntryTable
     * @param colNames
     * @param billId
     */
    public static String getAssembleField1Sql(Context ctx, String billEntryTable, List<String> colNames, String billId) {
        // Builds only the " insert into T (FID ,fparentid ,...)" prefix for the caller to complete
        // with a VALUES list or a SELECT. For example, colNames [S3, S5] give " insert into T (FID
        // ,fparentid ,S3,S5 )". The column order here must match the order of the values the
        // caller supplies.
        StringBuilder insertCol = new StringBuilder(" insert into ");
        HRFilterUtils.getCurrentUserId(ctx);
        new Date();
        insertCol.append(billEntryTable);
        insertCol.append(" (FID ,fparentid ");
        for (String schemeItem : colNames) {
            insertCol.append("," + schemeItem);
        }
        insertCol.append(" )");

        return insertCol.toString();
    }

    /**
     * 组装新增列赋值语句2（没写值，只把col名称放进去）
     * 
     * @param ctx
     * @param billEntryTable
     * @param colNames
     * @param billId
     */
    public static String getAssembleField2Sql(Context ctx, String billEntryTable, List<String> colNames, String billId) {
        // Same prefix as getAssembleField1Sql, but the second fixed column is fbillid instead of
        // fparentid.
        StringBuilder insertCol = new StringBuilder(" insert into ");
        HRFilterUtils.getCurrentUserId(ctx);
        new Date();
        insertCol.append(billEntryTable);
        insertCol.append(" (FID ,fbillid ");
        for (String schemeItem : colNames) {
            insertCol.append("," + schemeItem);
        }
        insertCol.append(" )");

        return insertCol.toString();
    }

    /**
     * Reads each entry row of a bill as a map with "fid", "fbillid" and one key per column name.
     * These are the keys updateSchemeBillEntryByCmpS reads back.
     */
    public static List<Map<String, Object>> getAssembleListByCmp(Context ctx, String billEntryTable, List<String> colNames,
            String billId) throws BOSException {
        List<Map<String, Object>> sValuelist = new ArrayList<Map<String, Object>>();
        StringBuilder sql = new StringBuilder(" SELECT ");

        HRFilterUtils.getCurrentUserId(ctx);
        sql.append(" FID ,fbillid ");
        for (String schemeItem : colNames) {
            sql.append("," + schemeItem);
        }
        sql.append(" from ");

        sql.append(billEntryTable);
        // Column names and the table name are concatenated into the text and must be real columns;
        // only the bill id is bound.
        sql.append(" where fbillid = ?");
        logger.error("BatchSubmitSchemeBillControllerBeanExt.getAssembleListByCmp.sql:" + sql.toString());
        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { billId });
            String fid = "";
            String fbillid = "";

            while (rs.next()) {
                Map<String, Object> sValueMap = new HashMap<String, Object>();
                fid = rs.getString("FID");
                fbillid = rs.getString("fbillid");
                sValueMap.put("fid", fid);
                sValueMap.put("fbillid", fbillid);
                for (String schemeItem : colNames) {
                    // Column values keep their JDBC types, which matters to the update above: only
                    // String and date values are bound as parameters.
                    sValueMap.put(schemeItem + "", rs.getObject(schemeItem + ""));
                }
                sValuelist.add(sValueMap);
            }
        } catch (Exception e) {
            // A failure discards rows already read and raises a BOSException with a fixed message.
            throw new BOSException("获取提报方案的提报项目列出错！");
        }
        return sValuelist;
    }

    /**
     * 按提报项目值更新 T_HR_SchemeBillEntry 分录
     * 
     * @param ctx
     * @param colNames
     * @param sValue
     * @throws BOSException
     */
    public static void updateSchemeBillEntryByCmpS(Context ctx, List<String> colNames, Map<String, Object> sValue)
            throws BOSException {
        // Copies one entry row's item values into the T_HR_SchemeBillEntry row with the same fid.
        // Each item column S12 maps to column CFS12.
        logger.error("into updateSchemeBillEntryByCmpS method.colNames.size:" + colNames.size());
        StringBuilder sqlSb = new StringBuilder(" update T_HR_SchemeBillEntry set ");
        List<Object> params = new ArrayList<Object>();
        Object cmpObje = null;
        // S81 的值用于回写 cftaxexemptionstr
        String s81ValueId = "";
        // Worked example: colNames [S12, S81] with S12 = 5.5 as a BigDecimal and S81 = "abc" gives
        // "update T_HR_SchemeBillEntry set  CFS12=5.5, CFS81=?", with params ["abc"] before the
        // fid is added.
        for (String schemeItem : colNames) {
            cmpObje = sValue.get(schemeItem + "");
            // String and date values are bound as parameters; every other value, including null, is
            // written straight into the SET clause, so a null becomes "CFSxx=null" and a number
            // appears as its toString form.
            if (cmpObje instanceof String || cmpObje instanceof Date) {
                sqlSb.append(" CF" + schemeItem).append("=?,");
                params.add(cmpObje);
                if ("S81".equals(schemeItem) && cmpObje instanceof String) {
                    s81ValueId = (String) cmpObje;
                }
            } else {
                // Numbers and null rely on their toString being valid SQL.
                sqlSb.append(" CF" + schemeItem).append("=").append(cmpObje).append(",");
            }
        }
        String sqlSbStr = sqlSb.toString();
        // Every column appends a trailing comma, so only the last one has to be cut off before the
        // WHERE clause.
        if (sqlSbStr.endsWith(",")) {
            sqlSbStr = sqlSbStr.substring(0, sqlSbStr.length() - 1);
        }

        // The fid is checked only after the SET clause is built. A missing fid logs and returns
        // without running either update.
        Object fidObj = sValue.get("fid");

        if (fidObj == null) {
            logger.error("BatchSubmitSchemeBillControllerBeanExt.updateSchemeBillEntryByCmpS:fidObj为空");
            return;
        }
        // The cast assumes the fid was read as a String, as getAssembleListByCmp stores it; any
        // other type would throw ClassCastException.
        String fid = (String) fidObj;
        
        sqlSbStr = sqlSbStr + " where" + " fid = ?";
        params.add(fid);
        logger.error("BatchSubmitSchemeBillControllerBeanExt.updateSchemeBillEntryByCmpS:sqlSbStr:" + sqlSbStr);
        DbUtil.execute(ctx, sqlSbStr, params.toArray());
        // Runs after the main update as a separate statement. When no CT_CUS_TaxExemption row
        // matches the S81 value, the scalar subquery yields NULL, which is then written to
        // cftaxexemptionstr.
        updateSchemeBillEntryCFTaxExemptionStrByEntryFid(ctx, s81ValueId, fid);
    }

    /**
     * Copies the fname_l1 of the tax-exemption record whose id is the S81 value into the entry row
     * identified by fid.
     */
    private static void updateSchemeBillEntryCFTaxExemptionStrByEntryFid(Context ctx, String s81ValueId, String fid)
            throws BOSException {
        String sql = "update T_HR_SchemeBillEntry set cftaxexemptionstr = (select fname_l1 from CT_CUS_TaxExemption where fid = ? ) where fid = ?";
        logger.error("BatchSubmitSchemeBillControllerBeanExt.updateSchemeBillEntryCFTaxExemptionStrByEntryFid:sql:" + sql);
        DbUtil.execute(ctx, sql, new Object[] { s81ValueId, fid });
    }


    /**
     * 组装提报方案的列，key:fBillEntryTableName(提报方案字段表名称),fCalShemeTableName(固化提报临时表名),colNames
     * 
     * @param ctx
     * @param submitSchemeId
     * @param dataType 提报项目数据类型
     * @return
     * @throws BOSException
     */
    public static Map<String, Object> getBillColumnListAndBillEntryTableNameByDataType(Context ctx, String submitSchemeId,
            String dataType) throws BOSException {
        // Like getBillColumnListAndBillEntryTableName, but only items of the given data type are
        // kept, and the scheme table name is reported too. If no item has that type, both names
        // come back as "" and the list is empty.
        Map<String, Object> map = new HashMap<String, Object>();
        List<String> colNames = new ArrayList<String>();
        if (StringUtils.isEmpty(submitSchemeId))
            return map;
        String language = ctx.getLocale().getLanguage();
        String sql = "Select e.FSubmitTarget , m.fieldSn,m.fdataType,m.fname_" + language + " ,n.FBillEntryTableName "
                + ",n.FCalShemeTableName ,t.FIsRequired from  T_HR_SCalSubmitScheme e "
                + " inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid "
                + " inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID "
                + " inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid  " + " where e.fid = ?"
                + " and m.fdataType = ?  order by FSortSn ";
        IRowSet rs;
        try {
            String fBillEntryTableName = "";
            String fCalShemeTableName = "";
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { submitSchemeId, dataType });
            while (rs.next()) {
                // Both names come from the first row, since every row of the scheme carries the
                // same relation values.
                if (StringUtils.isEmpty(fBillEntryTableName)) {
                    fBillEntryTableName = rs.getString("FBillEntryTableName");
                    fCalShemeTableName = rs.getString("FCalShemeTableName");
                }
                colNames.add("S" + rs.getString("fieldSn"));
            }
            map.put("fBillEntryTableName", fBillEntryTableName);
            map.put("fCalShemeTableName", fCalShemeTableName);
            map.put("colNames", colNames);
        } catch (Exception e) {
            throw new BOSException("获取提报方案的提报项目列出错！");
        }
        return map;
    }


    /**
     * 根据方案id查询提报方案提报表
     * 
     * @param ctx
     * @param submitSchemeId
     * @return
     */
    public static String getSchemeEntryTableName(Context ctx, String submitSchemeId) {
        // Reads the relation without joining items, so the name is found even for a scheme with no
        // items. If several relation rows exist, the last one read wins.
        String fBillEntryTableName = "";
        String sql = "Select n.FBillEntryTableName  from  T_HR_SCalSubmitScheme e "
                + " inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid   where e.fid = ?  ";
        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { submitSchemeId });
            while (rs.next()) {
                fBillEntryTableName = rs.getString("FBillEntryTableName");
            }
        } catch (Exception e) {
            // Errors are logged at info level and "" is returned, so callers cannot tell a failure
            // from a scheme without a relation. No empty check is made, so a null id is bound as
            // is.
            logger.info(e);
        }
        return fBillEntryTableName;
    }


    /**
     * 根据方案id查询临时表
     * 
     * @param ctx
     * @param submitSchemeId
     * @return
     */
    public static String getCalShemeTableName(Context ctx, String submitSchemeId) {
        // Same lookup and error handling as getSchemeEntryTableName, but for the scheme table
        // name.
        String calShemeTableName = "";
        String sql = "Select n.FCalShemeTableName  from  T_HR_SCalSubmitScheme e "
                + " inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid   where e.fid = ?  ";
        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { submitSchemeId });
            while (rs.next()) {
                calShemeTableName = rs.getString("FCalShemeTableName");
            }
        } catch (Exception e) {
            logger.info(e);
        }
        return calShemeTableName;
    }


    /**
     * 根据提报方案，删除关联表
     * 
     * @param ctx
     * @param schemeId
     * @throws BOSException
     * @throws SQLException
     */
    public static boolean deleteSubmitSchemeRelationDate(Context ctx, String schemeId) throws BOSException, SQLException {
        // Drops the scheme's two tables and then deletes its relation rows. The names must be read
        // first, because once the relation rows are gone nothing links the scheme to its tables.
        boolean flag = false;
        if (StringUtils.isEmpty(schemeId)) {
            return flag;
        }
        String sql = "select FBillEntryTableName , FCalShemeTableName  from T_HR_SCalShemeTableRelation where FSubmitSchemeID = ?";
        String calShemeTableName = "";
        String billEntryTableName = "";
        IRowSet list = DbUtil.executeQuery(ctx, sql, new Object[] { schemeId });
        // If several relation rows exist, only the names from the last row are dropped.
        while (list.next()) {
            billEntryTableName = list.getString("FBillEntryTableName");
            calShemeTableName = list.getString("FCalShemeTableName");
        }
        // 临时表，提报方案临时表，要删除表的提报临时表和方案字段表
        if (!CmpStrUtil.isEmpty(calShemeTableName)) {
            // Each DROP is guarded by an existence check on KSQL_USERTABLES, so a table that is
            // already gone is skipped instead of failing. Both drops depend on the scheme table
            // name: when it is empty, the entry table is kept too.
            DbUtil.execute(ctx, "If exists (select * from KSQL_USERTABLES where KSQL_TABNAME ='" + calShemeTableName
                    + "') drop table " + calShemeTableName);
            DbUtil.execute(ctx, "If exists (select * from KSQL_USERTABLES where KSQL_TABNAME ='" + billEntryTableName
                    + "') drop table " + billEntryTableName);
        }
        // 删除关联表数据
        DbUtil.execute(ctx, "delete   from T_HR_SCalShemeTableRelation where FSubmitSchemeID = ?", new Object[] { schemeId });


        // The method returns false on each path; failures surface as BOSException or SQLException
        // instead.
        return flag;
    }


    /**
     * 根据提报方案，提报项字段，删除表字段
     * 
     * @param ctx
     * @param schemeId
     * @param itemId
     * @throws BOSException
     * @throws SQLException
     */
    public static boolean dropSubmitSchemeEntryTableCol(Context ctx, String schemeId, String itemId)
            throws BOSException, SQLException {
        // Drops one item's column from both scheme tables. itemId is matched against
        // T_HR_SCalSubmitSchemeItem.fid, the scheme-item link row, not the item's own id.
        boolean flag = false;
        if (StringUtils.isEmpty(schemeId)) {
            return flag;
        }
        String sql = "select FBillEntryTableName , FCalShemeTableName  from T_HR_SCalShemeTableRelation where FSubmitSchemeID = ?";


        String sqlItem = "select fieldSn from  T_HR_SCalSubmitItem m  inner join  T_HR_SCalSubmitSchemeItem t on m.fid = t.FCalSubmitItemID  where t.fid  = ?";
        String calShemeTableName = "";
        String billEntryTableName = "";
        String col = "";
        IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] { schemeId });
        while (rs.next()) {
            billEntryTableName = rs.getString("FBillEntryTableName");
            calShemeTableName = rs.getString("FCalShemeTableName");
        }
        // The column name is "S" plus the item's fieldSn, the same naming the grid and the query
        // builders use; fieldSn 7 gives "S7".
        rs = DbUtil.executeQuery(ctx, sqlItem, new Object[] { itemId });
        while (rs.next()) {
            col = "S" + rs.getString("fieldSn");
        }
        // Each ALTER is prefixed with an existence check on KSQL_USERCOLUMNS for that table and
        // column, so running it twice leaves the second run with nothing to drop.
        StringBuilder sbCal = new StringBuilder(
                "If  exists (select * from KSQL_USERCOLUMNS where KSQL_COL_NAME ='" + col + "' "
                        + " and KSQL_COL_TABNAME='" + calShemeTableName + "')");
        sbCal.append("ALTER TABLE " + calShemeTableName + " drop column " + col + " ");
        StringBuilder sbBill = new StringBuilder(
                "If  exists (select * from KSQL_USERCOLUMNS where KSQL_COL_NAME ='" + col + "' "
                        + " and KSQL_COL_TABNAME='" + billEntryTableName + "')");
        sbBill.append("ALTER TABLE " + billEntryTableName + " drop column " + col + " ");
        // 临时表，提报方案临时表，要删除表的提报临时表和方案字段表
        if (!CmpStrUtil.isEmpty(calShemeTableName)) {
            DbUtil.execute(ctx, sbCal.toString());
            DbUtil.execute(ctx, sbBill.toString());
        }
        return flag;
    }

    /**
     * 根据提报方案,查询所有提报项目列
     * 
     * @param ctx
     * @param submitSchemeId
     * @return
     */
    public static Map<String, Object> getRequiredColumns(Context ctx, String submitSchemeId) throws BOSException {
        // Returns every item of the scheme, required or not, each as a map with a qualified name
        // "CMP_SMT002.S" plus fieldSn and the fixed type "String". Rows are ordered by fieldSn,
        // not by the scheme's sort order.
        Map<String, Object> map = new HashMap<String, Object>();
        List<Map<String, Object>> colNames = new ArrayList<Map<String, Object>>();
        if (StringUtils.isEmpty(submitSchemeId))
            return map;
        String language = ctx.getLocale().getLanguage();
        String sql = "Select e.FSubmitTarget , m.fieldSn,m.fdataType,m.fname_" + language + " MNAME"
                + ",n.FBillEntryTableName ,n.FCalShemeTableName ,t.FIsRequired" + " from  T_HR_SCalSubmitScheme e "
                + " inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid "
                + " inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID "
                + " inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid  " + " where e.fid = ?"
                + " order by fieldSn ";
        IRowSet rs;
        String submitTarget = null;
        try {
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { submitSchemeId });
            while (rs.next()) {
                Map<String, Object> gridIdMap = new HashMap<String, Object>();
                gridIdMap.put("rename", rs.getString("MNAME"));
                gridIdMap.put("name", "CMP_SMT002.S" + rs.getString("fieldSn"));
                gridIdMap.put("label", rs.getString("MNAME"));
                gridIdMap.put("type", "String");
                // Read on every row, but it is a scheme field, so the last value serves. With no
                // rows, "submitTarget" is stored as null.
                submitTarget = rs.getString("FSubmitTarget");
                colNames.add(gridIdMap);
            }
            map.put("colNames", colNames);
            map.put("submitTarget", submitTarget);
        } catch (Exception e) {
            throw new BOSException("获取提报方案的提报项目列出错！");
        }
        return map;
    }


    /**
     * @Title : getDynamicSubmitItemBySchemeId
     * @Description :根据方案id 组装动态项
     * @param ctx
     * @param schemeId
     * @return
     */
    public static List<CalShemeSubmitItemDTO> getDynamicSubmitItemBySchemeId(Context ctx, String schemeId) {
        // Maps each scheme item to a DTO in FSORTSN order. FIELDSN, FISREQUIRED, FDATADOT and
        // FDATALENGTH are read with getInt, so a null column becomes 0.
        List<CalShemeSubmitItemDTO> calShemeSubmitItemDTOS  =  new ArrayList<CalShemeSubmitItemDTO>();
        StringBuffer sqlBuffer = new StringBuffer();
        String language =ctx.getLocale().getLanguage();
        sqlBuffer.append(" SELECT E.FID AS SCHEMEID, M.FID as ITEMID,  M.FIELDSN,M.FDATATYPE,M.FNAME_"
        +language+" AS ITEMNAME,T.FISREQUIRED ,M.FDATADOT,M.FDATALENGTH ");
        sqlBuffer.append(" FROM  T_HR_SCALSUBMITSCHEME E  ");
        sqlBuffer.append(" INNER JOIN  T_HR_SCALSUBMITSCHEMEITEM T ON T.FCALSUBMITSCHEMEID = E.FID  ");
        sqlBuffer.append(" INNER JOIN T_HR_SCALSUBMITITEM M ON  M.FID = T.FCALSUBMITITEMID WHERE E.FID = ?");
        sqlBuffer.append(" ORDER BY T.FSORTSN");
        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sqlBuffer.toString(), new Object[] { schemeId });
            CalShemeSubmitItemDTO calShemeSubmitItemDTO = null;
            while (rs.next()) {
                calShemeSubmitItemDTO = new CalShemeSubmitItemDTO();
                calShemeSubmitItemDTO.setSubmitSchemeId(rs.getString("SCHEMEID"));
                calShemeSubmitItemDTO.setItemId(rs.getString("ITEMID"));
                calShemeSubmitItemDTO.setFieldSn(rs.getInt("FIELDSN"));
                calShemeSubmitItemDTO.setDataType(rs.getString("FDATATYPE"));
                calShemeSubmitItemDTO.setSubmitItemName(rs.getString("ITEMNAME"));
                calShemeSubmitItemDTO.setIsRequired(rs.getInt("FISREQUIRED"));
                calShemeSubmitItemDTO.setDataDot(rs.getInt("FDATADOT"));
                calShemeSubmitItemDTO.setDataLength(rs.getInt("FDATALENGTH"));
                calShemeSubmitItemDTOS.add(calShemeSubmitItemDTO);
            }
            // On failure the exception is logged and the list is returned holding whatever rows
            // were read before the failure, so callers get a partial or empty list instead of an
            // exception.
            return calShemeSubmitItemDTOS;
        } catch (BOSException e) {
            e.printStackTrace();
            logger.error(e.getMessage(),e);
        } catch (SQLException e) {
            logger.error(e.getMessage(),e);
            e.printStackTrace();
        }
        return calShemeSubmitItemDTOS;
    }

    /**
     * @Title : getDynamicSubmitItemBySchemeIdNotCenter
     * @Description :根据方案id 组装动态项,排除 DormFee026、DormFee027，仅取 FState=1 的方案项目
     * @param ctx
     * @param schemeId
     * @return
     */
    public static List<CalShemeSubmitItemDTO> getDynamicSubmitItemBySchemeIdNotCenter(Context ctx, String schemeId) {
        // Same mapping and error handling as getDynamicSubmitItemBySchemeId. The two item numbers
        // are excluded and the T.FState=1 condition is applied together, so an item must pass
        // both.
        List<CalShemeSubmitItemDTO> calShemeSubmitItemDTOS  =  new ArrayList<CalShemeSubmitItemDTO>();
        StringBuffer sqlBuffer = new StringBuffer();
        String language =ctx.getLocale().getLanguage();
        sqlBuffer.append(" SELECT E.FID AS SCHEMEID, M.FID as ITEMID,  M.FIELDSN,M.FDATATYPE,M.FNAME_"
        +language+" AS ITEMNAME," +
                "" +
                "T.FISREQUIRED ,M.FDATADOT,M.FDATALENGTH ");
        sqlBuffer.append(" FROM  T_HR_SCALSUBMITSCHEME E  ");
        sqlBuffer.append(" INNER JOIN  T_HR_SCALSUBMITSCHEMEITEM T ON T.FCALSUBMITSCHEMEID = E.FID  ");
        sqlBuffer.append(" INNER JOIN T_HR_SCALSUBMITITEM M ON  M.FID = T.FCALSUBMITITEMID WHERE E.FID = ?");
        sqlBuffer.append("  and M.Fnumber not in('DormFee027','DormFee026')");
        sqlBuffer.append("   AND T.FState=1 ORDER BY T.FSORTSN");

        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sqlBuffer.toString(), new Object[] { schemeId });
            CalShemeSubmitItemDTO calShemeSubmitItemDTO = null;
            while (rs.next()) {
                calShemeSubmitItemDTO = new CalShemeSubmitItemDTO();
                calShemeSubmitItemDTO.setSubmitSchemeId(rs.getString("SCHEMEID"));
                calShemeSubmitItemDTO.setItemId(rs.getString("ITEMID"));
                calShemeSubmitItemDTO.setFieldSn(rs.getInt("FIELDSN"));
                calShemeSubmitItemDTO.setDataType(rs.getString("FDATATYPE"));
                calShemeSubmitItemDTO.setSubmitItemName(rs.getString("ITEMNAME"));
                calShemeSubmitItemDTO.setIsRequired(rs.getInt("FISREQUIRED"));
                calShemeSubmitItemDTO.setDataDot(rs.getInt("FDATADOT"));
                calShemeSubmitItemDTO.setDataLength(rs.getInt("FDATALENGTH"));
                calShemeSubmitItemDTOS.add(calShemeSubmitItemDTO);
            }
            return calShemeSubmitItemDTOS;
        } catch (BOSException e) {
            e.printStackTrace();
            logger.error(e.getMessage(),e);
        } catch (SQLException e) {
            logger.error(e.getMessage(),e);
            e.printStackTrace();
        }
        return calShemeSubmitItemDTOS;
    }

    /**
     * @Title : getDynamicSubmitItemBySchemeIdExcludePaid
     * @Description :根据方案id 组装动态项,排除 DormFee026、DormFee027
     * @param ctx
     * @param schemeId
     * @return
     */
    public static List<CalShemeSubmitItemDTO> getDynamicSubmitItemBySchemeIdExcludePaid(Context ctx, String schemeId) {
        // Applies the same exclusion of the two item numbers as the NotCenter variant but without
        // the FState condition, so inactive scheme items are still returned.
        List<CalShemeSubmitItemDTO> calShemeSubmitItemDTOS  =  new ArrayList<CalShemeSubmitItemDTO>();
        StringBuffer sqlBuffer = new StringBuffer();
        String language =ctx.getLocale().getLanguage();
        sqlBuffer.append(" SELECT E.FID AS SCHEMEID, M.FID as ITEMID,  M.FIELDSN,M.FDATATYPE,M.FNAME_"
        +language+" AS ITEMNAME,T.FISREQUIRED ,M.FDATADOT,M.FDATALENGTH ");
        sqlBuffer.append(" FROM  T_HR_SCALSUBMITSCHEME E  ");
        sqlBuffer.append(" INNER JOIN  T_HR_SCALSUBMITSCHEMEITEM T ON T.FCALSUBMITSCHEMEID = E.FID  ");
        sqlBuffer.append(" INNER JOIN T_HR_SCALSUBMITITEM M ON  M.FID = T.FCALSUBMITITEMID WHERE E.FID = ?");
        sqlBuffer.append(" and M.fnumber not in('DormFee026','DormFee027') ORDER BY T.FSORTSN");
        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sqlBuffer.toString(), new Object[] { schemeId });
            CalShemeSubmitItemDTO calShemeSubmitItemDTO = null;
            while (rs.next()) {
                calShemeSubmitItemDTO = new CalShemeSubmitItemDTO();
                calShemeSubmitItemDTO.setSubmitSchemeId(rs.getString("SCHEMEID"));
                calShemeSubmitItemDTO.setItemId(rs.getString("ITEMID"));
                calShemeSubmitItemDTO.setFieldSn(rs.getInt("FIELDSN"));
                calShemeSubmitItemDTO.setDataType(rs.getString("FDATATYPE"));
                calShemeSubmitItemDTO.setSubmitItemName(rs.getString("ITEMNAME"));
                calShemeSubmitItemDTO.setIsRequired(rs.getInt("FISREQUIRED"));
                calShemeSubmitItemDTO.setDataDot(rs.getInt("FDATADOT"));
                calShemeSubmitItemDTO.setDataLength(rs.getInt("FDATALENGTH"));
                calShemeSubmitItemDTOS.add(calShemeSubmitItemDTO);
            }
            return calShemeSubmitItemDTOS;
        } catch (BOSException e) {
            e.printStackTrace();
            logger.error(e.getMessage(),e);
        } catch (SQLException e) {
            logger.error(e.getMessage(),e);
            e.printStackTrace();
        }
        return calShemeSubmitItemDTOS;
    }

    /**
     * 获取字符型（FDataType = '1'）提报项目的数据长度，key 为 fieldSn
     * @return
     */
    public static Map<String, Integer> getCellLength(Context ctx, String schemeId){
        // Keys are the bare fieldSn as text, for example "12", not the "S12" form used for columns
        // elsewhere. If a fieldSn repeats, the last row's length wins.
        Map<String, Integer> map = new HashMap<String, Integer>();
        String sql = "Select m.fieldSn,m.FDataLength from  T_HR_SCalSubmitScheme e "
                + " inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid "
                + " inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID "
                + " where e.fid = ? and FDataType = '1' order by  FSortSn";
        IRowSet rs;
        try {
            rs = DbUtil.executeQuery(ctx, sql, new Object[] { schemeId });
            while (rs.next()) {
                // Reads by position, so the select list order must stay fieldSn and then
                // FDataLength. getInt returns 0 for a null length.
                String fieldSn = String.valueOf(rs.getInt(1));
                Integer dataLength = rs.getInt(2);
                map.put(fieldSn, dataLength);
            }
        } catch (Exception e) {
            // Errors are only printed. The map is returned with whatever entries were read,
            // possibly none.
            e.printStackTrace();
        }
        return map;        
    }

    /**
     * Doubles each single quote so a value can sit inside a quoted SQL literal: "O'Neil" becomes
     * "O''Neil". Null is returned unchanged, and callers that concatenate it then write the text
     * "null".
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
