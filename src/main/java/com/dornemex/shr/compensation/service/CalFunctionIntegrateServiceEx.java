/*
 * Computes, for the current person row of a salary calculation, the amount that submit data tables
 * transfer into a calculation item. getTransferSalaryData builds a cache key. On a cache miss,
 * getPersonFilterSql assembles a WHERE clause from the scheme period, the company org and a date
 * window. combineTransSalaryData then queries every data table bound to the submit item, converts
 * and aggregates values per person, and stores two things in the shared tempMap: a per-person
 * value map and a per-person list of supporting records. The caller reads the current person's
 * value, and putSubmitDataToParam copies that person's records into the parameter map under
 * SUBMITRELY. The init* helpers read metadata from tempMap when it is stored under their key, and
 * query the database otherwise.
 */
package com.dornemex.shr.compensation.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.eas.base.core.util.EmptyUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.compensation.CalSchemeInfo;
import com.dornemex.shr.compensation.app.formula.SalaryCalFunction;
import com.dornemex.shr.compensation.app.formula.data.Tools;
import com.dornemex.shr.compensation.app.integrate.CalSubmitItemCollection;
import com.dornemex.shr.compensation.app.integrate.CalSubmitItemDataType;
import com.dornemex.shr.compensation.app.integrate.CalSubmitItemFactory;
import com.dornemex.shr.compensation.app.integrate.CalSubmitItemInfo;
import com.dornemex.shr.compensation.app.integrate.DateTypeEnum;
import com.dornemex.shr.compensation.app.integrate.SubmitElementCollection;
import com.dornemex.shr.compensation.app.integrate.SubmitElementFactory;
import com.dornemex.shr.compensation.app.integrate.SubmitElementInfo;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Extends SalaryCalFunction; the public methods take a tempMap that they use as a string-keyed
 * cache for query results.
 */
public class CalFunctionIntegrateServiceEx extends SalaryCalFunction {
  /**
   * Logger named by the class's full name; the diagnostics below are written at error level
   * regardless of their severity.
   */
  private static Logger logger = Logger.getLogger("com.dornemex.shr.compensation.service.CalFunctionIntegrateServiceEx");

  public CalFunctionIntegrateServiceEx() {
  }

  /**
   * 获取转入数据的方法
   */
  @SuppressWarnings("unchecked")
  public double getTransferSalaryData(Map paramMap, HashMap tempMap, Map<String, BigDecimal> currencyMap, CalSchemeInfo calScheme, String mainTableRowFilter, String calSubmitScheme,
      String calSubmitItem, String company, double needSubOrg, String beginDate, String endDate, String hrNum) throws BOSException {

    // The key includes every argument that changes the result, so different items, companies,
    // periods or HR units get separate cache entries; needSubOrg and beginDate are joined with no
    // separator, e.g. 1.0 is followed directly by the begin date text.
    String key = "TransferSalaryEx:" + calScheme.getNumber() + "-" + calSubmitScheme + "-" + calSubmitItem + "-" + company + "-" + needSubOrg + beginDate + "-" + endDate + "-" + hrNum;
    // Uses the same parts as the key plus a Rely suffix, and holds the per-person
    // supporting-record lists written alongside the value map.
    String relyKey = "TransferSalaryEx-" + calScheme.getNumber() + "-" + calSubmitScheme + "-" + calSubmitItem + "-" + company + "-" + needSubOrg + beginDate + "-" + endDate + "-" + hrNum + "-" + "Rely";
    Map salaryMap = new HashMap();
    String calItem = (String) paramMap.get("CALITEM");
    // Only the first call for a key queries the database; later persons with the same arguments
    // reuse the maps already stored in tempMap.
    if (tempMap.get(key) == null) {
      String personFilter = getPersonFilterSql(calScheme, company, needSubOrg, beginDate, endDate, mainTableRowFilter);
      logger.error("personFilter=====" + personFilter);
      Map methodParamMap = new HashMap();
      methodParamMap.put("calSubmitScheme", calSubmitScheme);
      methodParamMap.put("calSubmitItem", calSubmitItem);
      methodParamMap.put("personFilter", personFilter);
      methodParamMap.put("key", key);
      methodParamMap.put("relyKey", relyKey);
      // These fixed flags select the non-cycle numeric path in combineTransSalaryData, where each
      // person's amounts are summed after currency conversion; isDate and dateTypeToDay are left
      // unset and are derived there from the item's data type.
      methodParamMap.put("isNumber", true);
      methodParamMap.put("isCycleScheme", false);
      methodParamMap.put("CALITEM", calItem);
      combineTransSalaryData(tempMap, currencyMap, methodParamMap, hrNum);
    }
    // personId from the current calculation row picks this person's entry out of the shared value
    // map.
    String personId = (String) paramMap.get("T_HR_SCMPCALTABLE_FPERSONID");
    logger.error("key==" + key);
    logger.error("personId==" + personId);
    salaryMap = (Map) tempMap.get(key);
    logger.error("salaryMap==" + salaryMap);
    // Attaches the person's supporting records before returning, so the caller's paramMap carries
    // the rows that produced the value.
    putSubmitDataToParam(paramMap, tempMap, calItem, relyKey);
    logger.error("salaryMap.containsKey(personId)=" + salaryMap.containsKey(personId));
    logger.error("((salaryMap.containsKey(personId)) ? EmptyUtil.isEmpty(salaryMap.get(personId))?0.0D:((BigDecimal)salaryMap.get(personId)).doubleValue() : 0.0D)==" + ((salaryMap.containsKey(personId)) ? EmptyUtil.isEmpty(salaryMap.get(personId))?0.0D:((BigDecimal)salaryMap.get(personId)).doubleValue() : 0.0D));
    // Returns 0.0 when the person had no matching rows or an empty value; otherwise it returns the
    // summed converted BigDecimal as a double, e.g. a stored 70 gives 70.0.
    return ((salaryMap.containsKey(personId)) ? EmptyUtil.isEmpty(salaryMap.get(personId))?0.0D:((BigDecimal)salaryMap.get(personId)).doubleValue() : 0.0D);
	
  }

  

  /**
   * Builds a clause starting with WHERE that is appended to each data-table select in
   * combineTransSalaryData; it combines the company org filter, the persons on this scheme's
   * calculation table for the period, the effect-date window and the submit state.
   */
  private String getPersonFilterSql(CalSchemeInfo calScheme, String company, double needSubOrg, String beginDate, String endDate, String mainTableRowFilter) {
    String calschemeid = calScheme.getId().toString();
    int calTime = calScheme.getCalTime();
    int periodYear = calScheme.getPeriodYear();
    int periodMonth = calScheme.getPeriodMonth();
    // needSubOrg acts as a flag: exactly 1.0 includes sub-organizations, and any other value keeps
    // only the company's own org.
    boolean haveSubOrg = (1.0 == needSubOrg);

    // Joins year, month and calc time with hyphens and no zero padding, e.g. year Y, month 3 and
    // calTime 2 give Y-3-2; this text must match FSALARYPERIOD exactly.
    String salaryPeriod = periodYear + "-" + periodMonth + "-" + calTime;
    // Dates are wrapped in JDBC timestamp escape syntax, so beginDate and endDate must be in a
    // form that escape accepts.
    String beginDateSql = "{ts '" + beginDate + "'}";
    String endDateSql = "{ts '" + endDate + "'}";

    StringBuilder sql = new StringBuilder();
    sql.append(" select FPersonID from T_HR_SCmpCalTable where FcalSchemeID = '").append(calschemeid).append("' ");
    sql.append(" and FperiodYear = ").append(periodYear);
    sql.append(" and FperiodMonth = ").append(periodMonth);
    sql.append(" and FcalTime = ").append(calTime);
    // An optional extra condition on the calculation table, appended as raw SQL; when it is empty,
    // nothing is added.
    if (!StringUtils.isEmpty(mainTableRowFilter)) {
      sql.append(" and ").append(mainTableRowFilter);
    }
    String personSql = sql.toString();
    String adminOrgSql = getAdminOrgIdFilterSql(company, haveSubOrg);
    sql = new StringBuilder();
    sql.append(" WHERE ").append(adminOrgSql);
    // 人员范围
    sql.append(" AND FPERSONID  IN ( " + personSql + " )");
    sql.append(" AND FEFFECTDATE >= ").append(beginDateSql);
    sql.append(" AND FEFFECTDATE <= ").append(endDateSql);
    // Only rows in calc state '03' whose salary period equals the string built above are read.
    sql.append(" AND FCALSTATE = '03' ");
	sql.append(" AND FSALARYPERIOD ='").append(salaryPeriod).append("'");
    return sql.toString();
  }

  /**
   * Runs one query over all data tables of the submit item and fills two tempMap entries: key maps
   * person id to value, and relyKey maps person id to a list of supporting-record maps. The three
   * early exits store an empty value map under key but nothing under relyKey, so
   * putSubmitDataToParam then adds nothing.
   */
  private void combineTransSalaryData(HashMap tempMap, Map<String, BigDecimal> currencyMap, Map<String, Object> methodParamMap, String hrNum) throws BOSException {
    String calSubmitScheme = (String) methodParamMap.get("calSubmitScheme");
    String calSubmitItem = (String) methodParamMap.get("calSubmitItem");
    String personFilter = (String) methodParamMap.get("personFilter");
    String key = (String) methodParamMap.get("key");
    String relyKey = (String) methodParamMap.get("relyKey");
    Boolean isNumber = (Boolean) methodParamMap.get("isNumber");
    Boolean isCycleScheme = (Boolean) methodParamMap.get("isCycleScheme");
    Boolean isDate = (Boolean) methodParamMap.get("isDate");
    Boolean dateTypeToDay = (Boolean) methodParamMap.get("dateTypeToDay");
    // 获取上下文信息
    Context ctx = Tools.getInstance().getCtx();
    // 期间的所有个人金额信息
    Map salaryMap = new HashMap();
    Map relyMap = new HashMap();
    List relyList = new ArrayList();
    String calItem = (String) methodParamMap.get("CALITEM");

    // 获取归属方案对应的表名
    ArrayList schemeTableNameList = initSubmitSchemeTable(ctx, tempMap, calSubmitItem);
    if (EmptyUtil.isEmpty(schemeTableNameList)) {
      tempMap.put(key, salaryMap);
      return;
    }

    // 获取指标信息
    CalSubmitItemInfo itemInfo = initSubmitItem(ctx, tempMap, calSubmitItem);
    if (itemInfo == null) {
      tempMap.put(key, salaryMap);
      return;
    }
    
    // The item's value lives in a column named S plus its field sequence number, e.g. fieldSn 5
    // reads column S5 from each data table.
    String itemSn = "S" + itemInfo.getFieldSn();
    String itemDatatTypeValue = itemInfo.getDataType().getValue();
    
    
    // 精确度
    DecimalFormat df = new DecimalFormat(itemInfo.getDataDot() == null ? "0" : BigDecimal.ZERO.setScale(itemInfo.getDataDot()).toPlainString());

    // 日期类型
    DateTypeEnum dateTypeEnum = itemInfo.getDateType();
    // Data type value 2 marks a date item; a date type value of 10 switches the output from
    // year-month to year-month-day.
    if (itemDatatTypeValue != null && "2".equals(itemDatatTypeValue)) {
      isDate = true;
      if (dateTypeEnum != null && 10 == dateTypeEnum.getValue()) {
        dateTypeToDay = true;
      }
    }

    // 获取当前方案中是否存在该归属项目
    Set schemeItemSet = initSchemeItem(ctx, tempMap, calSubmitItem);
    // fieldSn is compared as a string against the field numbers read for this item number; a miss
    // yields an empty result.
    if (!schemeItemSet.contains(itemInfo.getFieldSn() + "")) {
      tempMap.put(key, salaryMap);
      return;
    }

    // 拼装SQL
    StringBuilder sql = new StringBuilder();
    // The outer select reads from a UNION ALL with one sub-select per data table, and each
    // sub-select tags its rows with the table name as SUBMITTABLE so the supporting record can
    // point back to its source.
    sql.append("/*dialect*/ select t.fbillid,t.FPERSONID,t.FSALARYPERIOD,t.FID,t.FCURRENCYID,t.SUBMITTABLE, ").append("t." + itemSn).append("  from (");
    for (int i = 0; i < schemeTableNameList.size(); i++) {
      sql = sql.append(" SELECT '").append(schemeTableNameList.get(i)).append("' SUBMITTABLE,fbillid,FPERSONID,FSALARYPERIOD,FID,FCURRENCYID,").append(itemSn);
      sql = sql.append(" FROM ").append(schemeTableNameList.get(i)).append(" t ");
      sql.append(personFilter);
      // 先按计算方案计算次序由大到小，按添加时间由大到小
      if (isCycleScheme) {
        sql = sql.append(" ORDER BY t.FTransYear desc,t.FTransMonth desc, t.FTransTime desc," + "t.FPERSONID, t.FEFFECTDATE DESC, t.FCREATETIME DESC ");
      } else if (!isNumber) { // 字符类型，或者日期类型
        sql = sql.append(" ORDER BY t.FPERSONID, t.FEFFECTDATE DESC, t.sFCREATETIME DESC ");
      }
      // Adds the separator after every sub-select except the last, e.g. three tables give two
      // union all clauses.
      if(schemeTableNameList.size()>1 && i!=(schemeTableNameList.size()-1)){
    	  sql = sql.append(" union all");
      } 
    }
    sql.append(") as t ");
    sql = sql.append(" left join  T_HR_SBatchSubmitShemeBill   t1  on t.fbillid = t1.fid ");
    sql = sql.append(" left join  T_ORG_BaseUnit   t2  on t1.FHrOrgUnitID = t2.fid ");
    // Joins each row to its batch submit bill and that bill's HR org unit, keeping only rows whose
    // org number equals hrNum; rows with no bill or org compare as '##'.
    sql.append(" where  nvl(t2.fnumber,'##') = ? ");

    logger.error("temp_table_sql ===== " + sql.toString());

    SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat yearMonthDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    try {
      logger.error("sql====" + sql.toString());
      // hrNum is the single bind value for the placeholder above.
      IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { hrNum });
      BigDecimal money;
      String moneyStr = "";
      while (rowSet.next()) {
        //关联依据 
        String personId = rowSet.getString("FPersonID");

        logger.error("isCycleScheme ===== " + isCycleScheme);

        // One supporting record is built per row; the item id and item table stay null here.
        Map personRelyMap = new HashMap();
        // 指标，暂时给空值
        personRelyMap.put("SUBMITITEMID", null);
        personRelyMap.put("SUBMITITEMTABLE", null);
        
        // Cycle numeric path: the first row per person wins and is converted by the rate, while
        // later rows for that person are skipped with continue, so they add neither a value nor a
        // supporting record.
        if (isCycleScheme) {
          if (isNumber) {// 数字更新法
            // 汇算货币，暂时记录
            String currencyId = rowSet.getString("FCURRENCYID");
            money = rowSet.getBigDecimal(itemSn);

            // 变成精度控制后的金额，暂时记录
            personRelyMap.put("SUBMITMONEY", df.format(money.doubleValue()));

            // 计算货币到汇算货币的汇率
            BigDecimal rate = (currencyMap.get(currencyId) == null) ? new BigDecimal(1) : currencyMap.get(currencyId);
            if (!salaryMap.containsKey(personId)) {
              salaryMap.put(personId, money.multiply(rate));
            } else
              continue;
          }
          // 日期更新法 或 字符替换法
          else {
            // Date items are formatted to text at the chosen precision; a null date gives an empty
            // string.
            if ((isDate != null && isDate)) {
              Date date = rowSet.getDate(itemSn);
              if (date != null) {
                java.util.Date utilDate = new java.util.Date(date.getTime());
                if (dateTypeToDay != null && dateTypeToDay) {
                  moneyStr = yearMonthDateFormat.format(utilDate);
                } else {
                  moneyStr = yearMonthFormat.format(utilDate);
                }
              } else {
                moneyStr = "";
              }
            } else {
              moneyStr = (rowSet.getString(itemSn) == null) ? "" : rowSet.getString(itemSn);
              
              // Data type 0 marks integer items: on SQL Server the numeric value is reformatted
              // with the precision pattern, while on other databases the driver's string form is
              // kept; a null value becomes an empty string.
              if ("0".equals(itemDatatTypeValue)) {
                // 整数
                BigDecimal BigDecimalValue = rowSet.getBigDecimal(itemSn);

                if (BigDecimalValue == null) {
                  moneyStr = "";
                } else {
                  // 判断是否是sql server
                  boolean isSQLServerDB = "MS SQL Server".equalsIgnoreCase(ContextUtil.getDbType(ctx));
                  if (isSQLServerDB) {
                    moneyStr = df.format(BigDecimalValue.doubleValue());
                  } else {
                    moneyStr = (rowSet.getString(itemSn) == null) ? "" : rowSet.getString(itemSn);
                  }
                }
              }

            }

            // 变成精度控制后的金额，暂时记录
            personRelyMap.put("SUBMITMONEY", moneyStr);

            // Text and date values keep the first row per person; duplicate rows are skipped
            // before their supporting record is added.
            if (!salaryMap.containsKey(personId)) {
              salaryMap.put(personId, moneyStr);
            } else
              continue;
          }
        }
        // 非周期方案
        else {
          // Non-cycle numeric path, used by getTransferSalaryData: every row adds to the person's
          // total.
          if (isNumber) {
            String currencyId = rowSet.getString("FCURRENCYID");
            // A null or empty column value counts as zero, so the multiply below has a value.
            money = EmptyUtil.isEmpty(rowSet.getBigDecimal(itemSn)) ? BigDecimal.ZERO : rowSet.getBigDecimal(itemSn);
            // 计算过程中关联依据，关联的现金金额应该是没有换币种的现金
            logger.error("money====" + money);
            personRelyMap.put("SUBMITMONEY", df.format(money.doubleValue()));

            BigDecimal rate = (currencyMap.get(currencyId) == null) ? new BigDecimal(1) : currencyMap.get(currencyId);
            // Keeps a running total per person in the converted currency, e.g. 100 at rate 0.5 and
            // then 20 with no rate gives 50 + 20 = 70.
            BigDecimal sum = (salaryMap.get(personId) == null) ? money.multiply(rate) : ((BigDecimal) salaryMap.get(personId)).add(money.multiply(rate));
            salaryMap.put(personId, sum);
          } else {
            if ((isDate != null && isDate)) {
              Date date = rowSet.getDate(itemSn);
              if (date != null) {
                java.util.Date utilDate = new java.util.Date(date.getTime());
                if (dateTypeToDay != null && dateTypeToDay) {
                  moneyStr = yearMonthDateFormat.format(utilDate);
                } else {
                  moneyStr = yearMonthFormat.format(utilDate);
                }
              } else {
                moneyStr = "";
              }
            } else {
              moneyStr = (rowSet.getString(itemSn) == null) ? "" : rowSet.getString(itemSn);
              
              if ("0".equals(itemDatatTypeValue)) {
                // 整数
                BigDecimal BigDecimalValue = rowSet.getBigDecimal(itemSn);

                if (BigDecimalValue == null) {
                  moneyStr = "";
                } else {
                  // 判断是否是sql server
                  boolean isSQLServerDB = "MS SQL Server".equalsIgnoreCase(ContextUtil.getDbType(ctx));
                  if (isSQLServerDB) {
                    moneyStr = df.format(BigDecimalValue.doubleValue());
                  } else {
                    moneyStr = (rowSet.getString(itemSn) == null) ? "" : rowSet.getString(itemSn);
                  }
                }
              }
              
            }

            // 计算过程中关联依据
            personRelyMap.put("SUBMITMONEY", moneyStr);
            if (!salaryMap.containsKey(personId)) {
              salaryMap.put(personId, moneyStr);
            } else
              continue;
          }
        }

        // 将所有的支持记录下来
        personRelyMap.put("SUBMITTABLE", rowSet.getString("SUBMITTABLE"));
        personRelyMap.put("SUBMITTABLEID", rowSet.getString("FID"));
        personRelyMap.put("CALITEM", calItem);
        personRelyMap.put("SUBMITNUMBER", calSubmitItem);
        personRelyMap.put("ISBASIC", 0);
        // Lists accumulate per person in relyMap, so a person with several summed rows gets one
        // record per row.
        if (relyMap.containsKey(personId)) {
          relyList = (List) relyMap.get(personId);
        } else {
          relyList = new ArrayList();
        }

        relyList.add(personRelyMap);
        relyMap.put(personId, relyList);
      }
    } catch (Exception e) {
      e.printStackTrace();
      throw new BOSException(e);
    }
    // Both maps are stored only after the whole result set has been read.
    tempMap.put(key, salaryMap);
    tempMap.put(relyKey, relyMap);
  }

  @SuppressWarnings("unchecked")
  private void putSubmitDataToParam(Map paramMap, HashMap tempMap, String calItem, String relyKey) {
    String personId = (String) paramMap.get("T_HR_SCMPCALTABLE_FPERSONID");
    List relyList = new ArrayList();
    Map relyMap = (Map) tempMap.get(relyKey);
    if (relyMap == null || !relyMap.containsKey(personId)) {
      return;
    }

    if (paramMap.containsKey("SUBMITRELY")) {
      Map paramRelayMap = (Map) paramMap.get("SUBMITRELY");
      // When the calc item already has a list, the new records are appended to it; otherwise the
      // list from the rely map is placed directly.
      if (paramRelayMap.containsKey(calItem)) {
        relyList = (List) paramRelayMap.get(calItem);
        relyList.addAll((Collection) relyMap.get(personId));
      } else {
        paramRelayMap.put(calItem, relyMap.get(personId));
      }
    } else {
      Map paramRelayMap = new HashMap();
      paramRelayMap.put(calItem, relyMap.get(personId));
      paramMap.put("SUBMITRELY", paramRelayMap);
    }
  }

  /**
   * Returns an IN condition on FADMINORGUNITID for the org whose number is companyNum, or null
   * when no long number is found; if several rows match, the last row read wins.
   */
  public String getAdminOrgIdFilterSql(String companyNum, boolean haveSubOrg) {

    Context ctx = Tools.getInstance().getCtx();
    StringBuffer sqlBuffer = new StringBuffer();
    String queryOrg = "SELECT FLONGNUMBER,FID FROM T_ORG_ADMIN WHERE FNUMBER = ?";
    String companyLongNumber = "";
    String adminOrgUnitId = "";
    try {
      IRowSet rowSet = DbUtil.executeQuery(ctx, queryOrg, new Object[] { companyNum });
      while (rowSet.next()) {
        companyLongNumber = rowSet.getString("fLongNumber");
        adminOrgUnitId = rowSet.getString("fid");
      }
      if (StringUtils.isEmpty(companyLongNumber)) {
        return null;
      }
      // With sub-orgs, matches every org whose long number starts with the company's long number,
      // i.e. the company and the orgs under it in that numbering.
      if (haveSubOrg) {
        sqlBuffer.append(" FADMINORGUNITID IN (SELECT FID FROM T_ORG_ADMIN WHERE FLONGNUMBER LIKE '" + companyLongNumber + "%')");
      } else {
        sqlBuffer.append(" FADMINORGUNITID IN ('" + adminOrgUnitId + "')");
      }
    } catch (BOSException e) {
      e.printStackTrace();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return sqlBuffer.toString();
  }

  /**
   * Returns a flat list with two entries per matching row, the scheme table name followed by S
   * plus the item's field sequence number, e.g. one row gives the table name then S5; errors are
   * printed and whatever was collected is returned.
   */
  public static List<String> getCalShemeTableName(Context ctx, String calSubmitSchemeNum, String calSubmitItemNum) {
    List list = new ArrayList();
    String sql = "Select n.FCalShemeTableName, m.fieldSn  from  T_HR_SCalSubmitScheme e " + " inner join T_HR_SCalShemeTableRelation n on n.FSubmitSchemeID = e.fid "
        + "  inner join T_HR_SCalSubmitSchemeItem sm on sm.FCalSubmitSchemeID = e.fid " + "  inner join T_HR_SCalSubmitItem m on m.fid = sm.FCalSubmitItemID "
        + " where e.FNumber = ? and m.FNumber = ?  ";
    try {
      IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] { calSubmitSchemeNum, calSubmitItemNum });
      while (rs.next()) {
        list.add(rs.getString("FCalShemeTableName"));
        list.add("S" + rs.getString("fieldSn"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * Caches, per submit item number, the bill entry table names bound to submit schemes that
   * contain that item.
   */
  public ArrayList initSubmitSchemeTable(Context ctx, HashMap tempMap, String schemeNumber) {
    String key = "CALFUNCTIONINTEGRATESERVICE_SCHEMETABLE_EXT_" + schemeNumber;
    ArrayList list = new ArrayList();
    if (tempMap.get(key) == null) {
      StringBuilder sql = new StringBuilder();
      sql.append(" SELECT REL.FCALSHEMETABLENAME PROPERTYTABLE, REL.FBILLENTRYTABLENAME DATATABLE, SCHEME.FNUMBER ");
      sql.append(" FROM T_HR_SCALSHEMETABLERELATION REL ");
      sql.append(" INNER JOIN T_HR_SCALSUBMITSCHEME SCHEME ON REL.FSUBMITSCHEMEID = SCHEME.FID ");
      sql.append(" INNER JOIN T_HR_SCALSUBMITSCHEMEITEM SCHEMEITEM ON SCHEME.FID = SCHEMEITEM.FCALSUBMITSCHEMEID ");
      sql.append(" INNER JOIN T_HR_SCALSUBMITITEM ITEM ON ITEM.FID = SCHEMEITEM.FCALSUBMITITEMID ");
      sql.append(" where ITEM.fnumber = ? ");
      logger.error("initSubmitSchemeTable=====" + sql.toString());
      try {
        IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { schemeNumber });
        while (rowSet.next()) {
          list.add(rowSet.getString("DATATABLE"));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The cache holds its own copy and later calls copy out of it, so callers may change the
      // returned list without altering the cache; a failed query caches an empty list, so later
      // calls for that item also get none.
      tempMap.put(key, new ArrayList(list));
    } else {
      // 使用缓存中的表名
      list.addAll((List) tempMap.get(key));
    }
    return list;
  }

  /**
   * Loads every submit element into a number-to-info map under a fixed tempMap key, then returns
   * the one matching elementItemNum, or null.
   */
  public SubmitElementInfo initElementItem(Context ctx, HashMap tempMap, String elementItemNum) {
    String key = "INITELEMENTITEM_SERVICE_SUBMITITEM";
    Map itemMap = new HashMap();
    if (tempMap.get(key) == null) {
      SubmitElementCollection itemColl = null;
      try {
        itemColl = SubmitElementFactory.getLocalInstance(ctx).getSubmitElementCollection("select id, number, name ");
      } catch (BOSException e) {
        e.printStackTrace();
      }

      for (int i = 0; i < itemColl.size(); i++) {
        SubmitElementInfo submitElementInfo = itemColl.get(i);
        itemMap.put(submitElementInfo.getNumber(), submitElementInfo);
      }
      tempMap.put(key, itemMap);
    } else {
      itemMap = (Map) tempMap.get(key);
    }
    SubmitElementInfo submitElementInfo = (SubmitElementInfo) itemMap.get(elementItemNum);
    if (submitElementInfo == null)
      return null;
    else
      return (SubmitElementInfo) itemMap.get(elementItemNum);
  }

  /**
   * Loads all calc submit items into a number-to-info map cached under a key that includes
   * itemNumber, then returns the requested item, or null.
   */
  public CalSubmitItemInfo initSubmitItem(Context ctx, HashMap tempMap, String itemNumber) {
    String key = "CALFUNCTIONINTEGRATESERVICE_SUBMITITEM_EXT_" + itemNumber;
    String basicItemKey = "CALFUNCTIONINTEGRATESERVICE_SUBMITITEM_" + itemNumber;
    Map itemMap = new HashMap();
    if (tempMap.get(key) == null) {
      CalSubmitItemCollection itemColl = null;
      try {
        itemColl = CalSubmitItemFactory.getLocalInstance(ctx).getCalSubmitItemCollection("select id, fieldSn, number, dateType, dataType,dataDot,filterField.entityName ");
      } catch (BOSException e) {
        e.printStackTrace();
      }

      for (int i = 0; i < itemColl.size(); i++) {
        CalSubmitItemInfo calSubmitItemInfo = itemColl.get(i);
        itemMap.put(calSubmitItemInfo.getNumber(), calSubmitItemInfo);
      }
      tempMap.put(key, itemMap);
    } else {
      itemMap = (Map) tempMap.get(key);
    }

    CalSubmitItemInfo calSubmitItemInfo = (CalSubmitItemInfo) itemMap.get(itemNumber);
    if (calSubmitItemInfo == null)
      return null;
    else {
      // For F7 items it also caches, under basicItemKey, the referenced entity's table rows,
      // resolved through the metadata loader: each FNUMBER maps to FID###FNUMBER, plus a TABLENAME
      // entry holding the table name; this map is built only when basicItemKey is absent.
      if (calSubmitItemInfo.getDataType().equals(CalSubmitItemDataType.F7)) {
        if (tempMap.get(basicItemKey) == null) {
          Map basicItemMap = new HashMap();
          String entityName = calSubmitItemInfo.getFilterField().getEntity();
          MetaDataPK meataDataPk = MetaDataPK.create(entityName);
          EntityObjectInfo entityInfo = MetaDataLoaderFactory.getRemoteMetaDataLoader().getEntity(meataDataPk);
          String tableName = entityInfo.getTable().getName();
          String sql = "SELECT FID, FNUMBER FROM " + tableName;
          try {
            IRowSet rowSet = DbUtil.executeQuery(ctx, sql);
            while (rowSet.next()) {
              basicItemMap.put(rowSet.getString("FNUMBER"), rowSet.getString("FID") + "###" + rowSet.getString("FNUMBER"));
            }
            basicItemMap.put("TABLENAME", tableName);
          } catch (Exception e) {
            e.printStackTrace();
          }
          tempMap.put(basicItemKey, basicItemMap);
        }
      }
      return (CalSubmitItemInfo) itemMap.get(itemNumber);
    }
  }

  /**
   * Returns the field sequence numbers read for the given item number, or an empty set when that
   * number is absent; when a map is already stored in tempMap under the fixed key, it is used
   * instead of querying, and the query covers items of all submit schemes keyed by item number.
   */
  public Set<String> initSchemeItem(Context ctx, HashMap tempMap, String schemeNumber) {
    String key = "CALFUNCTIONINTEGRATESERVICE_SCHEMEITEM";
    Set itemSet = new HashSet();
    Map<String, Set<String>> schemeItemMap = new HashMap<String, Set<String>>();
    if (tempMap.get(key) == null) {
      StringBuilder sql = new StringBuilder();
      sql.append(" SELECT ITEM.FNUMBER, ITEM.FIELDSN ");
      sql.append(" FROM T_HR_SCALSUBMITSCHEME SCHEME ");
      sql.append(" INNER JOIN T_HR_SCALSUBMITSCHEMEITEM SCHEMEITEM ON SCHEME.FID = SCHEMEITEM.FCALSUBMITSCHEMEID ");
      sql.append(" INNER JOIN T_HR_SCALSUBMITITEM ITEM ON ITEM.FID = SCHEMEITEM.FCALSUBMITITEMID ");
      try {
        IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString());
        while (rowSet.next()) {
          String number = rowSet.getString("FNUMBER");
          if (schemeItemMap.containsKey(number)) {
            schemeItemMap.get(number).add(rowSet.getString("FIELDSN"));
          }
          itemSet = new HashSet();
          itemSet.add(rowSet.getString("FIELDSN"));
          schemeItemMap.put(number, itemSet);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      schemeItemMap = (Map<String, Set<String>>) tempMap.get(key);
    }
    return schemeItemMap.containsKey(schemeNumber) ? schemeItemMap.get(schemeNumber) : new HashSet<String>();
  }
}
