/*
 * Holds the pay packet document header as a keyed property map from the framework bill base class,
 * with getters and setters that read and write fixed string keys. The constructor seeds an empty
 * entry collection so the header always starts with a place for its lines. The approval status is
 * stored as the enum's string value rather than as the enum itself.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractPayPacketInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractPayPacketInfo()
    {
        // Delegates with "id" as the primary key field, so the entry collection below is also
        // created on this path.
        this("id");
    }
    protected AbstractPayPacketInfo(String pkField)
    {
        super(pkField);
        // No setter exists for "entrys", so callers add lines to the collection returned by
        // getEntrys instead of replacing it; without this put the getter would find nothing stored
        // under that key.
        put("entrys", new com.dornemex.eas.custom.bill.salary.PayPacketEntryCollection());
    }
    /**
     * Object: 薪酬包抛单 's 拥有的分录 property 
     */
    public com.dornemex.eas.custom.bill.salary.PayPacketEntryCollection getEntrys()
    {
        return (com.dornemex.eas.custom.bill.salary.PayPacketEntryCollection)get("entrys");
    }
    /**
     * Object: 薪酬包抛单 's AP是否已经生成凭证 property 
     */
    public boolean isFivouchered()
    {
        // The key keeps the capital F of the field name; reading under any other spelling would
        // not see values written by setFivouchered.
        return getBoolean("Fivouchered");
    }
    public void setFivouchered(boolean item)
    {
        setBoolean("Fivouchered", item);
    }
    /**
     * Object: 薪酬包抛单 's 行政组织 property 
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
     * Object: 薪酬包抛单 's 申请人 property 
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
     * Object: 薪酬包抛单 's 合计 property 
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
     * Object: 薪酬包抛单 's 开始日期 property 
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
     * Object: 薪酬包抛单 's 结束日期 property 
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
     * Object: 薪酬包抛单 's 补发截至日期 property 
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
     * Object: 薪酬包抛单 's 审批状态 property 
     */
    public com.dornemex.eas.custom.enums.billStatusEnum getStatus()
    {
        // The status is read back as a string and turned into the enum by billStatusEnum.getEnum,
        // so what a missing or unknown string yields depends on that method.
        return com.dornemex.eas.custom.enums.billStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.custom.enums.billStatusEnum item)
    {
		// A null argument is ignored rather than stored, so once a status is set this setter
		// cannot clear it and the previous value stays.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object:薪酬包抛单's 本体 property 
     */
    public BOSObjectType getBOSType()
    {
        // Matches the code in PayPacket.getType; both identify the same business object type.
        return new BOSObjectType("2676510E");
    }
}
