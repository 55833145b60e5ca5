/*
 * Checks a batch submit-scheme bill before submission and throws SubmitBillVerifyException when a
 * check fails, as a base that subclasses extend. verify runs three stages in a fixed order:
 * beforeVerify checks the bill's stored state; runVerify checks that every entry still has a
 * compensation relation row, then that each entry's effective date falls inside its matching
 * relation's date range, then calls a submit-period hook that does nothing here. Each failed check
 * throws at once, so later checks do not run. Data is read with DbUtil SQL queries and factory
 * collections, and further helpers for bill-number uniqueness and resource labels are left for
 * subclasses.
 */
package com.dornemex.shr.compensation.integrate.verify;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.utils.DateTimeUtils;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.hr.base.HRBillStateEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.compensation.app.entity.Pair;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillCollection;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillEntryCollection;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillEntryInfo;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillFactory;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillInfo;
import com.dornemex.shr.compensation.app.integrate.CalSubmitSchemeCollection;
import com.dornemex.shr.compensation.app.integrate.CalSubmitSchemeFactory;
import com.dornemex.shr.compensation.app.integrate.DateTypeEnum;
import com.dornemex.shr.compensation.exception.SubmitBillVerifyException;
import com.dornemex.shr.compensation.util.CmpDateUtil;
import com.dornemex.shr.compensation.util.db.CmpInSql;
import com.dornemex.shr.compensation.util.db.CmpInSqlFactory;
import com.dornemex.shr.compensation.util.integrate.CmpIntegrateEntryHelper;
import com.dornemex.shr.ml.util.SHRServerResource;
import com.dornemex.util.LocaleUtils;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * 功能描述：提交方案单据校验抽象类
 * 
 */
public abstract class AbstractSubmitBillVerify implements
		ISubmitBillVerifyInterface {

	/**
	 * Used only by verifyCmpEmpRe, to log the person id set, the employed-person SQL and its
	 * result at error level.
	 */
	private static Logger logger = Logger
			.getLogger("com.dornemex.shr.compensation.integrate.verify.AbstractSubmitBillVerify");

	/**
	 * The stage order is fixed here, so subclasses change a stage by overriding it, not the order.
	 * An exception from one stage stops every stage after it.
	 */
	public void verify(Context ctx, CoreBaseInfo model,
			Map<String, Object> otherParams) throws BOSException,
			EASBizException {

		// 在执行核心校验之前校验所有能校验的东西
		beforeVerify(ctx, model, otherParams);

		// 执行核心校验
		runVerify(ctx, model, otherParams);

		// 在执行核心校验之后校验所有能校验的东西
		afterVerify(ctx, model, otherParams);
	}

	/**
	 * 在执行核心校验之前校验所有能校验的东西
	 * 
	 * @param ctx
	 * @param model
	 * @param otherParams
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	protected void beforeVerify(Context ctx, CoreBaseInfo model,
			Map<String, Object> otherParams) throws BOSException, EASBizException {
		// 程序BUG预防验证(跟校验业务逻辑无关，目的是预防程序某些错误发生，但是为了严谨，还是验证一下)
		// 单据状态验证
		BatchSubmitShemeBillInfo info = (BatchSubmitShemeBillInfo) model;
		// The cast assumes model is a BatchSubmitShemeBillInfo; any other CoreBaseInfo fails with
		// ClassCastException.
		verifyBillState(ctx, info);
	}

	/**
	 * 单据状态验证(只有保存或提交状态的单据可以通过)
	 * 
	 * @param ctx
	 * @param model
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void verifyBillState(Context ctx, CoreBaseInfo model)
			throws EASBizException, BOSException {
		BatchSubmitShemeBillInfo info = (BatchSubmitShemeBillInfo) model;
		// Only billState of the persisted copy is read, by id, so the check uses the stored state
		// and not the state on the in-memory model.
		BatchSubmitShemeBillCollection colsInDB = BatchSubmitShemeBillFactory
				.getLocalInstance(ctx).getBatchSubmitShemeBillCollection(
						"select billState where id = '" + info.getId().toString() + "'");
		// A bill with no stored row passes, because there is no state to reject.
		if (colsInDB.isEmpty()) {
			return;
		}
		HRBillStateEnum billState = colsInDB.get(0).getBillState();
		// Any other state, including null, throws EXCEPTION4.
		if (HRBillStateEnum.SAVED != billState && HRBillStateEnum.SUBMITED != billState) {
			throw new SubmitBillVerifyException(SubmitBillVerifyException.EXCEPTION4);
		}
	}
	
	/**
	 * 执行核心校验
	 * 
	 * @param ctx
	 * @param model
	 * @param otherParams
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	protected void runVerify(Context ctx, CoreBaseInfo model,
			Map<String, Object> otherParams) throws BOSException, EASBizException {
		
		// The three checks run in this order, and the first that throws ends the verification.
		BatchSubmitShemeBillInfo info = (BatchSubmitShemeBillInfo) model;

		// 基础数据验证
		verifyRemovedCmpFile(ctx, info);

		// 人员基础信息验证
		verifyCmpEmpRe(ctx, info);

		// 提交提交方案单据时的校验
		// 判断当前日期是否在提交方案的有效期内
		verifySubmitPeriod(ctx, info);

	}

	/**
	 * 基础数据验证
	 * 
	 * @param ctx
	 * @param info
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	protected void verifyRemovedCmpFile(Context ctx, BatchSubmitShemeBillInfo info) throws BOSException, EASBizException {
		// The entry table is resolved from the bill's submit scheme, so each scheme's entries are
		// queried from their own table, whose name is put into the SQL below.
		String billEntryTable = CmpIntegrateEntryHelper
				.getIntegrateDynamicEntryTableNameBySubmitSchemeId(ctx,
						info.getSubmitScheme().getId().toString());
		
		// Finds this bill's entries whose FCmpEmpORelationID has no row in T_HR_SCmpEmpORelation.
		// The placeholders are filled in order with the locale short code (selecting the localized
		// name column), the entry table and the bill id.
		String sqlTemplate = "SELECT entry.fpersonId, person.FName_%s personName, person.FNumber personNum" +
				" FROM %s entry" +
				" LEFT JOIN T_BD_PERSON person ON entry.FPersonId = person.Fid" +
				" WHERE NOT EXISTS" +
				"(SELECT 1" +
				" FROM T_HR_SCmpEmpORelation empOrel" +
				" WHERE entry.FCmpEmpORelationID = empOrel.FID)" +
				" AND entry.fbillId = '%s'";
		// A set, so the same name and number pair found on several entries is reported once.
		Set<String> nameAndNumSet = new HashSet<String>();
		String personHint = SHRServerResource.getString(
				"com.dornemex.shr.compensation.resource.CommonResource", "label195",
				ctx.getLocale());
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, String.format(sqlTemplate,
					LocaleUtils.getShortCode(ctx.getLocale()), billEntryTable, info.getId().toString()));
			while(rs.next()){
				// Each hit is formatted with the label195 pattern, with the name as {0} and the
				// number as {1}.
				nameAndNumSet.add(MessageFormat.format(
						personHint, rs.getString("personName"),
						rs.getString("personNum")));
			}
		} catch (SQLException e) {
			throw new BOSException(e.getMessage(),e);
		}

		// An empty result lets the bill through; otherwise every collected hint becomes a message
		// argument of EXCEPTION1.
		if (!nameAndNumSet.isEmpty()) {
			throw new SubmitBillVerifyException(SubmitBillVerifyException.EXCEPTION1,
					nameAndNumSet.toArray());
		}
	}


	/**
	 * 在执行核心校验之后校验所有能校验的东西
	 * 
	 * @param ctx
	 * @param model
	 * @param otherParams
	 * @throws BOSException 
	 */
	protected void afterVerify(Context ctx, CoreBaseInfo model,
			Map<String, Object> otherParams) throws BOSException {
	}

	/**
	 * 验证人员信息
	 * 
	 * @param ctx
	 * @param info
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	protected void verifyCmpEmpRe(Context ctx, BatchSubmitShemeBillInfo info)
			throws BOSException, EASBizException {
		// Keys are personId_positionId_relationId. An empty map means no relation rows were found,
		// so the date check is skipped.
		Map<String, Pair<Date, Date>> empCmpRelationsFromDb = getEmpCmpRelationsFromDb(ctx,
				info);
		if (empCmpRelationsFromDb.isEmpty()) {
			return;
		}
		Set<String> errorPersons = new HashSet<String>();
		// 取得表头提交计划里的调薪生效日期类型
		DateTypeEnum effectDateDisplay = null;
		// If the scheme is not found, effectDateDisplay stays null and the full-date comparison
		// below is used.
		CalSubmitSchemeCollection submitScheme = CalSubmitSchemeFactory
				.getLocalInstance(ctx).getCalSubmitSchemeCollection(
						"where id = '" + info.getSubmitScheme().getId().toString()
								+ "'");
		if (submitScheme != null && submitScheme.size() > 0) {
			effectDateDisplay = submitScheme.get(0).getEffectDateDisplay();
		}
		
		BatchSubmitShemeBillEntryCollection coll = info.getEntry();
		
		// Stays 0 unless the datasource-2 branch reads it. For other sources personSet stays
		// empty, so every entry takes the shift branch but is moved by 0 months.
		int adjustMonth = 0;
		// 在职人员
		Set<String> personSet = new HashSet<String>();
		int dataSource = info.getDatasource().getValue();
		// Only datasource value 2 loads the month offset and the currently employed
		// person-position pairs.
		if (dataSource == 2) {
			// 人员ID集合
			Set<String> personIdSet = new HashSet<String>();
			// getEmpCmpRelationsFromDb has already thrown EXCEPTION8 for entries without a person
			// id, so getPerson().getId() is non-null here.
			for (int i = 0; i < coll.size(); i++) {
				BatchSubmitShemeBillEntryInfo entryInfo = coll.get(i);
				String personId = entryInfo.getPerson().getId().toString();
				personIdSet.add(personId);
			}
			logger.error("人员ID集合：" + personIdSet);
			StringBuffer personIds = new StringBuffer();
			for(String id : personIdSet){
				personIds.append("'").append(id).append("',");
			}
			
			// Reads one configuration row, whose FName_l2 value becomes the month offset. If no
			// row is found, the offset stays 0.
			String sql = "select top 1 * from T_HR_SHRRsvItem0 where fnumber = '1005' and FState = '1'";
			try {
				IRowSet rs = DbUtil.executeQuery(ctx, sql);
				while(rs.next()){
					adjustMonth = rs.getInt("FName_l2");
				}
				
				if(personIds.length() > 0){
					personIds.deleteCharAt(personIds.length() - 1);
					
					// Today's date as a yyyy-MM-dd string, compared against the start and end
					// columns of both relations.
					String nowDate = DateTimeUtils.dateFormat(new Date(), "yyyy-MM-dd");
					// Keeps person-position pairs whose org relation (latest in a day) and labor
					// relation both cover today, and whose employee type's finservice is not '2'
					// or '3'.
					String personSql = "SELECT DISTINCT a.fpersonid,a.fpositionid FROM T_HR_EmpOrgRelation a left join T_HR_EmpLaborRelationHis b on a.FPERSONID=b.fpersonid left join T_HR_BDEmployeeType c on c.fid=b.flaborrelationstateid where c.finservice not in ('2','3') and a.feffdt <= '"
							+ nowDate
							+ "' "
							+ "and a.fleffdt >= '"
							+ nowDate
							+ "' and a.fislatestinaday = '1' "
							+ "and b.fstartdatetime <= '"
							+ nowDate
							+"' and b.fenddatetime >= '"
							+ nowDate
							+"' "
							+ "and a.fpersonid in ("
							+ personIds
							+ ")";
					logger.error("查询在职人员SQL：" + personSql);
					IRowSet personRow = DbUtil.executeQuery(ctx, personSql);
					while(personRow.next()){
						personSet.add(personRow.getString("fpersonid") + "_" + personRow.getString("fpositionid"));
					}
					logger.error("员工+部门ID集合" + personSet);
				}
			} catch (BOSException e) {
				// Both SQL and BOS failures are printed and rethrown wrapped in a new
				// BOSException.
				e.printStackTrace();
				throw new BOSException(e);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new BOSException(e);
			}
		}
		if (coll != null && coll.size() > 0) {
			for (int i = 0; i < coll.size(); i++) {
				BatchSubmitShemeBillEntryInfo entryInfo = coll.get(i);
				String cmpEmpORelationId = entryInfo.getCmpEmpORelation().getId().toString();
				Date entryDate = entryInfo.getEffectDate();
				
				String personId = entryInfo.getPerson().getId().toString();
				String positionId = entryInfo.getPosition().getId().toString();
				
				// 不在在职人员(人员+职位)集合中的，生效日期顺延调薪等待期
				if(!personSet.contains(personId + "_" + positionId)){
					// Example: with an offset of 3, an entry dated the 15th of a month is moved to
					// the 15th three months later. Calendar.add clamps the day, so the 31st plus
					// one month becomes the last day of a shorter month.
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(entryDate);
					// 调薪等待期月份
					calendar.add(Calendar.MONTH, adjustMonth);
					entryDate = calendar.getTime();
				}

				// Uses the same three-part key as getEmpCmpRelationsFromDb. Entries with no
				// matching row are skipped here, not reported.
				Pair<Date, Date> pair = empCmpRelationsFromDb.get(personId + "_" + positionId + "_" + cmpEmpORelationId);
				if(pair != null){
					Date effectDate = pair.getFirst();
					Date leffectDate = pair.getSecond();
					// A name is read only for matched entries, and an empty name throws
					// PERSON_PERM_ERROR at once instead of being collected.
					String personName = getPersonNameIfVerified(entryInfo);
					// With month display only the year and month are compared, so any day in the
					// start or end month passes. Otherwise both bounds are compared inclusively to
					// the millisecond.
					if(effectDateDisplay == DateTypeEnum.yyyyMM){
						if(CmpDateUtil.compareMonth(entryDate, effectDate)<0 || 
								CmpDateUtil.compareMonth(entryDate, leffectDate)>0){
							errorPersons.add(personName);
						}
					}else{
						if(entryDate.compareTo(effectDate)<0 || entryDate.compareTo(leffectDate)>0){
							errorPersons.add(personName);
						}
					}
				}
			}
		}
		
		// size starts at 1 and the loop stops when it reaches 30, so at most 29 names are joined
		// with "、". For example, 40 errors give 29 names plus "...", exactly 30 errors also show
		// 29 plus "...", and 29 errors show all 29 with no suffix. Names come in HashSet order,
		// not entry order.
		int maxSize = 30;
		int size = 1;
		StringBuilder errorMessage = new StringBuilder();
		for(String errorPersonName : errorPersons){
			if(maxSize <= size){
				break;
			}
			errorMessage.append(errorPersonName).append("、");
			size ++;
		}
		
		if(errorMessage.length() > 0){
			// Drops the trailing separator.
			String message = errorMessage.substring(0, errorMessage.length() - 1);
			if(errorPersons.size() >= maxSize){
				message += "...";
			}
			throw new SubmitBillVerifyException(SubmitBillVerifyException.EXCEPTION5,
					new Object[] { message });
		}
	}

	/**
	 * Returns the entry person's name and throws PERSON_PERM_ERROR when it is null or empty.
	 */
	protected String getPersonNameIfVerified(
			BatchSubmitShemeBillEntryInfo entryInfo) throws EASBizException {
		String personName = entryInfo.getPerson().getName();
		if (StringUtils.isEmpty(personName)) {
			throw new SubmitBillVerifyException(
					SubmitBillVerifyException.PERSON_PERM_ERROR);
		}
		return personName;
	}

	protected Map<String, Pair<Date, Date>> getEmpCmpRelationsFromDb(Context ctx,
			BatchSubmitShemeBillInfo info) throws BOSException, EASBizException {
		BatchSubmitShemeBillEntryCollection coll = info.getEntry();

		// 以人员ID为外键的信息
		Set<String> personIds = new HashSet<String>();

		// 人员ID是否为空
		boolean personIsNull = false;

		// Every entry is scanned before throwing, and distinct person ids go into the IN clause.
		// Any entry without a person or person id throws EXCEPTION8 after the loop.
		for (int i = 0; i < coll.size(); i++) {
			if (coll.get(i).getPerson() != null
					&& coll.get(i).getPerson().getId() != null) {
				personIds.add(coll.get(i).getPerson().getId().toString());
			} else {
				personIsNull = true;
			}
		}

		// 人员ID为空则抛出异常
		if (personIsNull) {
			throw new SubmitBillVerifyException(SubmitBillVerifyException.EXCEPTION8);
		}

		CmpInSql<String> cmpInSql = CmpInSqlFactory.getInstance();

		String personInSql = cmpInSql.createInSqlBaseOnFId(ctx, personIds);
		String companyId = info.getHrOrgUnit().getId().toString();
		String adminOrgId = info.getAdminOrg().getId().toString();
		// Used as a LIKE prefix: relation rows with fuseDefault=1 count only when their admin
		// org's long number starts with it, and rows with fuseDefault=0 count for any org. If the
		// org has no row, the prefix is "" and any non-null long number matches.
		String longNumber = getLongNumber(ctx, adminOrgId);

		StringBuilder filter = new StringBuilder();

		String sql = "select p.Fid personId, p.FNumber, ce.FEffectDate, ce.FLeffectDate, pt.Fid positionId,ce.Fid employeeTypeId "
				+ " FROM T_HR_SCmpEmpORelation AS ce "
				+ " INNER JOIN T_HR_SPersonCmp AS pc ON ce.FPersonCmpID = pc.FID "
				+ " INNER JOIN T_HR_EmpOrgRelation AS er ON ce.FEmpOrgRelationID = er.FID "
				+ " INNER JOIN T_BD_Person AS p ON ce.FPersonID = p.FID "
				+ " INNER JOIN T_ORG_HRO AS h ON pc.FHrOrgUnitID = h.FID "
				+ " LEFT OUTER JOIN T_ORG_Admin AS ad ON er.FAdminOrgID = ad.FID "
				+ " LEFT OUTER JOIN T_ORG_Position AS pt ON er.FPositionID = pt.FID "
				+ "LEFT OUTER JOIN T_HR_EmpLaborRelationHis AS re ON er.FlaborRelationID =re.FHistoryRelateID "
				+ "and er.FEndDateTime >=re.FStartDateTime and er.FEndDateTime <=re.FEndDateTime "
				+ "LEFT OUTER JOIN T_HR_BDEmployeeType AS et ON re.FLaborRelationStateID =et.FID ";

		filter.append(sql);
		filter.append(" where h.FID = '").append(companyId).append("'");
		filter.append(" and ((ad.flongNumber LIKE '").append(longNumber)
				.append("%' and ce.fuseDefault=1) or ce.fuseDefault=0)");
		filter.append(" and p.FID in").append(personInSql);

		Map<String, Pair<Date, Date>> dbMap = new HashMap<String, Pair<Date, Date>>();
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, filter.toString());
			while (rs.next()) {
				Pair<Date, Date> pair = new Pair<Date, Date>();
				Date effectDate = rs.getDate("FEffectDate");
				Date leffectDate = rs.getDate("FLeffectDate");
				pair.setFirst(effectDate);
				pair.setSecond(leffectDate);
				String personIdDB = rs.getString("personId");
				String positionIdDB = rs.getString("positionId");
				String cmpEmpORelationId = rs.getString("employeeTypeId");
				// A later row with the same key overwrites an earlier one.
				dbMap.put(personIdDB + "_" + positionIdDB + "_" + cmpEmpORelationId, pair);
			}
		} catch (SQLException e) {
			throw new BOSException(e.getMessage(),e);
		} finally {
			cmpInSql.release(ctx);
		}

		return dbMap;
	}

	/**
	 * Returns the admin org's FLongNumber, "" when no row exists, and the last value when several
	 * rows are returned.
	 */
	protected String getLongNumber(Context ctx, String id) throws BOSException {
		String sql = "select FLongNumber from T_ORG_Admin where fid = '" + id + "'";
		String longNumber = "";
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			while (rs.next()) {
				longNumber = rs.getString("FLongNumber");
			}
		} catch (SQLException e) {
			throw new BOSException(e.getMessage(),e);
		}
		return longNumber;
	}

	/**
	 * 检查单据编号(不能重复)
	 * 
	 * @param info
	 */
	protected void checkBillNumber(Context ctx, BatchSubmitShemeBillInfo info)
			throws BOSException, EASBizException {
		// Another bill with the same number (id not equal to this one) throws EXCEPTION6 with the
		// number as its argument; verify itself does not call this.
		String number = info.getNumber();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number));
		filter.getFilterItems().add(new FilterItemInfo("id",
				info.getId().toString(), CompareType.NOTEQUALS));
		boolean flag = BatchSubmitShemeBillFactory.getLocalInstance(ctx).exists(
				filter);
		if (flag) {
			throw new SubmitBillVerifyException(SubmitBillVerifyException.EXCEPTION6,
					new Object[] { number });
		}
	}
	
	/**
	 * 判断当前日期是否在提交方案的有效期内
	 * 
	 * @param info
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void verifySubmitPeriod(Context ctx, BatchSubmitShemeBillInfo info)
			throws EASBizException, BOSException {
	}
	
	/**
	 * 获取多语言
	 * @param ctx
	 * @param label
	 * @return
	 */
	protected String getMultiLan(Context ctx, String label){
		// Looks up label in the submit-scheme bill resource bundle for the context's locale.
		return SHRServerResource.getString(
				"com.dornemex.shr.compensation.resource.SubmitShemeBillResource", label,
				ctx.getLocale());
	}
}
