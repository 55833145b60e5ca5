/*
 * Holds the header of the wage ledger bill: applicant, period, accounting status, tax and bank
 * details, and a collection of entry rows. Every property lives in the key-value store of
 * HRBillBaseInfo and is reached through typed get and put helpers keyed by a literal string. The
 * constructor seeds the entry collection, so the header and its rows travel together as one
 * object. Most values, including the amount and the exchange rate, are kept as strings.
 */
package com.dornemex.eas.custom.salarytemplate;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.hr.base.HRBillBaseInfo;

import java.io.Serializable;

public class AbstractWagesChromatographyInfo extends HRBillBaseInfo implements Serializable 
{
    public AbstractWagesChromatographyInfo()
    {
        // Delegates with "id" as the primary key field, so both constructors run the seeding
        // below.
        this("id");
    }
    protected AbstractWagesChromatographyInfo(String pkField)
    {
        super(pkField);
        // Seeds an empty WagesChromatographyEntryCollection under "entrys", so getEntrys on a
        // freshly built object returns an empty collection rather than null.
        put("entrys", new WagesChromatographyEntryCollection());
    }
    /**
     * 获取薪资服务核算
     */
    public WagesChromatographyEntryCollection getEntrys()
    {
        // There is no setter for entries. Callers add rows to the returned collection; for
        // example, getEntrys().add(entry) grows it from 0 rows to 1.
        return (WagesChromatographyEntryCollection)get("entrys");
    }
    /**
     * 获取申请人
     */
    public com.dornemex.eas.basedata.person.PersonInfo getApplier()
    {
        return (com.dornemex.eas.basedata.person.PersonInfo)get("applier");
    }
    /**
     * 设置申请人
     */
    public void setApplier(com.dornemex.eas.basedata.person.PersonInfo item)
    {
        put("applier", item);
    }
    /**
     * 获取申请日期
     */
    public java.util.Date getApplyDate()
    {
        return getDate("applyDate");
    }
    /**
     * 设置申请日期
     */
    public void setApplyDate(java.util.Date item)
    {
        setDate("applyDate", item);
    }
    /**
     * 获取内部状态
     */
    public int getInnerState()
    {
        // Read and written through getInt and setInt, unlike most properties here, which are
        // strings.
        return getInt("innerState");
    }
    /**
     * 设置内部状态
     */
    public void setInnerState(int item)
    {
        setInt("innerState", item);
    }
    /**
     * 获取核算状态
     */
    public String getAccountingstatus()
    {
        return getString("accountingstatus");
    }
    /**
     * 设置核算状态
     */
    public void setAccountingstatus(String item)
    {
        setString("accountingstatus", item);
    }
    /**
     * 获取核算频率
     */
    public String getAccountingfrequency()
    {
        // The store key is "Accountingfrequency" with a capital A, unlike the method names. Code
        // that reads this value by key must use that exact spelling.
        return getString("Accountingfrequency");
    }
    /**
     * 设置核算频率
     */
    public void setAccountingfrequency(String item)
    {
        setString("Accountingfrequency", item);
    }
    /**
     * 获取统计年度
     */
    public String getStatisticalyear()
    {
        return getString("statisticalyear");
    }
    /**
     * 设置统计年度
     */
    public void setStatisticalyear(String item)
    {
        setString("statisticalyear", item);
    }
    /**
     * 获取统计月度
     */
    public String getStatisticalmonth()
    {
        return getString("statisticalmonth");
    }
    /**
     * 设置统计月度
     */
    public void setStatisticalmonth(String item)
    {
        setString("statisticalmonth", item);
    }
    /**
     * 获取法人企业
     */
    public String getCorporatename()
    {
        return getString("corporatename");
    }
    /**
     * 设置法人企业
     */
    public void setCorporatename(String item)
    {
        setString("corporatename", item);
    }
    /**
     * 获取开始时间
     */
    public java.util.Date getStarttime()
    {
        // The start and end times are independent Dates. Nothing here checks that starttime comes
        // before endtime.
        return getDate("starttime");
    }
    /**
     * 设置开始时间
     */
    public void setStarttime(java.util.Date item)
    {
        setDate("starttime", item);
    }
    /**
     * 获取结束时间
     */
    public java.util.Date getEndtime()
    {
        return getDate("endtime");
    }
    /**
     * 设置结束时间
     */
    public void setEndtime(java.util.Date item)
    {
        setDate("endtime", item);
    }
    /**
     * 获取是否锁定
     */
    public String getIsitlocked()
    {
        // The lock flag is a String rather than a boolean, so its accepted values are whatever the
        // callers agree on.
        return getString("isitlocked");
    }
    /**
     * 设置是否锁定
     */
    public void setIsitlocked(String item)
    {
        setString("isitlocked", item);
    }
    /**
     * 获取核算编号
     */
    public String getCalculationNumber()
    {
        return getString("calculationNumber");
    }
    /**
     * 设置核算编号
     */
    public void setCalculationNumber(String item)
    {
        setString("calculationNumber", item);
    }
    /**
     * 获取核算名称
     */
    public String getCalculationName()
    {
        return getString("calculationName");
    }
    /**
     * 设置核算名称
     */
    public void setCalculationName(String item)
    {
        setString("calculationName", item);
    }
    /**
     * 获取纳税人代码
     */
    public String getTaxpayingcode()
    {
        return getString("taxpayingcode");
    }
    /**
     * 设置纳税人代码
     */
    public void setTaxpayingcode(String item)
    {
        setString("taxpayingcode", item);
    }
    /**
     * 获取备用代码
     */
    public String getWithholdingcode()
    {
        return getString("withholdingcode");
    }
    /**
     * 设置备用代码
     */
    public void setWithholdingcode(String item)
    {
        setString("withholdingcode", item);
    }
    /**
     * 获取代扣税人姓名
     */
    public String getWithholdingName()
    {
        // The key "WithholdingName" starts with a capital letter, while the neighbouring
        // "withholdingcode" does not.
        return getString("WithholdingName");
    }
    /**
     * 设置代扣税人姓名
     */
    public void setWithholdingName(String item)
    {
        setString("WithholdingName", item);
    }
    /**
     * 获取已审核
     */
    public String getStatus()
    {
        // Stored as a free String under "status", not as a flag.
        return getString("status");
    }
    /**
     * 设置已审核
     */
    public void setStatus(String item)
    {
        setString("status", item);
    }
    /**
     * 获取金融机构名称
     */
    public String getBankName()
    {
        return getString("bankName");
    }
    /**
     * 设置金融机构名称
     */
    public void setBankName(String item)
    {
        setString("bankName", item);
    }
    /**
     * 获取行号
     */
    public String getBankcode()
    {
        return getString("bankcode");
    }
    /**
     * 设置行号
     */
    public void setBankcode(String item)
    {
        setString("bankcode", item);
    }
    /**
     * 获取银行卡号码
     */
    public String getBankcardcode()
    {
        return getString("bankcardcode");
    }
    /**
     * 设置银行卡号码
     */
    public void setBankcardcode(String item)
    {
        setString("bankcardcode", item);
    }
    /**
     * 获取汇率
     */
    public String getExchangerate()
    {
        // The rate is stored as a String, so any calculation must parse it first. The setter
        // accepts a non-numeric value as well.
        return getString("exchangerate");
    }
    /**
     * 设置汇率
     */
    public void setExchangerate(String item)
    {
        setString("exchangerate", item);
    }
    /**
     * 获取开户行所在省份
     */
    public String getOpeningProvince()
    {
        // The key "OpeningProvince" is capitalised, while the city key "openingcity" is all lower
        // case.
        return getString("OpeningProvince");
    }
    /**
     * 设置开户行所在省份
     */
    public void setOpeningProvince(String item)
    {
        setString("OpeningProvince", item);
    }
    /**
     * 获取开户行所在城市
     */
    public String getOpeningcity()
    {
        return getString("openingcity");
    }
    /**
     * 设置开户行所在城市
     */
    public void setOpeningcity(String item)
    {
        setString("openingcity", item);
    }
    /**
     * 获取户名
     */
    public String getNameofaccount()
    {
        return getString("nameofaccount");
    }
    /**
     * 设置户名
     */
    public void setNameofaccount(String item)
    {
        setString("nameofaccount", item);
    }
    /**
     * 获取薪资项目ID
     */
    public String getSalaryitemid()
    {
        // The key "Salaryitemid" begins with a capital S.
        return getString("Salaryitemid");
    }
    /**
     * 设置薪资项目ID
     */
    public void setSalaryitemid(String item)
    {
        setString("Salaryitemid", item);
    }
    /**
     * 获取项目金额
     */
    public String getProjcetamount()
    {
        // The amount is text under the key "projcetamount"; parsing and rounding are left to
        // callers.
        return getString("projcetamount");
    }
    /**
     * 设置项目金额
     */
    public void setProjcetamount(String item)
    {
        setString("projcetamount", item);
    }
    /**
     * 获取姓名
     */
    public String getPersonname()
    {
        return getString("personname");
    }
    /**
     * 设置姓名
     */
    public void setPersonname(String item)
    {
        setString("personname", item);
    }
    /**
     * 获取工号
     */
    public String getStaffno()
    {
        // The staff number and the ID card number are strings, which keeps leading zeros and
        // letters intact.
        return getString("staffno");
    }
    /**
     * 设置工号
     */
    public void setStaffno(String item)
    {
        setString("staffno", item);
    }
    /**
     * 获取身份证件号码
     */
    public String getIdcardno()
    {
        return getString("idcardno");
    }
    /**
     * 设置身份证件号码
     */
    public void setIdcardno(String item)
    {
        setString("idcardno", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns the same code as WagesChromatography.getType(), which ties this data object to
        // that business object.
        return new BOSObjectType("24DEF3A8");
    }
}
