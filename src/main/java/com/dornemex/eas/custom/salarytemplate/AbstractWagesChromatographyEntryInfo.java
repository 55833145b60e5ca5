/*
 * Holds one entry row of the wage ledger bill as a keyed property bag inherited from
 * HRBillBaseEntryInfo. Each getter and setter reads or writes a single literal key, so the key
 * text, not the method name, is what the store sees. Object-valued properties go through get and
 * put with a cast, dates through getDate and setDate, and text through getString and setString.
 */
package com.dornemex.eas.custom.salarytemplate;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.hr.base.HRBillBaseEntryInfo;

import java.io.Serializable;

public class AbstractWagesChromatographyEntryInfo extends HRBillBaseEntryInfo implements Serializable 
{
    public AbstractWagesChromatographyEntryInfo()
    {
        // The no-argument form names "id" as the primary key field.
        this("id");
    }
    protected AbstractWagesChromatographyEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取主服务台账对象
     */
    public com.dornemex.eas.custom.salarytemplate.WagesChromatographyInfo getBill()
    {
        // Links back to the header. The cast throws ClassCastException if something other than a
        // WagesChromatographyInfo was stored under "bill".
        return (com.dornemex.eas.custom.salarytemplate.WagesChromatographyInfo)get("bill");
    }
    /**
     * 设置主服务台账对象
     */
    public void setBill(com.dornemex.eas.custom.salarytemplate.WagesChromatographyInfo item)
    {
        put("bill", item);
    }
    /**
     * 获取人员对象个人C
     */
    public com.dornemex.eas.basedata.person.PersonInfo getPerson()
    {
        return (com.dornemex.eas.basedata.person.PersonInfo)get("person");
    }
    /**
     * 设置人员对象个人C
     */
    public void setPerson(com.dornemex.eas.basedata.person.PersonInfo item)
    {
        put("person", item);
    }
    /**
     * 获取业务日期
     */
    public java.util.Date getBizDate()
    {
        return getDate("bizDate");
    }
    /**
     * 设置业务日期
     */
    public void setBizDate(java.util.Date item)
    {
        setDate("bizDate", item);
    }
    /**
     * 获取摘要
     */
    public String getDescription()
    {
        return getString("description");
    }
    /**
     * 设置摘要
     */
    public void setDescription(String item)
    {
        setString("description", item);
    }
    /**
     * 获取行政组织对象
     */
    public com.dornemex.eas.basedata.org.AdminOrgUnitInfo getAdminOrg()
    {
        return (com.dornemex.eas.basedata.org.AdminOrgUnitInfo)get("adminOrg");
    }
    /**
     * 设置行政组织对象
     */
    public void setAdminOrg(com.dornemex.eas.basedata.org.AdminOrgUnitInfo item)
    {
        put("adminOrg", item);
    }
    /**
     * 获取工作岗位对象
     */
    public com.dornemex.eas.basedata.org.PositionInfo getPosition()
    {
        return (com.dornemex.eas.basedata.org.PositionInfo)get("position");
    }
    /**
     * 设置工作岗位对象
     */
    public void setPosition(com.dornemex.eas.basedata.org.PositionInfo item)
    {
        put("position", item);
    }
    /**
     * 获取个人ID
     */
    public String getPersonID()
    {
        return getString("personID");
    }
    /**
     * 设置个人ID
     */
    public void setPersonID(String item)
    {
        setString("personID", item);
    }
    /**
     * 获取工资核算周期
     */
    public java.util.Date getCheckoutcycle()
    {
        // The checkout cycle is kept as a Date, so a cycle is identified by a date value rather
        // than by text.
        return getDate("checkoutcycle");
    }
    /**
     * 设置工资核算周期
     */
    public void setCheckoutcycle(java.util.Date item)
    {
        setDate("checkoutcycle", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns the same code as WagesChromatographyEntry.getType(), which ties this data object
        // to that business object.
        return new BOSObjectType("022F2DAA");
    }
}
