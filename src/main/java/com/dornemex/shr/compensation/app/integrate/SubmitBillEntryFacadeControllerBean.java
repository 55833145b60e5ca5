/*
 * Writes bill entries into two tables through batched prepared statements: the fixed base table
 * and a per-scheme dynamic entry table whose extra columns come from IntegrateEntryTableAttrs.
 * _dealSaveEnties inserts every entry, and _saveOrUpdateEntries sends entries that already have an
 * id to update and the rest to insert. For each entry, an assemble method builds one base
 * parameter array and one dynamic parameter array. Their value order must match the column order
 * produced by the fixed-name methods plus addListParam, and for the dynamic table also the scheme
 * column list. The batch methods then build the SQL and run the base batch before the dynamic one.
 */
package com.dornemex.shr.compensation.app.integrate;

import com.google.common.collect.Lists;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.shr.base.syssetting.app.filter.HRFilterUtils;
import com.dornemex.shr.compensation.SscTypeEnum;
import com.dornemex.shr.compensation.helper.CmpCurrencyHelper;
import com.dornemex.shr.compensation.util.CmpDateUtil;
import com.dornemex.shr.compensation.util.CmpSQLUtil;
import com.dornemex.shr.compensation.util.integrate.CmpIntegrateEntryHelper;
import com.dornemex.shr.compensation.util.integrate.IntegrateEntryTableAttrs;
import com.dornemex.util.LocaleUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubmitBillEntryFacadeControllerBean extends AbstractSubmitBillEntryFacadeControllerBean {
	
	private static final long serialVersionUID = -3822503672868646868L;
	
	private static final Logger logger = LoggerFactory.getLogger(SubmitBillEntryFacadeControllerBean.class);
	
	private static final String BASE_TABLE_NAME = "T_HR_SchemeBillEntry";
	
	/**
	 * Passed to BOSUuid.create when a new entry id is generated.
	 */
	private static final String ENTITY_TYPE = "7F647776"; //分录编码
	
	/**
	 * Parses "yyyy-MM-dd" text for dynamic columns whose type code is "2".
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	@Override
	protected void _dealSaveEnties(Context ctx, BatchSubmitShemeBillInfo billInfo) throws BOSException, EASBizException {
		
		String submitSchemeId = billInfo.getSubmitScheme().getId().toString();
		
		// 查询动态表信息。
		IntegrateEntryTableAttrs entryTableAttrs = CmpIntegrateEntryHelper
				.getIntegrateEntryTableAttrs(ctx, submitSchemeId);
		
		// Parallel lists with one array per entry, filled at the same index; the first is for the
		// base table and the second for the dynamic table.
		List<Object[]> baseParamArrayList = Lists.newArrayList();
		List<Object[]> paramArrayList = Lists.newArrayList();
		BatchSubmitShemeBillEntryCollection coll = billInfo.getEntry();
		for (int i = 0; i < coll.size(); i++) {
			assembleSaveParamList(ctx, coll.get(i), billInfo, entryTableAttrs, baseParamArrayList, paramArrayList);
		}
		
		batchSaveEntries(ctx, billInfo, entryTableAttrs, baseParamArrayList, paramArrayList);
		
	}
	
	/**
	 * Values are appended in the order of getInsertFixColumnNames, giving 21 values, then any hook
	 * values, then the 13 addListParam values. That is 34 values for the base table; the dynamic
	 * array additionally gets one value per scheme column.
	 */
	protected void assembleSaveParamList(Context ctx, BatchSubmitShemeBillEntryInfo entryInfo,
			BatchSubmitShemeBillInfo billInfo, IntegrateEntryTableAttrs entryTableAttrs,
			List<Object[]> baseParamArrayList, List<Object[]> paramArrayList) {
		// bos id
		List<Object> paramList = Lists.newArrayList();
		// The new id is written back onto the entry, so the base row and the dynamic row share the
		// same FID.
		String id = BOSUuid.create(ENTITY_TYPE).toString();
		entryInfo.setId(BOSUuid.read(id));
		// create base entry param array
		paramList.add(id);
		paramList.add(billInfo.getId().toString());
		paramList.add(getUserId(ctx));
		// create now time
		paramList.add(new Timestamp(System.currentTimeMillis()));
		paramList.add(getEffectDate(entryInfo));
		paramList.add(entryInfo.getOrgUnit() == null ? null : entryInfo.getOrgUnit().getId().toString());
		paramList.add(entryInfo.getPerson() == null ? null : entryInfo.getPerson().getId().toString());
		paramList.add(entryInfo.getAdminOrgUnit() == null ? null : entryInfo.getAdminOrgUnit().getId().toString());
		paramList.add(entryInfo.getPosition() == null ? null : entryInfo.getPosition().getId().toString());
		paramList.add(entryInfo.getCmpEmpORelation() == null ? null : entryInfo.getCmpEmpORelation().getId().toString());
		paramList.add(entryInfo.getSubmitElement() == null ? null : entryInfo.getSubmitElement().getId().toString());
		// An entry without a currency is stored with the CNY currency id from CmpCurrencyHelper.
		paramList.add(entryInfo.getCurrency() == null ? CmpCurrencyHelper.getCNYCurrencyId() : entryInfo
				.getCurrency().getId().toString());
		paramList.add(entryInfo.getDescription(LocaleUtils.locale_l1));
		paramList.add(entryInfo.getDescription(LocaleUtils.locale_l2));
		paramList.add(entryInfo.getDescription(LocaleUtils.locale_l3));
		// A missing leffect date is stored as the maximum end date.
		paramList.add(entryInfo.getLeffectDate() == null ? CmpDateUtil.toSqlDate(CmpDateUtil.getMaxEndDate()) : CmpDateUtil.toSqlDate(entryInfo.getLeffectDate()));
		paramList.add(billInfo.getHrOrgUnit().getId().toString());
		// These two constants fill positions 17 and 18, which getInsertFixColumnNames names
		// FCalState and FIsCal.
		paramList.add("01");
		paramList.add(10);
		paramList.add(entryInfo.getBillState() == null ? 0 : entryInfo.getBillState().getValue());
		// FDealStatus is 1 unless the bill is DISTRIBUTE; in that case the entry's own deal status
		// is used, or 1 when it has none.
		if (billInfo.getIsSsc() != SscTypeEnum.DISTRIBUTE) {
			paramList.add(1);
		} else {
			paramList.add(entryInfo.getDealStatus() == null ? 1 : entryInfo.getDealStatus().getValue());
		}
		// Any values a subclass appends here land between the fixed and extra columns, so
		// getInsertFixColumnNames must gain names at the same place.
		afterAssembleInsertFixColumn(entryInfo, paramList);
		// clone list
		List<Object> baseParamList = Lists.newArrayList(paramList);
		addListValue(baseParamList, entryInfo);
		addListValue(paramList, entryInfo);
		baseParamArrayList.add(baseParamList.toArray());
		assembleDynamicColumn(entryInfo, paramList, entryTableAttrs);
		paramArrayList.add(paramList.toArray());
	}
	
	/**
	 * Same shape as the insert assembly, but without id, bill or creator values. It follows
	 * getUpdateFixColumnNames (15 values), then the 13 extras, and binds the entry id last for the
	 * WHERE fid=? placeholder.
	 */
	private void assembleUpdateParamList(Context ctx, BatchSubmitShemeBillEntryInfo entryInfo,
			BatchSubmitShemeBillInfo billInfo, IntegrateEntryTableAttrs entryTableAttrs,
			List<Object[]> baseParamArrayList, List<Object[]> paramArrayList) {
		List<Object> updateParamList = Lists.newArrayList();
		updateParamList.add(getUserId(ctx));
		// create now time
		updateParamList.add(new Timestamp(System.currentTimeMillis()));
		updateParamList.add(getEffectDate(entryInfo));
		updateParamList.add(entryInfo.getOrgUnit() == null ? null : entryInfo.getOrgUnit().getId().toString());
		updateParamList.add(entryInfo.getPerson() == null ? null : entryInfo.getPerson().getId().toString());
		updateParamList.add(entryInfo.getAdminOrgUnit() == null ? null : entryInfo.getAdminOrgUnit().getId().toString());
		updateParamList.add(entryInfo.getPosition() == null ? null : entryInfo.getPosition().getId().toString());
		updateParamList.add(entryInfo.getCmpEmpORelation() == null ? null : entryInfo.getCmpEmpORelation().getId().toString());
		updateParamList.add(entryInfo.getSubmitElement() == null ? null : entryInfo.getSubmitElement().getId().toString());
		updateParamList.add(entryInfo.getCurrency() == null ? CmpCurrencyHelper.getCNYCurrencyId() : entryInfo
				.getCurrency().getId().toString());
		updateParamList.add(entryInfo.getDescription(LocaleUtils.locale_l1));
		updateParamList.add(entryInfo.getDescription(LocaleUtils.locale_l2));
		updateParamList.add(entryInfo.getDescription(LocaleUtils.locale_l3));
		updateParamList.add(entryInfo.getLeffectDate() == null ? CmpDateUtil.toSqlDate(CmpDateUtil.getMaxEndDate()) : entryInfo.getLeffectDate());
		if (billInfo.getIsSsc() != SscTypeEnum.DISTRIBUTE) {
			updateParamList.add(1);
		} else {
			updateParamList.add(entryInfo.getDealStatus() == null ? 1 : entryInfo.getDealStatus().getValue());
		}
		afterAssembleUpdateFixColumn(entryInfo, updateParamList);
		List<Object> updateBaseParamList = Lists.newArrayList(updateParamList);
		addListValue(updateBaseParamList, entryInfo);
		addListValue(updateParamList, entryInfo);
		// In the base array the id comes straight after the extras, which matches getUpdateBaseSql
		// having no scheme columns.
		updateBaseParamList.add(entryInfo.getId().toString());
		baseParamArrayList.add(updateBaseParamList.toArray());
		assembleDynamicColumn(entryInfo, updateParamList, entryTableAttrs);
		// In the dynamic array the id follows the scheme columns, which matches getUpdateSql
		// putting them before the WHERE clause.
		updateParamList.add(entryInfo.getId().toString());
		paramArrayList.add(updateParamList.toArray());
	}
	
	/**
	 * Prefers the typed effect date and otherwise converts the entry's "effectday" property.
	 */
	protected Date getEffectDate(BatchSubmitShemeBillEntryInfo entryInfo) {
		Date effectDate = entryInfo.getEffectDate();
		if (effectDate != null) return CmpDateUtil.toSqlDate(effectDate);
		return CmpDateUtil.toSqlDate(entryInfo.get("effectday"));
	}
	
	/**
	 * Reads the column types by a running index in step with the column names. A type "2" value is
	 * parsed as yyyy-MM-dd, and unparseable text is logged and bound as null. A type "1" value
	 * longer than its data length is truncated; for example, "abcdefghijkl" with length 10 becomes
	 * "abcdefghij". Anything else is bound as is, except the String "0E-10", which becomes "0.00".
	 */
	protected void assembleDynamicColumn(BatchSubmitShemeBillEntryInfo entryInfo, List<Object> paramList,
			IntegrateEntryTableAttrs entryTableAttrs) {
		int index = 0;
		for (String colName : entryTableAttrs.getColNames()) {
			String dataType = (String) entryTableAttrs.getColTypes().get(index++);
			int dataLength = (Integer) entryTableAttrs.getDataLength().get(colName);
			Object object = entryInfo.get(colName);
			// Null or whitespace-only values skip both conversions and fall through to the last
			// branch unchanged.
			if (object != null && object.toString().trim().length() > 0 && "2".equals(dataType)) {
				String datestr = object.toString();
				Date date;
				try {
					date = dateFormat.parse(datestr);
					paramList.add(new Date(date.getTime()));
				} catch (ParseException e) {
					logger.error(e.getMessage(), e);
					paramList.add(null);
				}
			} else if (object != null && object.toString().trim().length() > 0 && "1".equals(dataType)
					&& object.toString().length() > dataLength) {
				paramList.add(object.toString().substring(0, dataLength));
			} else {
				paramList.add("0E-10".equals(object) ? "0.00" : object);
			}
		}
	}
	
	/**
	 * An entry without an id goes through the insert path, which assigns it one. The update
	 * batches run before the insert batches.
	 */
	@Override
	protected void _saveOrUpdateEntries(Context ctx, BatchSubmitShemeBillInfo billInfo) throws BOSException,
			EASBizException {
		// 查询方案信息
		String submitSchemeId = billInfo.getSubmitScheme().getId().toString();
		
		IntegrateEntryTableAttrs entryTableAttrs = CmpIntegrateEntryHelper
				.getIntegrateEntryTableAttrs(ctx, submitSchemeId);
		
		BatchSubmitShemeBillEntryCollection coll = billInfo.getEntry();
		List<Object[]> updateBaseParamArrayList = Lists.newArrayList();
		List<Object[]> updateParamArrayList = Lists.newArrayList();
		List<Object[]> insertBaseParamArrayInsertList = Lists.newArrayList();
		List<Object[]> insertParamArrayList = Lists.newArrayList();
		for (int i = 0; i < coll.size(); i++) {
			BatchSubmitShemeBillEntryInfo entryInfo = coll.get(i);
			if (entryInfo.getId() != null) {
				assembleUpdateParamList(ctx, entryInfo, billInfo, entryTableAttrs, updateBaseParamArrayList,
						updateParamArrayList);
			} else {
				assembleSaveParamList(ctx, entryInfo, billInfo, entryTableAttrs, insertBaseParamArrayInsertList,
						insertParamArrayList);
			}
		}
		batchUpdateEntries(ctx, billInfo, entryTableAttrs, updateBaseParamArrayList, updateParamArrayList);
		batchSaveEntries(ctx, billInfo, entryTableAttrs, insertBaseParamArrayInsertList, insertParamArrayList);
	}
	
	/**
	 * 批量插入基础分录表和动态分录表
	 */
	protected void batchSaveEntries(Context ctx, BatchSubmitShemeBillInfo billInfo,
			IntegrateEntryTableAttrs entryTableAttrs, List<Object[]> baseParamArrayList, List<Object[]> paramArrayList)
			throws BOSException {
		// Only the dynamic list is checked; the base list grows in step with it, so both are empty
		// together.
		if (!paramArrayList.isEmpty()) {
			String insertBaseSql = getInsertBaseEntryPrepareSql();
			String insertSql = getInsertEntryPrepareSql(entryTableAttrs.getTableName(), entryTableAttrs.getColNames(),
					false);
			// The base table is written before the dynamic table for the same set of entries.
			CmpSQLUtil.executeBatch(ctx, insertBaseSql, baseParamArrayList);
			CmpSQLUtil.executeBatch(ctx, insertSql, paramArrayList);
		}
	}
	
	protected void batchUpdateEntries(Context ctx, BatchSubmitShemeBillInfo billInfo,
			IntegrateEntryTableAttrs entryTableAttrs, List<Object[]> baseParamArrayList, List<Object[]> paramArrayList)
			throws BOSException, EASBizException {
		if (!paramArrayList.isEmpty()) {
			String updateBaseSql = getUpdateBaseSql();
			String updateSql = getUpdateSql(entryTableAttrs.getTableName(), entryTableAttrs.getColNames(), false);
			CmpSQLUtil.executeBatch(ctx, updateBaseSql, baseParamArrayList);
			CmpSQLUtil.executeBatch(ctx, updateSql, paramArrayList);
		}
		
	}
	
	/**
	 * The order of these names fixes the binding order used by assembleSaveParamList, so the two
	 * must change together.
	 */
	protected List<String> getInsertFixColumnNames() {
		return Lists.newArrayList("FID", "FBillID", "FCreatorID", "FCreateTime", "FEffectDate", "FOrgUnitID",
				"FPersonID", "FAdminOrgUnitID", "FPositionID", "FCmpEmpORelationID", "FSubmitElementID", "FCurrencyID",
				"FDescription_l1", "FDescription_l2", "FDescription_l3", "FLeffectDate", "FHrOrgUnitID","FCalState","FIsCal","FBillState","FDealStatus");
	}
	
	/**
	 * Empty by default; subclasses may append extra fixed values after FDealStatus.
	 */
	protected void afterAssembleInsertFixColumn(BatchSubmitShemeBillEntryInfo entryInfo, List<Object> paramList) {}
	
	protected List<String> getUpdateFixColumnNames() {
		return Lists.newArrayList("FLastUpdateUserID", "FLastUpdateTime", "FEffectDate", "FOrgUnitID", "FPersonID",
				"FAdminOrgUnitID", "FPositionID", "FCmpEmpORelationID", "FSubmitElementID", "FCurrencyID",
				"FDescription_l1", "FDescription_l2", "FDescription_l3", "FLeffectDate","FDealStatus");
	}
	
	protected void afterAssembleUpdateFixColumn(BatchSubmitShemeBillEntryInfo entryInfo, List<Object> paramList) {}
	
	protected String getInsertBaseEntryPrepareSql() {
		return getInsertEntryPrepareSql(null, null, true);
	}
	
	/**
	 * Builds an INSERT for the base table (fixed and extra columns only) or for the dynamic table,
	 * which also gets the scheme columns. Scheme column placeholders come from replacing S or s
	 * followed by 1 to 4 digits, so ",S1,S2" becomes ",?,?". An empty scheme list adds no columns.
	 */
	protected String getInsertEntryPrepareSql(String dynamicEntryTable, List<String> submitItemColumnNames,
			boolean isBase) {
		String submitItemKeys = "";
		String submitItemvalues = "";
		String entryTableName;
		if (isBase) {
			entryTableName = BASE_TABLE_NAME;
		} else {
			entryTableName = dynamicEntryTable;
			submitItemKeys = submitItemColumnNames.isEmpty() ? "" : new StringBuilder(",").append(StringUtils.join(submitItemColumnNames, ",")).toString();
			submitItemvalues = submitItemKeys.replaceAll("[Ss]{1}\\d{1,4}", "?");
		}
		// A fresh list is returned on every call, so appending the extras here never accumulates
		// across calls.
		List<String> fixColumnNames = getInsertFixColumnNames();
		addListParam(fixColumnNames);
		String fixColumnKeys = StringUtils.join(fixColumnNames, ",");
		// Each column name is one word match, so "FID,FBillID,FDescription_l1" becomes "?,?,?".
		String fixColumnValues = fixColumnKeys.replaceAll("\\w+", "?");
		return new StringBuilder("INSERT INTO ").append(entryTableName).append(" (").append(fixColumnKeys)
				.append(submitItemKeys).append(") VALUES (").append(fixColumnValues).append(submitItemvalues).append(")")
				.toString();
	}
	
	protected String getUpdateBaseSql() {
		return getUpdateSql(null, null, true);
	}
	
	/**
	 * Produces "UPDATE table SET a=?,b=?,... WHERE fid=?". The table name is substituted through
	 * String.format, and the base variant passes a null scheme list, so only the fixed and extra
	 * columns are set.
	 */
	protected String getUpdateSql(String dynamicEntryTable, List<String> submitItemColumnNames, boolean isBase) {
		String entryTableName;
		if (isBase) {
			entryTableName = BASE_TABLE_NAME;
		} else {
			entryTableName = dynamicEntryTable;
		}
		StringBuilder updateSql = new StringBuilder("UPDATE %s SET ");
		List<String> updateColumnNames = getUpdateFixColumnNames();
		addListParam(updateColumnNames);
		if (submitItemColumnNames != null) updateColumnNames.addAll(submitItemColumnNames);
		List<String> setSqlColumnList = Lists.newArrayList();
		for (String columnName : updateColumnNames) {
			setSqlColumnList.add(columnName + "=?");
		}
		updateSql.append(StringUtils.join(setSqlColumnList.toArray(), ","));
		updateSql.append(" WHERE fid=?");
		return String.format(updateSql.toString(), entryTableName);
	}
	
	/**
	 * The user id of the call's Context, so each caller is written as creator or updater.
	 */
	protected String getUserId(Context ctx) {
		return HRFilterUtils.getCurrentUserId(ctx);
	}

	/**
	 * Appends 13 extra column names to both tables' fixed lists; their order must match the values
	 * from addListValue.
	 */
	protected void addListParam(List<String> list) {
		list.add("CFSuperiorID");
		list.add("CFSuperiorName");
		list.add("cfhourlyWage");
		list.add("cfstartTime");
		list.add("cfendTime");
		list.add("cfrestStartTime");
		list.add("cfrestEndTime");
		list.add("cfexplain");
		list.add("cftotalWorkHours");
		list.add("cftotalAmount");
		list.add("CFBeginContractDate");
		list.add("CFEndContractDate");
		list.add("CFRemark");
	}
	/**
	 * Appends the 13 values that match addListParam. Each time-like field is formatted as
	 * "yyyy-MM-dd HH:mm:ss" only when its string form is non-blank, and is null otherwise.
	 */
	protected void addListValue(List<Object> list, BatchSubmitShemeBillEntryInfo entryInfo) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		list.add(entryInfo.getString("superiorId"));
		list.add(entryInfo.getString("superiorName"));
		list.add(entryInfo.get("hourlyWage"));
		if (StringUtils.isNotBlank(entryInfo.getString("startTime"))){
			list.add(sdf.format(entryInfo.getDate("startTime")));
		}else {
			list.add(null);
		}
		if (StringUtils.isNotBlank(entryInfo.getString("endTime"))){
			list.add(sdf.format(entryInfo.getDate("endTime")));
		}else {
			list.add(null);
		}
		if (StringUtils.isNotBlank(entryInfo.getString("restStartTime"))){
			list.add(sdf.format(entryInfo.getDate("restStartTime")));
		}else {
			list.add(null);
		}
		if (StringUtils.isNotBlank(entryInfo.getString("restEndTime"))){
			list.add(sdf.format(entryInfo.getDate("restEndTime")));
		}else {
			list.add(null);
		}
		list.add(entryInfo.getString("explain"));
		list.add(entryInfo.get("totalWorkHours"));
		list.add(entryInfo.get("totalAmount"));
		if (StringUtils.isNotBlank(entryInfo.getString("beginContractDate"))){
			list.add(sdf.format(entryInfo.getDate("beginContractDate")));
		}else {
			list.add(null);
		}
		if (StringUtils.isNotBlank(entryInfo.getString("endContractDate"))){
			list.add(sdf.format(entryInfo.getDate("endContractDate")));
		}else {
			list.add(null);
		}
		list.add(entryInfo.getString("remark"));
	}
}
