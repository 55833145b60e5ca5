/*
 * Provides static helpers for the submit-scheme bills of the compensation module, built on SQL
 * over the scheme configuration tables. Most methods read a scheme's items and turn them into grid
 * column models, a query that loads bill entries, entry table names, or a map of auto-calculation
 * formulas. Each item's column is keyed as "S" followed by its fieldSn, and that key ties the
 * grid, the query and the formulas together. Other methods test whether a scheme or bill is in
 * use, set the state of a bill's entries, or drop a scheme's dynamic tables, columns and
 * configuration rows. assembleSubmitSchemeColModel calls getCalItemSn and initAutoCalFieldOption,
 * which in turn calls getSchemeEntryTableName. The only shared state is the logger and the formula
 * key constants.
 */
package com.dornemex.shr.compensation.util.integrate;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.EASResource;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.HRBillStateEnum;
import com.dornemex.eas.hr.base.app.util.HRWorkFlowCheckUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.base.syssetting.json.JSONUtils;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillCollection;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillFactory;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillInfo;
import com.dornemex.shr.compensation.integrate.dto.CalShemeSubmitItemDTO;
import com.dornemex.shr.compensation.util.CmpStrUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * 薪酬集成工具类
 */
public class CmpIntegrateUtils {
	/**
	 * Shared by the lookup methods, several of which log a failure and return a default value
	 * instead of throwing.
	 */
	private static Logger logger = Logger.getLogger(CmpIntegrateUtils.class);

	/**
	 * 自动计算公式配置的键名
	 */
	private static String FIELDS_STR = "fields", FORMULA_STR = "formula", TARGET_STR = "targetField", TARGET_NAME_STR = "name", TARGET_PRECISION_STR = "decimalPrecision";

	/**
	 * 更新HR单据状态
	 * 
	 * @param ctx
	 * @param billId
	 * @param stateEnum
	 * @param billEntryTable
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static void updateEntryBillState(Context ctx, String billId, HRBillStateEnum stateEnum, String billEntryTable) throws BOSException, EASBizException {
		// The bill id is escaped before it goes into the condition text. The bill must exist,
		// because its scheme and id are read below.
		BatchSubmitShemeBillInfo info = BatchSubmitShemeBillFactory.getLocalInstance(ctx).getBatchSubmitShemeBillInfo("where id = '" + StringEscapeUtils.escapeSql(billId) + "'");
		String billEntryTableName = billEntryTable;
		// When the caller already knows the entry table, the scheme lookup query is skipped.
		// Otherwise the name comes from the scheme's table relation, through
		// getBillColumnListAndBillEntryTableName.
		if (StringUtils.isEmpty(billEntryTableName)) {
			Map<String, Object> map = getBillColumnListAndBillEntryTableName(ctx, info.getSubmitScheme().getId().toString());
			billEntryTableName = map.get("fBillEntryTableName").toString();
		}
		String sqlTemplate = "UPDATE %s SET FBillState = ? WHERE FBILLID = ?";
		// A table name cannot be bound as a parameter, so it is formatted into the template. The
		// state and the bill id are bound, and every entry row of the bill gets the same state.
		String sql = String.format(sqlTemplate, billEntryTableName);
		// The enum's numeric value is what gets stored in FBillState, and the id is taken from the
		// loaded bill rather than from the argument.
		DbUtil.execute(ctx, sql, new Object[] { Integer.valueOf(stateEnum.getValue()), info.getId().toString() });
	}

	/**
	 * 根据人力组织获取权限人力业务组织项的性质的拼装语句
	 * 
	 * @param ctx
	 * @param hrOrgUnit
	 * @param isDisatribute
	 * @return
	 */
	public static String getUsableItemByHro(Context ctx, String hrOrgUnit, boolean isDisatribute) {
		// Only builds statement text for a caller to embed; no query runs here. The org id is
		// escaped because it is concatenated.
		StringBuilder personCmpItemPerm = new StringBuilder();
		personCmpItemPerm.append("select FBaseInfoId from T_HR_SCalSubmitItemRelHR ");
		personCmpItemPerm.append(" where T_HR_SCalSubmitItemRelHR.FHrOrgUseId ='");
		personCmpItemPerm.append(StringEscapeUtils.escapeSql(hrOrgUnit)).append("'");
		// The FState = 100 condition is added only when isDisatribute is true. Otherwise every row
		// for the org is selected.
		if (isDisatribute) {
			personCmpItemPerm.append(" and FState=100 ");
		}
		return personCmpItemPerm.toString();
	}

	/**
	 * 根据方案判断是否有未完结的单据
	 * 
	 * @param ctx
	 * @param schemeId
	 * @return
	 */
	public static boolean checkSubmitSchemeIsUsingBill(Context ctx, String schemeId) {
		boolean flag = false;
		// A null or empty scheme id returns false without touching the database.
		if (StringUtils.isEmpty(schemeId)) {
			return flag;
		}
		// Only existence matters, so top 1 is enough. Bills in state 0, 1 or 2 count here.
		String sql = "Select top 1 fid  from T_HR_SBatchSubmitShemeBill where fbillstate in (0,1,2)  and FSubmitSchemeID = ? ";
		IRowSet rs;
		try {
			rs = DbUtil.executeQuery(ctx, sql, new Object[] { schemeId });

			// Any returned row means the scheme is referenced by such a bill.
			if (rs.size() > 0) {
				flag = true;
			}
		} catch (BOSException e) {
			logger.error(e);
		}
		return flag;
	}

	/**
	 * 根据单据分录是否有数据
	 * 
	 * @param ctx
	 * @param billEntryTableName
	 * @param billId
	 * @return
	 */
	public static boolean checkSubmitBillEntryIsExists(Context ctx, String billEntryTableName, String billId) {
		boolean flag = false;
		// A null or empty bill id returns false without a query.
		if (StringUtils.isEmpty(billId)) {
			return flag;
		}
		// The entry table name is concatenated into the statement, and only the bill id is bound
		// as a parameter.
		String sql = new StringBuilder().append("Select top 1 fid  from ").append(billEntryTableName).append(" where fbillId = ? ").toString();
		IRowSet rs;
		try {
			rs = DbUtil.executeQuery(ctx, sql, new Object[] { billId });

			// One row is enough to show that the bill has entries.
			if (rs.size() > 0) {
				flag = true;
			}
		} catch (BOSException e) {
			logger.error(e);
		}
		return flag;
	}

	/**
	 * 根据单据状态来判断是否使用中
	 * 
	 * @param ctx
	 * @param schemeId
	 * @return
	 */
	public static boolean checkSubmitSchemeIsUsedBill(Context ctx, String schemeId) {
		boolean flag = false;
		// A null or empty scheme id returns false without querying.
		if (StringUtils.isEmpty(schemeId)) {
			return flag;
		}
		// Unlike checkSubmitSchemeIsUsingBill, this check does not count state 0 and matches only
		// states 1 and 2.
		String sql = "Select top 1 fid  from T_HR_SBatchSubmitShemeBill where fbillstate in (1,2)  and FSubmitSchemeID = ? ";
		IRowSet rs;
		try {
			rs = DbUtil.executeQuery(ctx, sql, new Object[] { schemeId });

			// One matching bill is enough to return true.
			if (rs.size() > 0) {
				flag = true;
			}
		} catch (BOSException e) {
			logger.error(e);
		}
		return flag;
	}

	/**
	 * Batch form of the in-use check. It runs one query for all ids and returns a map of each id
	 * to true when some bill in state 0, 1 or 2 references it. For example, ids [A, B] with bills
	 * only for A give {A=true, B=false}. The raw Map holds String keys and Boolean values. On
	 * failure the error is logged and the map comes back empty or partly filled.
	 */
	public static Map checkSubmitSchemesIsUsingBill(Context ctx, List<String> list) {
		Map<String, Boolean> map = new HashMap<String, Boolean>();
		String sql = "Select distinct FSubmitSchemeID from T_HR_SBatchSubmitShemeBill where fbillstate in (0,1,2)  and FSubmitSchemeID in( " + CmpStrUtil.convertListToString(list) + ") ";
		Set<String> snSet = new HashSet<String>();
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			// Distinct scheme ids that have bills are collected into a set, so the membership test
			// below is constant time.
			while (rs.next()) {
				String submitSchemeID = rs.getString("FSubmitSchemeID");
				snSet.add(submitSchemeID);
			}
			// The result is keyed from the input list rather than from the rows, so ids without
			// bills still appear, with false. Duplicate input ids collapse to one key.
			for (String submitSchemeID : list) {
				map.put(submitSchemeID, snSet.contains(submitSchemeID));
			}
			return map;
		} catch (Exception e) {
			logger.error(e);
		}
		return map;
	}

	/**
	 * 组装提交方案单据方案分录列模型
	 * 
	 * @param ctx
	 * @param schemeId
	 * @return
	 * @throws BOSException
	 */
	public static Map<String, List> assembleSubmitSchemeColModel(Context ctx, String schemeId, Integer dataSource, String costTypeId) throws BOSException {
		// The result holds two parallel lists under "colNames" and "colModel". Each column appends
		// one caption and one model map, in the same order.
		Map<String, List> map = new HashMap<String, List>();
		List<String> colNames = new ArrayList<String>();
		List<Map<String, Object>> colModel = new ArrayList<Map<String, Object>>();
		// An empty scheme id returns a map with neither key, so callers must handle the missing
		// lists.
		if (StringUtils.isEmpty(schemeId)) {
			return map;
		}
		// The locale language picks the localized name columns, such as fname_ plus the language
		// code.
		String language = ctx.getLocale().getLanguage();
		/* 自动取数 */
		Set<String> calItemSn = getCalItemSn(ctx, schemeId);
		// calItemSn holds computed target fields, which are made read-only below.
		// initAutoCalFieldOption maps each source field to the formulas it feeds. Both calls run
		// before the try block, so a BOSException from getCalItemSn reaches the caller unchanged.
		Map<String, List<Map<String, Object>>> initAutoCalFieldOption = initAutoCalFieldOption(ctx, schemeId);
		// Only items with FIsShow = 1 are selected, ordered by FSortSn, so the grid order follows
		// the scheme's sort. The left join fills BNAME, FMAINTAINUIPK and FISBASIC only for items
		// linked to a prompt table.
		String sql = new StringBuilder().append("Select m.FNumber,e.FSubmitSchemeType,e.FSubmitTarget,e.FIsEnableSubmitElement,e.FEFFECTDATEDISPLAY , m.fieldSn,m.fdataType,m.fname_").append(language)
				.append(" MNAME,t.FIsRequired ,m.FDataDot,m.FDataLength,  M.FDATETYPE,M.FFILTERFIELD,B.FNAME_").append(language)
				.append(" BNAME, B.FUipk FMAINTAINUIPK,b.FISBASIC   from  T_HR_SCalSubmitScheme e  inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid ")
				.append(" inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID  left join  T_HR_SCalSchemeItemForF7 b on m.FFilterField = b.fid  where e.fid = '").append(StringEscapeUtils.escapeSql(schemeId)).append("'")
				.append(" and t.FIsShow = 1 order by  t.FSortSn asc ").toString();

		try {
			// These scheme-level values are overwritten on each row. They come from the single
			// scheme row joined to every item, so all rows carry the same values.
			String submitTarget = "";
			String dataType = "";
			int dateType = 0;
			int effectDateDisplay = 0;
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			// 多语
			String label45 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label45", ctx.getLocale());
			String label46 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label46", ctx.getLocale());
			String label47 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label47", ctx.getLocale());
			String label48 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label48", ctx.getLocale());
			String label49 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label49", ctx.getLocale());
			String label50 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label50", ctx.getLocale());
			String label51 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label51", ctx.getLocale());
			String label52 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label52", ctx.getLocale());
			String label53 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label53", ctx.getLocale());
			String label54 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label54", ctx.getLocale());
			String label55 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label55", ctx.getLocale());
			// This flag makes the fixed leading columns get built once, on the first item row. If
			// the query returns no rows, the block never runs and only the description column is
			// produced.
			boolean f7Flag = true;
			/* 提报元素 */
			boolean isEnableSubmitElement = false;
			while (rs.next()) {
				submitTarget = rs.getString("FSubmitTarget");
				// 生效日期录入期间
				effectDateDisplay = rs.getInt("FEFFECTDATEDISPLAY");
				isEnableSubmitElement = rs.getBoolean("FIsEnableSubmitElement");
				dataType = rs.getString("fdataType");
				if (f7Flag) {
					f7Flag = false;
					Map<String, Object> gridMainKeyIdMap = new HashMap<String, Object>();
					Map<String, Object> adminOrgUnitGridMainKeyIdMap = new HashMap<String, Object>();
					Map<String, Object> positionGridMainKeyIdMap = new HashMap<String, Object>();
					Map<String, Object> cmpEmpORGridMainKeyIdMap = new HashMap<String, Object>();
					Map<String, Object> gridIdMap = new HashMap<String, Object>();
					// The hidden id column always comes first in both lists.
					assembleColModelId(gridIdMap);
					colNames.add("id");
					colModel.add(gridIdMap);

					// Target "02" puts a single organization prompt column in place of the
					// person-related columns.
					if ("02".equals(submitTarget)) {
						assembleColModelF7(gridMainKeyIdMap, "orgUnit", label45, true);
						// The four-argument overload sets the display settings, and the
						// three-argument one returns the editoptions with the prompt widget and
						// its validation.
						gridMainKeyIdMap.put("editoptions", assembleColModelF7(label45, "com.dornemex.eas.basedata.org.app.AdminOrgUnit.F7", true));
						gridMainKeyIdMap.put("sortable", Boolean.valueOf(true));
						colNames.add(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label0", ctx.getLocale()));
						colModel.add(gridMainKeyIdMap);

					} else {
						/* 人员编号 */
						Map<String, Object> numberColMap = new HashMap<String, Object>();
						// The person number column is a read-only key column; it starts unfrozen
						// and is frozen further down.
						numberColMap.put("name", "number");
						numberColMap.put("label", label46);
						numberColMap.put("frozen", Boolean.valueOf(false));
						numberColMap.put("width", Integer.valueOf(90));
						numberColMap.put("align", "left");
						numberColMap.put("key", Boolean.valueOf(true));
						numberColMap.put("hidden", Boolean.valueOf(false));
						numberColMap.put("editable", false);
						numberColMap.put("sorttype", "string");
						numberColMap.put("classes", "disabled");
						numberColMap.put("edittype", "shrtext");
						numberColMap.put("sortable", Boolean.valueOf(true));
						colNames.add(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label1", ctx.getLocale()));
						colModel.add(numberColMap);
						// 数据来源为3时使用stores下的人员业务关系F7
						String CmpEmpORelF7Uipk = "com.dornemex.shr.compensation.app.integrate.CmpEmpORelation.F7";
						// A null dataSource throws when unboxed here; the catch below turns that
						// into the generic BOSException.
						if (3 == dataSource.intValue()) {
							CmpEmpORelF7Uipk = "com.dornemex.shr.compensation.app.integrate.stores.CmpEmpORelation.F7";
						}
						assembleColModelF7(gridMainKeyIdMap, "person", label47, true);
						// 人员编码与姓名配置后冻结
						gridMainKeyIdMap.put("editoptions", assembleColModelF7(label47, CmpEmpORelF7Uipk, true));
						// These columns are frozen after some of them were already added to
						// colModel. That works because the list holds references to the same maps.
						gridIdMap.put("frozen", Boolean.valueOf(true));
						numberColMap.put("frozen", Boolean.valueOf(true));
						gridMainKeyIdMap.put("frozen", Boolean.valueOf(true));
						colNames.add(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label2", ctx.getLocale()));
						colModel.add(gridMainKeyIdMap);

						// The admin org and position columns are display-only prompt boxes and
						// cannot be edited in the grid.
						assembleColModelF7NotEdit(adminOrgUnitGridMainKeyIdMap, "adminOrgUnit", label48);
						adminOrgUnitGridMainKeyIdMap.put("sortable", Boolean.valueOf(true));
						colNames.add(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label3", ctx.getLocale()));
						colModel.add(adminOrgUnitGridMainKeyIdMap);

						assembleColModelF7NotEdit(positionGridMainKeyIdMap, "position", label49);
						positionGridMainKeyIdMap.put("sortable", Boolean.valueOf(true));
						colNames.add(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label4", ctx.getLocale()));
						colModel.add(positionGridMainKeyIdMap);
						/* 隐藏 */
						assembleColModelF7Hidden(cmpEmpORGridMainKeyIdMap, "cmpEmpORelation", label50);
						// The relation column is still added to both lists, even though
						// assembleColModelF7Hidden marks it hidden.
						colNames.add(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label5", ctx.getLocale()));
						colModel.add(cmpEmpORGridMainKeyIdMap);

						// The hidden tempId column is read-only and its caption in colNames is the
						// literal "tempId".
						Map<String, Object> gridPersonIdMap = new HashMap<String, Object>();
						gridPersonIdMap.put("name", "tempId");
						gridPersonIdMap.put("label", label51);
						gridPersonIdMap.put("frozen", Boolean.valueOf(false));
						gridPersonIdMap.put("width", Integer.valueOf(90));
						gridPersonIdMap.put("align", "left");
						gridPersonIdMap.put("key", Boolean.valueOf(true));
						gridPersonIdMap.put("hidden", Boolean.valueOf(true));
						gridPersonIdMap.put("editable", false);
						gridPersonIdMap.put("sorttype", "string");
						gridPersonIdMap.put("classes", "disabled");
						gridPersonIdMap.put("edittype", "shrtext");
						colNames.add("tempId");
						colModel.add(gridPersonIdMap);
					}
					// The submit element column appears only when the scheme enables it, and it
					// sits after the target columns and before currency.
					if (isEnableSubmitElement) {
						Map<String, Object> gridSubmitElementMap = new HashMap<String, Object>();
						assembleColModelF7(gridSubmitElementMap, "submitElement", label52, true);
						gridSubmitElementMap.put("editoptions", assembleColModelF7(label52, "com.dornemex.shr.compensation.app.integrate.SubmitElement.SubmitBillEntry.F7", true));
						colNames.add(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label6", ctx.getLocale()));
						colModel.add(gridSubmitElementMap);
					}
					// 币别
					Map<String, Object> gridCurrencyMap = new HashMap<String, Object>();
					// The currency column is always present and is required.
					assembleColModelF7(gridCurrencyMap, "currency", label53, true);
					gridCurrencyMap.put("editoptions", assembleColModelF7(label53, "com.dornemex.eas.basedata.assistant.app.Currency.CMP.F7", true));
					colNames.add(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label7", ctx.getLocale()));
					colModel.add(gridCurrencyMap);
					/* 生效日期 */
					Map<String, Object> gridEffectDayMap = new HashMap<String, Object>();
					// The effect date column is always required, whichever target the scheme uses.
					gridEffectDayMap.put("name", "effectDay");
					gridEffectDayMap.put("label", label54);
					gridEffectDayMap.put("frozen", Boolean.valueOf(false));
					gridEffectDayMap.put("width", Integer.valueOf(100));
					gridEffectDayMap.put("align", "left");
					gridEffectDayMap.put("key", Boolean.valueOf(true));
					gridEffectDayMap.put("hidden", Boolean.valueOf(false));
					gridEffectDayMap.put("editable", Boolean.valueOf(true));
					gridEffectDayMap.put("sorttype", "date");
					gridEffectDayMap.put("sortable", Boolean.valueOf(false));
					gridEffectDayMap.put("formatter", "shrDateTimePicker");
					gridEffectDayMap.put("edittype", "shrDateTimePicker");
					gridEffectDayMap.put("classes", "required");

					// The picker options are assembled as JSON text and then parsed, so
					// editoptions holds a JSONObject rather than a string.
					StringBuilder datapickerjsonBuilder = new StringBuilder();
					datapickerjsonBuilder.append("{");
					datapickerjsonBuilder.append("\"datepickerjson\":");
					datapickerjsonBuilder.append("{");
					datapickerjsonBuilder.append("\"id\":\"dp_autoSize\",");
					datapickerjsonBuilder.append("\"name\":\"dp_autoSize\",");
					datapickerjsonBuilder.append("\"minuteStep\":\"\",");
					datapickerjsonBuilder.append("\"showTimeZoneForCtrl\":false,");
					datapickerjsonBuilder.append("\"isAutoTimeZoneTrans\":false,");
					datapickerjsonBuilder.append("\"isShowUTC\":false,");
					datapickerjsonBuilder.append("\"isReadonlyUTC\":true,");
					datapickerjsonBuilder.append("\"isRemoveSeconds\":true,");
					// FEFFECTDATEDISPLAY 10 keeps the day (isRemoveDay false); 20 and any other
					// value remove it. Item date columns below use the opposite default.
					if (20 == effectDateDisplay) {
						datapickerjsonBuilder.append("\"isRemoveDay\":true,");
					} else if (10 == effectDateDisplay) {
						datapickerjsonBuilder.append("\"isRemoveDay\":false,");
					} else {
						datapickerjsonBuilder.append("\"isRemoveDay\":true,");
					}
					datapickerjsonBuilder.append("\"ctrlType\":\"Date\"");
					datapickerjsonBuilder.append("},");
					datapickerjsonBuilder.append("\"validateJson\":");
					datapickerjsonBuilder.append("{");
					datapickerjsonBuilder.append("\"errMsg\":\"\",");
					datapickerjsonBuilder.append("\"rules\":\"required:true\",");
					datapickerjsonBuilder.append("\"validatetrigger\":\"focus keyup datachange\"");
					datapickerjsonBuilder.append("}");
					datapickerjsonBuilder.append("}");

					// Parsing fails on malformed text, and the catch below would then report the
					// generic error.
					gridEffectDayMap.put("editoptions", JSONObject.parseObject(datapickerjsonBuilder.toString()));
					colNames.add(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label8", ctx.getLocale()));
					colModel.add(gridEffectDayMap);
				}
				// Per-item values start here. Each row adds at most one column, and only for data
				// types "0" to "3"; any other type adds nothing.
				dataType = rs.getString("fdataType");
				int isRequired = rs.getInt("FIsRequired");
				int fDataDot = rs.getInt("FDataDot");
				int fDataLength = rs.getInt("FDataLength");
				// The column key is "S" plus fieldSn; for example, fieldSn 12 gives "S12". It must
				// match the keys in calItemSn and initAutoCalFieldOption.
				String fieldSn = new StringBuilder().append("S").append(rs.getString("fieldSn")).toString();
				// Data type "0" is a numeric column with the numberfield editor and the bigdecimal
				// sort type.
				if ("0".equals(dataType)) {
					Map<String, Object> schemeMap = new HashMap<String, Object>();
					schemeMap.put("name", fieldSn);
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
					// validateJson stays empty unless the item is required.
					JSONObject editOptions = JSONObject.parseObject("{ \"inputJson\": { \"id\": \"txt_money\", \"name\": \"money\", \"formatType\": \"number\" }, \"validateJson\": {}}");
					if (isRequired == 1) {
						schemeMap.put("classes", "required");
						editOptions.put("validateJson", JSONObject.parseObject("{ \"errMsg\": \"\", \"rules\": \"required:true\", \"validatetrigger\": \"focus keyup datachange\" }"));
					}
					// A field that a formula computes is made read-only. Its class becomes
					// "disabled", replacing "required" if that was set.
					if (calItemSn.contains(fieldSn)) {
						schemeMap.put("editable", Boolean.valueOf(false));
						schemeMap.put("classes", "disabled");
					}

					JSONObject inputJsonObj = editOptions.getJSONObject("inputJson");
					// Decimal places and maximum length come from the item's FDataDot and
					// FDataLength.
					inputJsonObj.put("decimalPrecision", fDataDot);
					inputJsonObj.put("maxlength", fDataLength);

					// When this field is a formula source, its formulas are attached, so editing
					// the cell can recompute the targets.
					if (initAutoCalFieldOption.containsKey(fieldSn)) {
						editOptions.put("autoCal", true);
						editOptions.put("cellFomular", initAutoCalFieldOption.get(fieldSn));
					}
					schemeMap.put("editoptions", editOptions);
					colModel.add(schemeMap);
					colNames.add(rs.getString("MNAME"));
				} else if ("1".equals(dataType)) {
					Map<String, Object> schemeMap = new HashMap<String, Object>();
					schemeMap.put("name", fieldSn);
					schemeMap.put("label", rs.getString("MNAME"));
					schemeMap.put("frozen", Boolean.valueOf(false));
					schemeMap.put("width", Integer.valueOf(90));
					schemeMap.put("align", "left");
					schemeMap.put("key", Boolean.valueOf(false));
					schemeMap.put("editable", Boolean.valueOf(true));
					schemeMap.put("sorttype", "string");
					schemeMap.put("sortable", Boolean.valueOf(false));
					JSONObject editOptions = JSONObject.parseObject("{ \"inputJson\": {  } }");
					if (isRequired == 1) {
						schemeMap.put("classes", "required");
						editOptions.put("validateJson", JSONObject.parseObject("{ \"errMsg\": \"\", \"rules\": \"required:true\", \"validatetrigger\": \"focus keyup datachange\" }"));
					} else {
						editOptions.put("validateJson", JSONObject.parseObject("{ \"errMsg\": \"\", \"rules\": \"required:false\", \"validatetrigger\": \"focus keyup datachange\" }"));
					}
					// Computed targets are read-only here too.
					if (calItemSn.contains(fieldSn)) {
						schemeMap.put("editable", Boolean.valueOf(false));
						schemeMap.put("classes", "disabled");
					}
					JSONObject inputJsonObj = editOptions.getJSONObject("inputJson");
					inputJsonObj.put("decimalPrecision", fDataDot);
					inputJsonObj.put("maxlength", fDataLength);
					schemeMap.put("editoptions", editOptions);
					schemeMap.put("edittype", "shrtext");
					colModel.add(schemeMap);
					colNames.add(rs.getString("MNAME"));
				} else if ("2".equals(dataType)) {
					// FDATETYPE decides the day handling below.
					dateType = rs.getInt("FDATETYPE");
					Map<String, Object> schemeMap = new HashMap<String, Object>();
					schemeMap.put("name", fieldSn);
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
					StringBuilder datapickerjsonBuffer = new StringBuilder();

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
					// FDATETYPE 20 removes the day; 10 and any other value keep it. This is the
					// reverse of the effect date column's default.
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
					// The rule text follows the item's required flag.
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
					assembleColModelF7(schemeMap, fieldSn, rs.getString("MNAME"), isRequired == 1);
					String filter = "";
					// For the AwardName item with a cost type given, a basic lookup (FISBASIC 1)
					// is filtered by that cost type. For example, costTypeId X gives "CostType.id
					// = 'X' and state = 1", and FISBASIC 0 gives no filter.
					if ("AwardName".equals(rs.getString("FNumber")) && StringUtils.isNotEmpty(costTypeId)) {
						// 奖金名称带出奖金类型的基础字段
						filter = rs.getInt("FISBASIC") == 1 ? (new StringBuilder().append("CostType.id = '").append(StringEscapeUtils.escapeSql(costTypeId)).append("' and state = 1").toString()) : "";
					} else {
						// Other basic lookups show only state = 1 entries, and non-basic ones are
						// unfiltered.
						filter = rs.getInt("FISBASIC") == 1 ? "state = 1" : "";
					}

					// BNAME becomes the picker title and FMAINTAINUIPK the picker uipk.
					Map<String, Object> f7EditOptionsMap = assembleColModelF7(rs.getString("BNAME"), rs.getString("FMAINTAINUIPK"), isRequired == 1, filter);
					schemeMap.put("editoptions", f7EditOptionsMap);
					colNames.add(rs.getString("MNAME"));
					colModel.add(schemeMap);
				}
			}

			// The multi-language description column is always last, whatever the scheme contains,
			// and its input is capped at 255 characters.
			Map<String, Object> gridDescriptionMap = new HashMap<String, Object>();
			gridDescriptionMap.put("name", "description");
			gridDescriptionMap.put("label", label55);
			gridDescriptionMap.put("frozen", Boolean.valueOf(false));
			gridDescriptionMap.put("width", Integer.valueOf(90));
			gridDescriptionMap.put("align", "left");
			gridDescriptionMap.put("key", Boolean.valueOf(false));
			gridDescriptionMap.put("editable", Boolean.valueOf(true));
			gridDescriptionMap.put("sortable", Boolean.valueOf(false));
			gridDescriptionMap.put("formatter", "shrMultiLangBox");
			gridDescriptionMap.put("edittype", "shrMultiLangBox");
			JSONObject editoptions = JSONObject.parseObject("{ \"inputJson\": {  } }");
			JSONObject inputJson = editoptions.getJSONObject("inputJson");
			inputJson.put("maxlength", 255);
			gridDescriptionMap.put("editoptions", editoptions);
			colNames.add(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label9", ctx.getLocale()));
			colModel.add(gridDescriptionMap);
		} catch (Exception e) {
			// Any failure inside the try, such as SQL, a null dataSource or JSON parsing, is
			// replaced by one localized message, and the cause is not attached.
			throw new BOSException(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label10", ctx.getLocale()));
		}

		// Both lists are stored only on success, so an exception leaves the caller with nothing.
		map.put("colNames", colNames);
		map.put("colModel", colModel);
		return map;
	}

	/**
	 * 组装id列模型
	 * 
	 * @param gridIdMap
	 * @return
	 */
	public static Map<String, Object> assembleColModelId(Map<String, Object> gridIdMap) {
		// Fills the caller's map in place and returns that same map. The result is a hidden,
		// read-only key column named "id".
		gridIdMap.put("name", "id");
		gridIdMap.put("label", "id");
		gridIdMap.put("frozen", Boolean.valueOf(false));
		gridIdMap.put("width", Integer.valueOf(90));
		gridIdMap.put("align", "left");
		gridIdMap.put("key", Boolean.valueOf(true));
		gridIdMap.put("hidden", Boolean.valueOf(true));
		gridIdMap.put("editable", Boolean.valueOf(false));
		gridIdMap.put("sorttype", "");
		gridIdMap.put("sortable", Boolean.valueOf(false));
		gridIdMap.put("classes", "disabled");
		return gridIdMap;
	}

	/**
	 * 组装F7列模型
	 * 
	 * @param name
	 * @param uipk
	 * @param isRequired
	 * @return
	 */
	public static Map<String, Object> assembleColModelF7(String name, String uipk, boolean isRequired) {
		// Builds the editoptions for a prompt column: f7Json carries the widget options, and
		// validateJson carries the validation. This overload leaves the filter empty and sets
		// isEnableExpFilter; the filter overload does not set that key.
		Map<String, Object> resultMap = new HashMap<String, Object>();
		Map<String, Object> f7JsonMap = new HashMap<String, Object>();
		Map<String, Object> validateJsonMap = new HashMap<String, Object>();
		Map<String, Object> uipkMap = new HashMap<String, Object>();
		uipkMap.put("title", name);
		uipkMap.put("uipk", uipk);
		uipkMap.put("query", "");
		uipkMap.put("filter", "");
		uipkMap.put("multiselect", Boolean.valueOf(false));
		uipkMap.put("isTree", Boolean.valueOf(false));
		uipkMap.put("treeUrl", "");
		uipkMap.put("isContainLowerOrg", Boolean.valueOf(false));
		uipkMap.put("isAdminOrg", Boolean.valueOf(false));
		uipkMap.put("isEnableExpFilter", true);
		f7JsonMap.put("subWidgetOptions", uipkMap);
		f7JsonMap.put("subWidgetName", "shrPromptGrid");
		f7JsonMap.put("searchFields", "");
		f7JsonMap.put("isHROrg", Boolean.valueOf(false));
		f7JsonMap.put("isAdminOrg", Boolean.valueOf(false));
		f7JsonMap.put("searchLikePattern", "any");
		resultMap.put("f7Json", f7JsonMap);

		validateJsonMap.put("errMsg", "");
		// The rules key is left out entirely when the field is not required.
		if (isRequired)
			validateJsonMap.put("rules", "required:true");
		validateJsonMap.put("validatetrigger", "focus keyup datachange");
		resultMap.put("validateJson", validateJsonMap);
		return resultMap;
	}

	/**
	 * 组装F7列模型
	 * 
	 * @param name
	 * @param uipk
	 * @param isRequired
	 * @param filter
	 * @return
	 */
	public static Map<String, Object> assembleColModelF7(String name, String uipk, boolean isRequired, String filter) {
		// Same structure as the three-argument overload, except that the caller's filter is passed
		// through. isEnableExpFilter is not set here.
		Map<String, Object> resultMap = new HashMap<String, Object>();
		Map<String, Object> f7JsonMap = new HashMap<String, Object>();
		Map<String, Object> validateJsonMap = new HashMap<String, Object>();
		Map<String, Object> uipkMap = new HashMap<String, Object>();
		uipkMap.put("title", name);
		uipkMap.put("uipk", uipk);
		uipkMap.put("query", "");
		uipkMap.put("filter", filter);
		uipkMap.put("multiselect", Boolean.valueOf(false));
		uipkMap.put("isTree", Boolean.valueOf(false));
		uipkMap.put("treeUrl", "");
		uipkMap.put("isContainLowerOrg", Boolean.valueOf(false));
		uipkMap.put("isAdminOrg", Boolean.valueOf(false));
		f7JsonMap.put("subWidgetOptions", uipkMap);
		f7JsonMap.put("subWidgetName", "shrPromptGrid");
		f7JsonMap.put("searchFields", "");
		f7JsonMap.put("isHROrg", Boolean.valueOf(false));
		f7JsonMap.put("isAdminOrg", Boolean.valueOf(false));
		f7JsonMap.put("searchLikePattern", "any");
		resultMap.put("f7Json", f7JsonMap);

		validateJsonMap.put("errMsg", "");
		// As above, the rules key is present only for required fields.
		if (isRequired)
			validateJsonMap.put("rules", "required:true");
		validateJsonMap.put("validatetrigger", "focus keyup datachange");
		resultMap.put("validateJson", validateJsonMap);
		return resultMap;
	}

	/**
	 * 组装F7列模型
	 * 
	 * @param gridMainKeyIdMap
	 * @param name
	 * @param label
	 * @param isRequired
	 * @return
	 */
	public static Map<String, Object> assembleColModelF7(Map<String, Object> gridMainKeyIdMap, String name, String label, boolean isRequired) {
		// Sets the display settings of an editable prompt-box column in the caller's map. When not
		// required, "classes" is not written, so any earlier value in that map stays.
		gridMainKeyIdMap.put("name", name);
		gridMainKeyIdMap.put("label", label);
		gridMainKeyIdMap.put("frozen", Boolean.valueOf(false));
		gridMainKeyIdMap.put("width", Integer.valueOf(120));
		gridMainKeyIdMap.put("align", "left");
		gridMainKeyIdMap.put("key", Boolean.valueOf(false));
		gridMainKeyIdMap.put("edittype", "promptBox");
		gridMainKeyIdMap.put("editable", Boolean.valueOf(true));
		gridMainKeyIdMap.put("sorttype", "objectvalue");
		gridMainKeyIdMap.put("sortable", Boolean.valueOf(false));
		gridMainKeyIdMap.put("formatter", "promptBox");
		if (isRequired)
			gridMainKeyIdMap.put("classes", "required");
		return gridMainKeyIdMap;
	}

	/**
	 * 组装F7列模型--不能编辑
	 * 
	 * @param gridMainKeyIdMap
	 * @param name
	 * @param label
	 * @return
	 */
	public static Map<String, Object> assembleColModelF7NotEdit(Map<String, Object> gridMainKeyIdMap, String name, String label) {
		// Same layout, but read-only and always classed "disabled".
		gridMainKeyIdMap.put("name", name);
		gridMainKeyIdMap.put("label", label);
		gridMainKeyIdMap.put("frozen", Boolean.valueOf(false));
		gridMainKeyIdMap.put("width", Integer.valueOf(120));
		gridMainKeyIdMap.put("align", "left");
		gridMainKeyIdMap.put("key", Boolean.valueOf(false));
		gridMainKeyIdMap.put("edittype", "promptBox");
		gridMainKeyIdMap.put("editable", Boolean.valueOf(false));
		gridMainKeyIdMap.put("sorttype", "objectvalue");
		gridMainKeyIdMap.put("sortable", Boolean.valueOf(false));
		gridMainKeyIdMap.put("formatter", "promptBox");
		gridMainKeyIdMap.put("classes", "disabled");

		return gridMainKeyIdMap;
	}

	/**
	 * 组装F7列模型--隐藏
	 * 
	 * @param gridMainKeyIdMap
	 * @param name
	 * @param label
	 * @return
	 */
	public static Map<String, Object> assembleColModelF7Hidden(Map<String, Object> gridMainKeyIdMap, String name, String label) {
		// Same layout as the read-only variant, plus hidden.
		gridMainKeyIdMap.put("name", name);
		gridMainKeyIdMap.put("label", label);
		gridMainKeyIdMap.put("frozen", Boolean.valueOf(false));
		gridMainKeyIdMap.put("width", Integer.valueOf(120));
		gridMainKeyIdMap.put("hidden", Boolean.valueOf(true));
		gridMainKeyIdMap.put("align", "left");
		gridMainKeyIdMap.put("key", Boolean.valueOf(false));
		gridMainKeyIdMap.put("edittype", "promptBox");
		gridMainKeyIdMap.put("editable", Boolean.valueOf(false));
		gridMainKeyIdMap.put("sorttype", "objectvalue");
		gridMainKeyIdMap.put("sortable", Boolean.valueOf(false));
		gridMainKeyIdMap.put("formatter", "promptBox");
		gridMainKeyIdMap.put("classes", "disabled");
		return gridMainKeyIdMap;
	}

	/**
	 * 组装提交方案单据方案分录数据模型
	 * 
	 * @param ctx
	 * @param submitSchemeId
	 * @param billID
	 * @return
	 * @throws BOSException
	 */
	public static Map<String, Object> getBillColumnListAndQuerySql(Context ctx, String submitSchemeId, String billID) throws BOSException {
		// On success the result holds "querySql" (text for the caller to run), "colNames" and
		// "columnMap", the decimal places of the numeric fields.
		Map<String, Object> map = new HashMap<String, Object>();
		List<String> colNames = new ArrayList<String>();
		Map<String, Object> columnMap = new HashMap<String, Object>();
		// An empty scheme id returns an empty map with none of the three keys.
		if (StringUtils.isEmpty(submitSchemeId)) {
			return map;
		}
		//防SQL注入校验
		if(null != billID){
			// A null billID passes this check, and any billID containing a space is rejected. The
			// id is escaped again where it is appended.
			if(billID.contains(" ")){
				throw new BOSException("Illegal parameter: " + billID);
			}
		}
		
		try {
			// The first query finds which prompt-type items (data type "3") need a lookup table
			// joined, and which table each uses.
			StringBuilder sqlBuilder = new StringBuilder();
			// 获取F7项关联的表信息
			sqlBuilder.append(" SELECT   item.fieldSn FIELDSN,  b.FTable FTABLE FROM T_HR_SCalSubmitScheme scheme ");
			sqlBuilder.append(" inner join T_HR_SCalSubmitSchemeItem schemeItem on scheme.fid = schemeItem.FCalSubmitSchemeID ");
			sqlBuilder.append(" inner join T_HR_SCalSubmitItem item on item.fid = schemeItem.FCalSubmitItemID ");
			sqlBuilder.append(" inner join T_HR_SCalSchemeItemForF7 b on item.FFilterField = b.fid ");
			sqlBuilder.append(" where scheme.fid = ? and item.FDataType = '3' order by  FSortSn");

			IRowSet rs = DbUtil.executeQuery(ctx, sqlBuilder.toString(), new String[] { submitSchemeId });
			Map<String, Map<String, String>> f7ItemTableMapper = Maps.newHashMap();
			// The counter keeps aliases unique when several items share a table. For example,
			// items S3 and S8 on table T_X, read as rows 1 and 2, get aliases T_X1 and T_X2.
			int tableNameCount = 1;
			while (rs.next()) {
				Map<String, String> tableNameMap = new HashMap<String, String>();
				tableNameMap.put("TABLENAME", rs.getString("FTABLE"));
				tableNameMap.put("ALIANAME", new StringBuilder().append(rs.getString("FTABLE")).append(tableNameCount).toString());
				// Keys use the same "S" plus fieldSn form as the entry table columns, so they can
				// be matched in the second loop.
				f7ItemTableMapper.put(new StringBuilder().append("S").append(rs.getInt("FIELDSN")).toString(), tableNameMap);
				tableNameCount++;
			}
			String language = ctx.getLocale().getLanguage();
			// The inner join to the table relation means a scheme without a relation row yields no
			// rows, and the entry table name stays empty.
			String sql = new StringBuilder().append("Select e.FSubmitSchemeType,e.FSubmitTarget,e.FIsEnableSubmitElement , m.fieldSn,m.FDataDot,m.fdataType,m.fname_").append(language)
					.append(" ,n.FBillEntryTableName from  T_HR_SCalSubmitScheme e  inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid ").append(" inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID ")
					.append(" inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid   where e.fid = '").append(StringEscapeUtils.escapeSql(submitSchemeId)).append("'  order by FSortSn ").toString();
			// 提报sql
			StringBuilder sd = new StringBuilder(
					" select t.fid id ,  t.FEffectDate effectDate ,t.FLEffectDate leffectDate , t.FCmpEmpORelationID cmpEmpORelation,");
			// colNames lists the keys a caller reads from the result. It is not one entry per
			// selected column; for example, the description is selected as three locale columns.
			colNames.add("id");
			colNames.add("effectDate");
			colNames.add("leffectDate");
			String submitTarget = "";
			String fBillEntryTableName = "";
			rs = DbUtil.executeQuery(ctx, sql.toString());
			/* 提报对象 */
			boolean f7Flag = true;
			/* 人员 */
			boolean personFlag = true;
			/* 提报元素 */
			boolean isEnableSubmitElement = false;
			while (rs.next()) {
				submitTarget = rs.getString("FSubmitTarget");
				isEnableSubmitElement = rs.getBoolean("FIsEnableSubmitElement");
				// Only the first row sets the entry table name and the target-dependent select
				// list. personFlag records the choice for the FROM clause below.
				if (f7Flag) {
					f7Flag = false;
					// 单据分录表
					fBillEntryTableName = rs.getString("FBillEntryTableName");
					// For target "02", organization columns are selected from alias n, which is
					// joined further down.
					if ("02".equals(submitTarget)) {
						personFlag = false;
						colNames.add("orgId");
						colNames.add("name");
						colNames.add("number");
						// Only the org id, name and number are selected here. Person, admin org
						// and position columns are not selected in this branch.
						sd.append("n.fid orgId , n.fname_").append(language).append(" name , n.fnumber number ");
					} else {
						colNames.add("dealStatus");
						colNames.add("personId");
						colNames.add("name");
						colNames.add("number");
						colNames.add("admOrgId");
						colNames.add("admOrgName");
						colNames.add("positionId");
						colNames.add("positionName");
						colNames.add("cmpEmpORelation");
						// The person branch selects the person, admin org and position ids and
						// localized names under the aliases joined below.
						sd.append(" t.FDealStatus dealStatus, person.fid personId , person.fname_").append(language)
								.append("  name, person.fnumber number, adminOrgUnit.fid admOrgId, adminOrgUnit.fname_").append(language).append(" admOrgName, position.fid positionId, position.fname_").append(language)
								.append(" positionName  ");
					}
				}
				// Every item adds its key to colNames, whatever its type.
				String fieldName = new StringBuilder().append("S").append(rs.getString("fieldSn")).toString();
				// Prompt items select an id, name and number trio from their lookup alias. For
				// example, S7 with alias T_A3 yields T_A3.FID as S7id, T_A3.FNAME_xx as S7, and
				// T_A3.FNUMBER as S7number. Other items select their own column.
				if (f7ItemTableMapper.containsKey(fieldName)) {
					Map<String, String> tableNameMap = f7ItemTableMapper.get(fieldName);
					String ailaName = tableNameMap.get("ALIANAME");
					sd.append(",").append(ailaName).append(".FID ").append(fieldName).append("id,").append(ailaName).append(".FNAME_").append(language).append(" ").append(fieldName).append(",").append(ailaName)
							.append(".FNUMBER ").append(fieldName).append("number");
				} else
					sd.append(",").append(fieldName);
				colNames.add(fieldName);

				// Only numeric items record their decimal places; for example, S4 with FDataDot 2
				// puts S4 -> 2 in columnMap.
				if ("0".equals(rs.getString("fdataType"))) {
					columnMap.put(fieldName, rs.getInt("FDataDot"));

				}
			}
			// 提报摘要
			colNames.add("description");
			// The flag comes from the scheme row shared by all items. It stays false when no rows
			// came back.
			if (isEnableSubmitElement) {
				colNames.add("submitElement");
				sd.append(", t.FSubmitElementID submitElement,submitElement.Fname_").append(language).append(" submitElementName ");
			}
			// The currency id and localized name are always selected.
			colNames.add("currency");
			// 多语设置
			sd.append(",currency.fid currency,currency.fname_").append(language).append(" currencyName,")
					.append("t.fdescription_l1 description_l1,t.fdescription_l2 description_l2,t.fdescription_l3 description_l3");
			/* 方案单据分录扩展字段 */
			sd.append(",se.CFSuperiorID superiorId,se.CFSuperiorName superiorName,se.CFHourlyWage hourlyWage,se.CFStartTime startTime,se.CFEndTime endTime,se.CFRestStartTime restStartTime,se.CFRemark remark");
			// The extension fields come from the row of the same id in T_HR_SchemeBillEntry. It is
			// left-joined, so they are null when that row is missing.
			sd.append(",se.CFRestEndTime restEndTime,se.CFExplain explain,se.CFTotalWorkHours totalWorkHours,se.CFTotalAmount totalAmount,se.CFBeginContractDate beginContractDate,se.CFEndContractDate endContractDate");
			// These keys match the aliases of the extension columns selected above.
			colNames.add("superiorId");
			colNames.add("superiorName");
			colNames.add("hourlyWage");
			colNames.add("startTime");
			colNames.add("endTime");
			colNames.add("restStartTime");
			colNames.add("restEndTime");
			colNames.add("explain");
			colNames.add("totalWorkHours");
			colNames.add("totalAmount");
			colNames.add("beginContractDate");
			colNames.add("endContractDate");
			colNames.add("remark");
			// The entry table name comes from the scheme relation, read on the first row.
			sd.append(" from ").append(fBillEntryTableName).append(" ");
			// 增加组织的与人员的连接条件
			if (personFlag) {
				// Entries must match a person because the join is inner, while admin org and
				// position are optional.
				sd.append(" t  inner join t_bd_person person on t.fpersonId = person.fid ");
				sd.append(" LEFT join T_ORG_Admin adminOrgUnit on t.FAdminOrgUnitID = adminOrgUnit.fid ");
				sd.append(" LEFT join T_ORG_Position position on t.FPositionID = position.fid ");
			} else {
				// Org-target entries must match an admin org row through FOrgUnitID.
				sd.append(" t  inner join T_ORG_Admin  n on t.FOrgUnitID = n.fid ");
			}
			// Currency is optional, so entries without one are kept.
			sd.append(" LEFT join T_BD_Currency currency on t.fCurrencyID = currency.fid ");
			sd.append(" LEFT join T_HR_SchemeBillEntry se on se.fid = t.fid ");
			// The submit element table is joined only when its columns were selected.
			if (isEnableSubmitElement)
				sd.append(" LEFT join T_HR_SSubmitElement submitElement on t.FSubmitElementID = submitElement.fid ");
			Set<String> f7KeySet = f7ItemTableMapper.keySet();
			// Each prompt item gets one LEFT JOIN on t.S<sn> = alias.FID. HashMap order makes the
			// join order vary, which does not matter because each join depends only on t.
			for (String f7Key : f7KeySet) {
				Map<String, String> tableNameMap = f7ItemTableMapper.get(f7Key);
				String tableName = tableNameMap.get("TABLENAME");
				String aliaTbName = tableNameMap.get("ALIANAME");
				sd.append(" LEFT JOIN ").append(tableName).append(" ").append(aliaTbName).append(" on t.").append(f7Key).append(" = ").append(aliaTbName).append(".FID ");
			}
			// Only entries of the given bill are returned.
			sd.append(" where t.fbillid = '").append(StringEscapeUtils.escapeSql(billID)).append("'");
			map.put("querySql", sd.toString());
		} catch (Exception e) {
			// Failures are reported with the same generic localized message as the other builders.
			throw new BOSException(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label10", ctx.getLocale()));
		}
		// colNames and columnMap are added only on this success path.
		map.put("colNames", colNames);
		map.put("columnMap", columnMap);
		return map;
	}

	/**
	 * 查询单据模型与单据分录表
	 * 
	 * @param ctx
	 * @param submitSchemeId
	 * @return
	 * @throws BOSException
	 */
	public static Map<String, Object> getBillColumnListAndBillEntryTableName(Context ctx, String submitSchemeId) throws BOSException {
		// On success the result holds the entry table name plus two parallel lists of column keys
		// and data types.
		Map<String, Object> map = new HashMap<String, Object>();
		List<String> colNames = new ArrayList<String>();
		List<String> colTypes = new ArrayList<String>();

		// An empty scheme id returns a map without these keys.
		if (StringUtils.isEmpty(submitSchemeId)) {
			return map;
		}
		String language = ctx.getLocale().getLanguage();
		// Unlike the grid builder, this query includes every scheme item, shown or not, ordered by
		// FSortSn.
		String sql = new StringBuilder().append("Select e.FSubmitTarget , m.fieldSn,m.fdataType,m.fname_").append(language)
				.append(" ,n.FBillEntryTableName ,n.FCalShemeTableName ,t.FIsRequired from  T_HR_SCalSubmitScheme e  inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid ").append(" inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID ")
				.append(" inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid   where e.fid = '").append(StringEscapeUtils.escapeSql(submitSchemeId)).append("'  order by FSortSn ").toString();
		try {
			String fBillEntryTableName = "";
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			while (rs.next()) {
				// The table name is taken from the first row whose value is non-empty, and later
				// rows leave it unchanged.
				if (StringUtils.isEmpty(fBillEntryTableName)) {
					fBillEntryTableName = rs.getString("FBillEntryTableName");
				}
				// Index i of colNames and colTypes describes the same item; for example, "S5"
				// pairs with "0".
				colNames.add(new StringBuilder().append("S").append(rs.getString("fieldSn")).toString());
				colTypes.add(rs.getString("fdataType"));
			}
			// The table name is stored as "" when no rows match.
			map.put("fBillEntryTableName", fBillEntryTableName);
		} catch (Exception e) {
			// Any failure becomes the generic localized BOSException.
			throw new BOSException(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label10", ctx.getLocale()));
		}
		map.put("colNames", colNames);
		map.put("colTypes", colTypes);
		return map;
	}

	/**
	 * 查询单据模型与单据分录表 数据类型来查询字段
	 * 
	 * @param ctx
	 * @param submitSchemeId
	 * @param dataType
	 * @return
	 * @throws BOSException
	 */
	public static Map<String, Object> getBillColumnListAndBillEntryTableNameByDataType(Context ctx, String submitSchemeId, String dataType) throws BOSException {
		// Same lookup as above, limited to one data type, and it also returns the calculation
		// table name.
		Map<String, Object> map = new HashMap<String, Object>();
		List<String> colNames = new ArrayList<String>();
		if (StringUtils.isEmpty(submitSchemeId)) {
			return map;
		}
		String language = ctx.getLocale().getLanguage();
		// The data type is escaped and compared as text, for example '0' for numeric items.
		String sql = new StringBuilder().append("Select e.FSubmitTarget , m.fieldSn,m.fdataType,m.fname_").append(language)
				.append(" ,n.FBillEntryTableName ,n.FCalShemeTableName ,t.FIsRequired from  T_HR_SCalSubmitScheme e  inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid ")
				.append(" inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID  inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid   where e.fid = '").append(StringEscapeUtils.escapeSql(submitSchemeId))
				.append("' and m.fdataType = '").append(StringEscapeUtils.escapeSql(dataType)).append("'  order by FSortSn ").toString();
		try {
			String fBillEntryTableName = "";
			String fCalShemeTableName = "";
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			while (rs.next()) {
				// Both table names are taken together from the first row.
				if (StringUtils.isEmpty(fBillEntryTableName)) {
					fBillEntryTableName = rs.getString("FBillEntryTableName");
					fCalShemeTableName = rs.getString("FCalShemeTableName");
				}
				colNames.add(new StringBuilder().append("S").append(rs.getString("fieldSn")).toString());

			}
			// Empty strings are stored when no item of that type exists.
			map.put("fBillEntryTableName", fBillEntryTableName);
			map.put("fCalShemeTableName", fCalShemeTableName);

		} catch (Exception e) {
			throw new BOSException(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label10", ctx.getLocale()));
		}
		map.put("colNames", colNames);
		return map;
	}

	/**
	 * 获取方案的分录表的名称
	 * 
	 * @param ctx
	 * @param submitSchemeId
	 * @return
	 */
	public static String getSchemeEntryTableName(Context ctx, String submitSchemeId) {
		// Returns "" when no relation row matches or when the query fails.
		String fBillEntryTableName = "";
		String sql = new StringBuilder().append("Select n.FBillEntryTableName  from  T_HR_SCalSubmitScheme e ")
				.append(" inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid   where e.fid = '").append(StringEscapeUtils.escapeSql(submitSchemeId)).append("'  ").toString();
		IRowSet rs;
		try {
			rs = DbUtil.executeQuery(ctx, sql);

			// When several relation rows match, the last one read wins.
			while (rs.next()) {
				fBillEntryTableName = rs.getString("FBillEntryTableName");
			}
		} catch (Exception e) {
			logger.info(e);
		}

		return fBillEntryTableName;
	}

	/**
	 * 获取方案的分录表的名称
	 * 
	 * @param ctx
	 * @param submitSchemeId
	 * @return
	 */
	public static String getCalShemeTableName(Context ctx, String submitSchemeId) {
		// Reads the same relation row as getSchemeEntryTableName and returns its
		// FBillEntryTableName value, or "" if nothing is found.
		String calShemeTableName = "";
		String sql = new StringBuilder().append("Select n.FBillEntryTableName  from  T_HR_SCalSubmitScheme e ")
				.append(" inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid   where e.fid = '").append(StringEscapeUtils.escapeSql(submitSchemeId)).append("'  ").toString();
		IRowSet rs;
		try {
			rs = DbUtil.executeQuery(ctx, sql);
			// The last matching row wins.
			while (rs.next()) {
				calShemeTableName = rs.getString("FBillEntryTableName");
			}
		} catch (Exception e) {
			// Failures are logged at info level, and the empty default is returned.
			logger.info(e);
		}

		return calShemeTableName;
	}

	/**
	 * 删除与方案有关的动态表
	 * 
	 * @param ctx
	 * @param schemeId
	 * @return 始终为false
	 * @throws BOSException
	 * @throws SQLException
	 */
	public static boolean deleteSubmitSchemeRelationDate(Context ctx, String schemeId) throws BOSException, SQLException {
		// Every path returns false, so callers cannot use the return value to tell whether
		// anything was deleted.
		boolean flag = false;
		if (StringUtils.isEmpty(schemeId))
			return flag;
		String sql = "select FBillEntryTableName , FCalShemeTableName  from T_HR_SCalShemeTableRelation where FSubmitSchemeID = ?";
		IRowSet list;
		String calShemeTableName = "";
		String billEntryTableName = "";

		// Unlike the check methods, this one lets query and execution failures propagate to the
		// caller.
		list = DbUtil.executeQuery(ctx, sql, new Object[] { schemeId });
		// If several relation rows exist, only the last row's tables are dropped.
		while (list.next()) {
			billEntryTableName = list.getString("FBillEntryTableName");
			calShemeTableName = list.getString("FCalShemeTableName");
		}
		// Both tables are dropped only when the calculation table name is non-empty. The existence
		// test keeps the drop from failing when a table is already gone.
		if (!CmpStrUtil.isEmpty(calShemeTableName)) {
			DbUtil.execute(ctx, new StringBuilder().append("If exists (select * from KSQL_USERTABLES where KSQL_TABNAME ='").append(calShemeTableName).append("') drop table ").append(calShemeTableName).toString());
			DbUtil.execute(ctx, new StringBuilder().append("If exists (select * from KSQL_USERTABLES where KSQL_TABNAME ='").append(billEntryTableName).append("') drop table ").append(billEntryTableName).toString());
		}
		// The configuration rows are deleted whether or not any table was dropped.
		DbUtil.execute(ctx, "delete   from T_HR_SCalShemeTableRelation where FSubmitSchemeID = ? ", new Object[] { schemeId });
		DbUtil.execute(ctx, "delete   from T_HR_SCalSubmitSchemeItem where FCalSubmitSchemeID = ?", new Object[] { schemeId });
		// Formulas are deleted before their business relation configs, because the subquery finds
		// them through those configs' ids.
		DbUtil.execute(ctx,
				"delete   from T_HR_SBaseFormula where FBusinessRelationConfigID in(select fid from T_HR_SBusinessRelationConfig where FBusinessId = ?)", new Object[] { schemeId });
		DbUtil.execute(ctx, "delete   from T_HR_SBusinessRelationConfig where FBusinessId = ?", new Object[] { schemeId });
		DbUtil.execute(ctx, "delete   from T_HR_SSchemeDeduConfig where FCalSubmitSchemeID = ?", new Object[] { schemeId });
		// Node relations are removed before the verification rules they reference, for the same
		// reason.
		DbUtil.execute(ctx,
				"delete   from T_HR_SSubmitSchemeVRuleNodeRel where FSubmitSchemeVRuleID in(select fid from T_HR_SSubSchemeVerifiRule where FSubmitSchemeID = ? )", new Object[] { schemeId });
		DbUtil.execute(ctx, "delete   from T_HR_SSubSchemeVerifiRule where FSubmitSchemeID = ?", new Object[] { schemeId });
		DbUtil.execute(ctx, "delete   from T_HR_SCalSubmitPeriod where FSubmitSchemeId = ?", new Object[] { schemeId });
		DbUtil.execute(ctx, "delete   from T_HR_SchemeBizKeyDefine where FSubmitSchemeId = ?", new Object[] { schemeId });
		return flag;
	}

	/**
	 * 删除分录表对应的列
	 * 
	 * @param ctx
	 * @param schemeId
	 * @param itemId
	 * @return
	 * @throws BOSException
	 * @throws SQLException
	 */
	public static boolean dropSubmitSchemeEntryTableCol(Context ctx, String schemeId, String itemId) throws BOSException, SQLException {
		// Drops one item's column from both dynamic tables of the scheme. It returns false in
		// every path.
		boolean flag = false;
		if (StringUtils.isEmpty(schemeId))
			return flag;
		String sql = new StringBuilder().append("select FBillEntryTableName , FCalShemeTableName  from T_HR_SCalShemeTableRelation where FSubmitSchemeID = '").append(StringEscapeUtils.escapeSql(schemeId)).append("'").toString();
		// itemId is matched against the scheme item id (t.fid), and the item's fieldSn is reached
		// through the join.
		String sqlItem = new StringBuilder().append("select fieldSn from  T_HR_SCalSubmitItem m  inner join  T_HR_SCalSubmitSchemeItem t on m.fid = t.FCalSubmitItemID " + " where t.fid  = '")
				.append(StringEscapeUtils.escapeSql(itemId)).append("'").toString();
		IRowSet rs;
		String calShemeTableName = "";
		String billEntryTableName = "";
		String col = "";

		rs = DbUtil.executeQuery(ctx, sql);
		while (rs.next()) {
			billEntryTableName = rs.getString("FBillEntryTableName");
			calShemeTableName = rs.getString("FCalShemeTableName");
		}

		// The column name is "S" plus fieldSn; if the item is not found, it stays empty.
		rs = DbUtil.executeQuery(ctx, sqlItem);
		while (rs.next()) {
			col = new StringBuilder().append("S").append(rs.getString("fieldSn")).toString();
		}
		// Each drop is sent as a single conditional statement: the column is dropped only if the
		// catalog lists it for that table.
		StringBuilder calShemeTable = new StringBuilder(new StringBuilder().append("If  exists (select * from KSQL_USERCOLUMNS where KSQL_COL_NAME ='").append(col).append("'  and KSQL_COL_TABNAME='")
				.append(calShemeTableName).append("')").toString());

		calShemeTable.append(new StringBuilder().append("ALTER TABLE ").append(calShemeTableName).append(" drop column ").append(col).append(" ").toString());
		StringBuilder billEntryTable = new StringBuilder(new StringBuilder().append("If  exists (select * from KSQL_USERCOLUMNS where KSQL_COL_NAME ='").append(col).append("'  and KSQL_COL_TABNAME='")
				.append(billEntryTableName).append("')").toString());
		billEntryTable.append(new StringBuilder().append("ALTER TABLE ").append(billEntryTableName).append(" drop column ").append(col).append(" ").toString());
		// Neither statement runs when the calculation table name is empty.
		if (!CmpStrUtil.isEmpty(calShemeTableName)) {
			DbUtil.execute(ctx, calShemeTable.toString());
			DbUtil.execute(ctx, billEntryTable.toString());
		}
		return flag;
	}

	/**
	 * 获取提交方案必录字段
	 * 
	 * @param ctx
	 * @param submitSchemeId
	 * @param needEnableData
	 *            只取启用的字段
	 * @return
	 * @throws BOSException
	 */
	public static Map<String, Object> getRequiredColumns(Context ctx, String submitSchemeId, boolean needEnableData) throws BOSException {
		// On success the result holds "colNames", a list of column description maps, and
		// "submitTarget".
		Map<String, Object> map = new HashMap<String, Object>();
		List<Map<String, Object>> colNames = new ArrayList<Map<String, Object>>();
		if (StringUtils.isEmpty(submitSchemeId)) {
			return map;
		}
		String language = ctx.getLocale().getLanguage();
		// Rows come from all scheme items with a table relation.
		String sql = new StringBuilder().append("Select e.FSubmitTarget , m.fieldSn,m.fdataType,m.fname_").append(language)
				.append(" MNAME,n.FBillEntryTableName ,n.FCalShemeTableName ,t.FIsRequired,t.fstate state from  T_HR_SCalSubmitScheme e ").append(" inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid ")
				.append(" inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID  inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID =e.fid   where e.fid = '").append(StringEscapeUtils.escapeSql(submitSchemeId))
				.append("'").toString();
		// With needEnableData, only items whose t.fstate is 1 are included.
		if (needEnableData) {
			sql += "and t.fstate = 1 ";
		}
		sql += " order by t.FSortSn asc ";

		String submitTarget = null;
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			while (rs.next()) {
				Map<String, Object> gridIdMap = new HashMap<String, Object>();
				gridIdMap.put("rename", rs.getString("MNAME"));
				// The name is prefixed with CMP_SMT002.S; for example, fieldSn 5 gives
				// "CMP_SMT002.S5". The type is always "String".
				gridIdMap.put("name", new StringBuilder().append("CMP_SMT002.S").append(rs.getString("fieldSn")).toString());
				gridIdMap.put("label", rs.getString("MNAME"));
				gridIdMap.put("type", "String");

				// submitTarget holds the last row's value and is null if no rows matched.
				submitTarget = rs.getString("FSubmitTarget");
				colNames.add(gridIdMap);
			}
			map.put("colNames", colNames);
			map.put("submitTarget", submitTarget);
		} catch (Exception e) {
			// Any failure becomes the generic localized BOSException.
			throw new BOSException(EASResource.getString("com.dornemex.shr.compensation.resource.SubmitShemeBillResource", "label10", ctx.getLocale()));
		}

		return map;
	}

	/**
	 * @param ctx
	 * @param schemeId
	 * @description 根据方案获取业务提报界面配置字段动态列数据
	 */
	public static List<CalShemeSubmitItemDTO> getDynamicSubmitItemBySchemeId(Context ctx, String schemeId) {
		// Returns one DTO per shown, enabled item, in FSortSn order.
		List<CalShemeSubmitItemDTO> calShemeSubmitItemDTOS = new ArrayList<>();
		// 用于拼装sql、语句
		StringBuilder sqlBuffer = new StringBuilder();
		// 获取多语语言
		String language = ctx.getLocale().getLanguage();
		sqlBuffer.append(new StringBuilder().append(" SELECT M.FNUMBER AS ITEMNUMBER,E.FID AS SCHEMEID, M.FID as ITEMID,  M.FIELDSN,M.FDATATYPE,M.FNAME_")
				.append(language).append(" AS ITEMNAME,T.FISREQUIRED ,M.FDATADOT,M.FDATALENGTH ").toString());
		sqlBuffer.append(" FROM  T_HR_SCALSUBMITSCHEME E  ");
		sqlBuffer.append(" INNER JOIN  T_HR_SCALSUBMITSCHEMEITEM T ON T.FCALSUBMITSCHEMEID = E.FID  ");
		// Only items with FISSHOW = 1 and FState = 1 are included.
		sqlBuffer.append(" INNER JOIN T_HR_SCALSUBMITITEM M ON  M.FID = T.FCALSUBMITITEMID WHERE T.FISSHOW=")
				.append(1).append("  AND T.FState= ").append(1)
				.append(" AND E.FID = '");
		sqlBuffer.append(StringEscapeUtils.escapeSql(schemeId));
		sqlBuffer.append("' ORDER BY T.FSORTSN");
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sqlBuffer.toString());
			CalShemeSubmitItemDTO calShemeSubmitItemDTO = null;
			// A new DTO is made for each row, so the list entries are distinct objects.
			while (rs.next()) {
				calShemeSubmitItemDTO = new CalShemeSubmitItemDTO();
				// 所属方案
				calShemeSubmitItemDTO.setSubmitSchemeId(rs.getString("SCHEMEID"));
				// 所属项
				calShemeSubmitItemDTO.setItemId(rs.getString("ITEMID"));
				// 字段序号s
				calShemeSubmitItemDTO.setFieldSn(rs.getInt("FIELDSN"));
				// 数据类型
				calShemeSubmitItemDTO.setDataType(rs.getString("FDATATYPE"));
				// 多语项名称
				calShemeSubmitItemDTO.setSubmitItemName(rs.getString("ITEMNAME"));
				// 是否必填
				calShemeSubmitItemDTO.setIsRequired(rs.getInt("FISREQUIRED"));
				// 数据位数(数值小数位)
				calShemeSubmitItemDTO.setDataDot(rs.getInt("FDATADOT"));
				// 数据长度
				calShemeSubmitItemDTO.setDataLength(rs.getInt("FDATALENGTH"));
				// 提报项编号
				calShemeSubmitItemDTO.setSubmitItemNumber(rs.getString("ITEMNUMBER"));
				calShemeSubmitItemDTOS.add(calShemeSubmitItemDTO);
			}
		} catch (BOSException e) {
			e.printStackTrace();
			logger.error(e.getMessage(), e);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			e.printStackTrace();
		}

		return calShemeSubmitItemDTOS;
	}

	/**
	 * 获取单据列的长度
	 * 
	 * @param ctx
	 * @param schemeId
	 * @return
	 */
	public static Map<String, Integer> getCellLength(Context ctx, String schemeId) {
		// Maps each text item's fieldSn to its FDataLength. Keys have no "S" prefix; for example,
		// fieldSn 12 with length 40 gives "12" -> 40.
		Map<String, Integer> map = new HashMap<String, Integer>();
		// Only data type '1' items are included.
		String sql = new StringBuilder().append("Select m.fieldSn,m.FDataLength from  T_HR_SCalSubmitScheme e  inner join  T_HR_SCalSubmitSchemeItem t on t.FCalSubmitSchemeID = e.fid ")
				.append(" inner join T_HR_SCalSubmitItem m on  m.fid = t.FCalSubmitItemID  where e.fid = '").append(StringEscapeUtils.escapeSql(schemeId)).append("' and FDataType = '1' order by  FSortSn").toString();
		IRowSet rs;
		try {
			rs = DbUtil.executeQuery(ctx, sql);
			while (rs.next()) {
				// Columns are read by position: 1 is fieldSn and 2 is FDataLength.
				String fieldSn = String.valueOf(rs.getInt(1));
				Integer dataLength = rs.getInt(2);
				map.put(fieldSn, dataLength);
			}
		} catch (Exception e) {
			// Failures are only printed, and the map built so far is returned.
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * 获取方案参与计算项
	 * 
	 * @param ctx
	 * @param schemeId
	 * @return
	 * @throws BOSException
	 */
	public static Set<String> getCalItemSn(Context ctx, String schemeId) throws BOSException {
		IRowSet rs;
		Set<String> calItemSn = new HashSet<String>();
		// Only calculation formulas (FISCAL = 1) of this scheme's business relation configs are
		// read. The WHERE test on brc drops formulas with no config.
		String formulaSql = new StringBuilder().append("SELECT bf.FCalItem calItem FROM T_HR_SBaseFormula bf LEFT JOIN T_HR_SBusinessRelationConfig brc ON bf.FBUSINESSRELATIONCONFIGID = brc.FID")
				.append(" WHERE brc.FBUSINESSID = '").append(StringEscapeUtils.escapeSql(schemeId)).append("' AND bf.FISCAL = 1").toString();
		try {
			rs = DbUtil.executeQuery(ctx, formulaSql);
			while (rs.next()) {
				String sn = rs.getString("calItem");
				// Null or empty calculation items are skipped, so the set holds only usable field
				// keys.
				if (sn == null || "".equals(sn)) {
					continue;
				}
				calItemSn.add(sn);
			}
			return calItemSn;
		} catch (SQLException e) {
			String label56 = EASResource.getString("com.dornemex.shr.compensation.resource.CmpXQLangResource", "label56", ctx.getLocale());
			throw new BOSException(label56, e);
		}
	}

	/**
	 * 获取自动计算项
	 * 
	 * @param ctx
	 * @param schemeId
	 * @return
	 */
	public static Map<String, List<Map<String, Object>>> initAutoCalFieldOption(Context ctx, String schemeId) {
		// Returns a map from each source field key to the formulas it feeds. Each formula entry
		// holds the source fields, the expression text and the target field with its decimal
		// precision.
		StringBuilder sqlBuffer = new StringBuilder();

		sqlBuffer.append(" SELECT FORMULA.FCALITEM, FORMULA.FSORTSN, FORMULA.FEXPRESS, FORMULA.FLISTITEM, ");

		sqlBuffer.append(" ITEM.FDATADOT FDATADOT ");
		sqlBuffer.append(" FROM T_HR_SBUSINESSRELATIONCONFIG CONFIG  ");// 业务关系表
		sqlBuffer.append(" INNER JOIN T_HR_SBASEFORMULA FORMULA ON FORMULA.FBUSINESSRELATIONCONFIGID = CONFIG.FID ");// 公式表
		// Formula items are stored as text like "S5", so they are matched against "S" plus
		// FIELDSN. The numeric type filter and FDATADOT then apply to the target item.
		sqlBuffer.append(" LEFT JOIN T_HR_SCalSubmitItem ITEM ON FORMULA.FCALITEM =  CONCAT('S',CONVERT(VARCHAR,ITEM.FIELDSN))  ");
		sqlBuffer.append(" WHERE ");
		// 方案id
		sqlBuffer.append(" CONFIG.FBUSINESSID = '").append(StringEscapeUtils.escapeSql(schemeId)).append("' ");
		// 计算项
		sqlBuffer.append(" AND FORMULA.FISCAL = 1 ");
		// 表达式不能为空
		sqlBuffer.append(" AND FORMULA.FEXPRESS IS NOT NULL ");
		sqlBuffer.append(" AND FORMULA.FCALITEM IS NOT NULL ");
		// Formulas with a list function or list variable are excluded.
		sqlBuffer.append(" AND (FORMULA.FLISTFUNC IS NULL OR FORMULA.FLISTFUNC LIKE '') ");// 列函数为空
		sqlBuffer.append(" AND (FORMULA.FLISTVAR IS NULL OR FORMULA.FLISTVAR LIKE '') ");// 列参数为空
		sqlBuffer.append(" AND ITEM.FDATATYPE = '").append("0").append("' ");// 公式数值
		sqlBuffer.append(" ORDER BY FORMULA.FSORTSN ");

		// The entry table name is stripped from expressions and item lists below.
		String tableName = getSchemeEntryTableName(ctx, schemeId);
		Map<String, List<Map<String, Object>>> result = new HashMap<String, List<Map<String, Object>>>();
		Map<String, List<Map<String, Object>>> realResult = new HashMap<String, List<Map<String, Object>>>();
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sqlBuffer.toString());
			String calItem = "";
			String express = "";
			String listItems = "";
			// This is overwritten by each row before use.
			int targetDataDot = 2;
			while (rs.next()) {
				Map<String, Object> targetFieldMap = new HashMap<String, Object>();
				// 计算项
				calItem = rs.getString("FCALITEM");
				// getInt yields 0 when the target has no FDATADOT.
				targetDataDot = rs.getInt("FDATADOT");
				targetFieldMap.put(TARGET_NAME_STR, calItem);
				targetFieldMap.put(TARGET_PRECISION_STR, targetDataDot);
				express = rs.getString("FEXPRESS");
				listItems = rs.getString("FLISTITEM");
				// Any expression whose text contains "if" is skipped entirely.
				if (express.contains("if")) {
					continue;
				}
				// After removing the table name and underscores, only the part after the first "="
				// is kept. For example, S5=S1*S2 becomes S1*S2. When there is no "=", indexOf
				// gives -1 and the whole text is kept.
				express = express.replace(tableName, "").replace("_", "");
				express = express.substring(express.indexOf("=") + 1);

				// The same table name is removed from the item list, along with "double" and "~",
				// and the remaining text is split on ";".
				listItems = listItems.replace(tableName, "").replace("double", "").replace("~", "");
				String[] listItemsArr = listItems.split(";");
				// A list that holds only the target itself has no sources, so the row adds
				// nothing.
				if (listItemsArr.length == 1 && listItems.equals(calItem))
					continue;
				List<String> realListItems = new ArrayList<String>(listItemsArr.length - 1);

				// The target is removed from its own sources, so editing a field never triggers
				// the formula that writes it.
				for (String str : listItemsArr) {
					if (str.equals(calItem)) {
						continue;
					}
					realListItems.add(str);
				}
				// Every source gets an entry, and those entries share the same realListItems list
				// and the same targetFieldMap. For example, S5 from sources S1 and S2 adds one
				// entry under S1 and one under S2.
				for (String str : realListItems) {
					List<Map<String, Object>> perFieldFormulas;
					if (result.containsKey(str)) {
						perFieldFormulas = result.get(str);
					} else {
						perFieldFormulas = new ArrayList<Map<String, Object>>();
					}
					Map<String, Object> perFormula = new HashMap<String, Object>();
					// 进行关联的字段
					perFormula.put(FIELDS_STR, realListItems);
					// formula 关联公式
					perFormula.put(FORMULA_STR, express);
					// targetField 目标字段
					perFormula.put(TARGET_STR, targetFieldMap);
					perFieldFormulas.add(perFormula);
					result.put(str, perFieldFormulas);
				}
			}
			// 处理二级级联计算项

			Set<String> keySet = result.keySet();
			// The iteration walks result's keys, while the additions go into realResult.
			Iterator<String> iterator = keySet.iterator();
			String listItem = "";
			String tempItem = "";
			// realResult is rebuilt from a JSON string, so its lists are separate from result's.
			// Appending to them leaves result unchanged while it is still being read.
			String resultStr = JSONUtils.convertObjectToJson(ctx, result);
			realResult.putAll(JSONUtils.convertJsonToObject(ctx, resultStr));
			// Second-level cascade: when a formula's target is itself a source, that target's
			// formulas are added to the current field. For example, with S1 -> S5 and S5 -> S7, S1
			// also gets the S5 -> S7 formula. The additions come from result, so only one extra
			// level is followed.
			while (iterator.hasNext()) {
				listItem = iterator.next();
				List<Map<String, Object>> perFieldFormulas = result.get(listItem);
				Iterator<Map<String, Object>> iterator2 = perFieldFormulas.iterator();
				while (iterator2.hasNext()) {
					tempItem = (String) ((Map) iterator2.next().get(TARGET_STR)).get(TARGET_NAME_STR);
					if (result.containsKey(tempItem)) {
						realResult.get(listItem).addAll(result.get(tempItem));
					}
				}
			}
			// The map holds only fields that feed at least one formula.
			return realResult;
		} catch (Exception e) {
			// Errors are logged and not rethrown. realResult is then empty if the failure came
			// before the copy; otherwise it holds what was built so far.
			logger.error(e.getMessage(), e);
		}

		return realResult;
	}

	/**
	 * 检查HR单据是否可编辑
	 * 
	 * @param ctx
	 * @param billId
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static void checkHRBillIsEdit(Context ctx, String billId) throws BOSException, EASBizException {
		// An empty bill id skips the check entirely.
		if (!StringUtils.isEmpty(billId)) {
			// Only the id and bill state are loaded, because the check needs nothing else.
			BatchSubmitShemeBillCollection billInfoC = BatchSubmitShemeBillFactory.getLocalInstance(ctx).getBatchSubmitShemeBillCollection("select  id,billState where id = '" + StringEscapeUtils.escapeSql(billId) + "'");
			// When no bill matches, a null bill and a null state are passed on, and the workflow
			// check decides what that means.
			BatchSubmitShemeBillInfo billInfo = billInfoC.isEmpty() ? null : billInfoC.get(0);
			HRBillStateEnum oldBillState = billInfoC.isEmpty() ? null : billInfoC.get(0).getBillState();
			HRWorkFlowCheckUtil.checkHRBillIsEdit(ctx, billInfo, oldBillState);
		}
	}

}
