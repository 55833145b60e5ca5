/*
 * Holds the salary bag document header as a keyed property map from the HR bill base class,
 * pairing each getter and setter on one fixed string key. Construction seeds an empty entry
 * collection, the approval status is kept as the enum's string value, and an integer inner state
 * sits beside it. Its layout mirrors the pay packet header, with applier, apply date and inner
 * state added.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractSalaryBagInfo extends com.dornemex.eas.hr.base.HRBillBaseInfo implements Serializable 
{
    public AbstractSalaryBagInfo()
    {
        // Routes through the protected constructor with "id" as the primary key field, so the
        // entry collection is seeded here as well.
        this("id");
    }
    protected AbstractSalaryBagInfo(String pkField)
    {
        super(pkField);
        // There is no setter for "entrys"; lines are added to the collection returned by
        // getEntrys, which this put makes available from the start.
        put("entrys", new com.dornemex.eas.custom.bill.salary.SalaryBagEntryCollection());
    }
    /**
     * Object: 薪酬包 's 拥有的分录 property 
     */
    public com.dornemex.eas.custom.bill.salary.SalaryBagEntryCollection getEntrys()
    {
        return (com.dornemex.eas.custom.bill.salary.SalaryBagEntryCollection)get("entrys");
    }
    /**
     * Object: 薪酬包 's 申请人 property 
     */
    public com.dornemex.eas.basedata.person.PersonInfo getApplier()
    {
        // "applier" and "person" are separate keys even though both carry the same property label,
        // so setting one leaves the other unchanged.
        return (com.dornemex.eas.basedata.person.PersonInfo)get("applier");
    }
    public void setApplier(com.dornemex.eas.basedata.person.PersonInfo item)
    {
        put("applier", item);
    }
    /**
     * Object: 薪酬包 's 申请日期 property 
     */
    public java.util.Date getApplyDate()
    {
        return getDate("applyDate");
    }
    public void setApplyDate(java.util.Date item)
    {
        setDate("applyDate", item);
    }
    /**
     * Object: 薪酬包 's 内部状态 property 
     */
    public int getInnerState()
    {
        // Stored as a plain int; getInt decides what an unset value reads as.
        return getInt("innerState");
    }
    public void setInnerState(int item)
    {
        setInt("innerState", item);
    }
    /**
     * Object: 薪酬包 's 行政组织 property 
     */
    public com.dornemex.eas.basedata.org.AdminOrgUnitInfo getAdminOrgUnit()
    {
        return (com.dornemex.eas.basedata.org.AdminOrgUnitInfo)get("adminOrgUnit");
    }
    public void setAdminOrgUnit(com.dornemex.eas.basedata.org.AdminOrgUnitInfo item)
    {
        put("adminOrgUnit", item);
    }
    /**
     * Object: 薪酬包 's 申请人 property 
     */
    public com.dornemex.eas.basedata.person.PersonInfo getPerson()
    {
        return (com.dornemex.eas.basedata.person.PersonInfo)get("person");
    }
    public void setPerson(com.dornemex.eas.basedata.person.PersonInfo item)
    {
        put("person", item);
    }
    /**
     * Object: 薪酬包 's 合计 property 
     */
    public java.math.BigDecimal getMoney()
    {
        return getBigDecimal("money");
    }
    public void setMoney(java.math.BigDecimal item)
    {
        setBigDecimal("money", item);
    }
    /**
     * Object: 薪酬包 's 开始日期 property 
     */
    public java.util.Date getStartDate()
    {
        return getDate("startDate");
    }
    public void setStartDate(java.util.Date item)
    {
        setDate("startDate", item);
    }
    /**
     * Object: 薪酬包 's 结束日期 property 
     */
    public java.util.Date getEndDate()
    {
        return getDate("endDate");
    }
    public void setEndDate(java.util.Date item)
    {
        setDate("endDate", item);
    }
    /**
     * Object: 薪酬包 's 补发截至日期 property 
     */
    public java.util.Date getReissueDate()
    {
        return getDate("reissueDate");
    }
    public void setReissueDate(java.util.Date item)
    {
        setDate("reissueDate", item);
    }
    /**
     * Object: 薪酬包 's 审批状态 property 
     */
    public com.dornemex.eas.custom.enums.billStatusEnum getStatus()
    {
        // The stored string is mapped back through billStatusEnum.getEnum, so the result for an
        // absent or unknown value is whatever that method returns.
        return com.dornemex.eas.custom.enums.billStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.custom.enums.billStatusEnum item)
    {
		// A null status is skipped rather than written, so the earlier value survives and this
		// setter has no way to clear it.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object:薪酬包's 本体 property 
     */
    public BOSObjectType getBOSType()
    {
        // Differs from the entry type code in AbstractSalaryBagEntryInfo; each Info class reports
        // only its own type.
        return new BOSObjectType("518DF39C");
    }
}
