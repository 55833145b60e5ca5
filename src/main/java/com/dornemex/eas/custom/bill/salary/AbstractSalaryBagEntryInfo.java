/*
 * Holds one line of the salary bag document as a keyed property map inherited from the HR bill
 * entry base class, with each accessor reading or writing one fixed string key through typed date,
 * decimal and string helpers. Unlike the pay packet entry, the link to the owning document lives
 * under "bill", not "parent", and the month is stored under "months".
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractSalaryBagEntryInfo extends com.dornemex.eas.hr.base.HRBillBaseEntryInfo implements Serializable 
{
    public AbstractSalaryBagEntryInfo()
    {
        // Uses "id" as the primary key field name; the protected constructor lets subclasses
        // choose another.
        this("id");
    }
    protected AbstractSalaryBagEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 薪酬包 's 所属分录 property 
     */
    public com.dornemex.eas.custom.bill.salary.SalaryBagInfo getBill()
    {
        // Casts whatever sits under "bill"; storing anything other than a SalaryBagInfo there
        // makes this getter throw ClassCastException.
        return (com.dornemex.eas.custom.bill.salary.SalaryBagInfo)get("bill");
    }
    public void setBill(com.dornemex.eas.custom.bill.salary.SalaryBagInfo item)
    {
        put("bill", item);
    }
    /**
     * Object: 薪酬包 's 业务日期 property 
     */
    public java.util.Date getBizDate()
    {
        return getDate("bizDate");
    }
    public void setBizDate(java.util.Date item)
    {
        setDate("bizDate", item);
    }
    /**
     * Object: 薪酬包 's 描述 property 
     */
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    /**
     * Object: 薪酬包 's 月份 property 
     */
    public java.util.Date getMonths()
    {
        return getDate("months");
    }
    public void setMonths(java.util.Date item)
    {
        setDate("months", item);
    }
    /**
     * Object: 薪酬包 's 实发合计 property 
     */
    public java.math.BigDecimal getMoneys()
    {
        // The key is "moneys" with a trailing s, which is distinct from the "money" key used on
        // the document header.
        return getBigDecimal("moneys");
    }
    public void setMoneys(java.math.BigDecimal item)
    {
        setBigDecimal("moneys", item);
    }
    /**
     * Object: 薪酬包 's 前期应发合计 property 
     */
    public java.math.BigDecimal getBeforeAmount()
    {
        return getBigDecimal("beforeAmount");
    }
    public void setBeforeAmount(java.math.BigDecimal item)
    {
        setBigDecimal("beforeAmount", item);
    }
    /**
     * Object: 薪酬包 's 补发合计 property 
     */
    public java.math.BigDecimal getReissueAmount()
    {
        return getBigDecimal("reissueAmount");
    }
    public void setReissueAmount(java.math.BigDecimal item)
    {
        setBigDecimal("reissueAmount", item);
    }
    /**
     * Object: 薪酬包 's 本期应发合计 property 
     */
    public java.math.BigDecimal getAmountPayable()
    {
        return getBigDecimal("amountPayable");
    }
    public void setAmountPayable(java.math.BigDecimal item)
    {
        setBigDecimal("amountPayable", item);
    }
    /**
     * Object:薪酬包's 所属分录 property 
     */
    public BOSObjectType getBOSType()
    {
        // A fresh type object is built on each call; this is the entry's own type code and differs
        // from the header's code in AbstractSalaryBagInfo.
        return new BOSObjectType("56660636");
    }
}
