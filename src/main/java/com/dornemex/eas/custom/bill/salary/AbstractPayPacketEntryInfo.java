/*
 * Holds one line item of the pay packet document as a keyed property map inherited from the
 * framework base entry class. Each getter reads, and each setter writes, the value under one fixed
 * string key, using typed helpers for dates and decimals. The entry points back to its owning
 * document through the "parent" key, and the document in turn lists its entries.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractPayPacketEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractPayPacketEntryInfo()
    {
        // The no-argument form names "id" as the primary key field; subclasses can pass another
        // field name through the protected constructor.
        this("id");
    }
    protected AbstractPayPacketEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 薪酬包抛单福利费所属分录 's 所属合同 property 
     */
    public com.dornemex.eas.custom.bill.salary.PayPacketInfo getParent()
    {
        // The cast assumes that only a PayPacketInfo is ever stored under "parent"; any other
        // object put there makes this getter throw ClassCastException.
        return (com.dornemex.eas.custom.bill.salary.PayPacketInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.custom.bill.salary.PayPacketInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 薪酬包抛单福利费所属分录 's 月份 property 
     */
    public java.util.Date getMonth()
    {
        return getDate("month");
    }
    public void setMonth(java.util.Date item)
    {
        setDate("month", item);
    }
    /**
     * Object: 薪酬包抛单福利费所属分录 's 应发合计 property 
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
     * Object: 薪酬包抛单福利费所属分录 's 变更发放总金额 property 
     */
    public java.math.BigDecimal getChangeAmount()
    {
        return getBigDecimal("changeAmount");
    }
    public void setChangeAmount(java.math.BigDecimal item)
    {
        setBigDecimal("changeAmount", item);
    }
    /**
     * Object: 薪酬包抛单福利费所属分录 's 补发总金额 property 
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
     * Object: 薪酬包抛单福利费所属分录 's 本月应发工资总数 property 
     */
    public java.math.BigDecimal getSalary()
    {
        return getBigDecimal("salary");
    }
    public void setSalary(java.math.BigDecimal item)
    {
        setBigDecimal("salary", item);
    }
    /**
     * Object:薪酬包抛单 's 所属分录 property 
     */
    public BOSObjectType getBOSType()
    {
        // A new type object is built on each call; the code string matches PayPacketEntry.getType
        // and every lookup in PayPacketEntryFactory, so all three must change together.
        return new BOSObjectType("C7B84004");
    }
}
