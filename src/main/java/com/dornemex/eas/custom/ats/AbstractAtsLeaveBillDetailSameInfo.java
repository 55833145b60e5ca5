/*
 * Holds one leave detail record as typed values stored under string property keys, read and
 * written through the getString/setString, getDate/setDate and getBigDecimal/setBigDecimal helpers
 * it inherits from DataBaseInfo. AtsLeaveBillDetailSameInfo extends this class, and the
 * collection, business object and factory in this package pass instances of that subclass around.
 * getBOSType returns the same type code that AtsLeaveBillDetailSame.getType and every
 * AtsLeaveBillDetailSameFactory method use.
 */
package com.dornemex.eas.custom.ats;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractAtsLeaveBillDetailSameInfo extends DataBaseInfo implements Serializable 
{
    /**
     * The no-argument constructor names "id" as the primary-key field, so instances made through
     * AtsLeaveBillDetailSameInfo() also key on "id".
     */
    public AbstractAtsLeaveBillDetailSameInfo()
    {
        this("id");
    }
    /**
     * Lets a subclass choose a different primary-key field name, which is passed unchanged to
     * DataBaseInfo.
     */
    protected AbstractAtsLeaveBillDetailSameInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 请假单据 property 
     */
    public String getLeavebill()
    {
        // Each getter and its setter must use the identical key string, because the value is held
        // under that key; if only one of them changed, the value would be written to one slot and
        // read from another.
        return getString("leavebill");
    }
    public void setLeavebill(String item)
    {
        setString("leavebill", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 请假单明细 property 
     */
    public String getLeavebillEntry()
    {
        return getString("leavebillEntry");
    }
    public void setLeavebillEntry(String item)
    {
        setString("leavebillEntry", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 日期 property 
     */
    public java.util.Date getLeaveDate()
    {
        // The date is stored as a java.util.Date through getDate/setDate, not as a String like
        // most other properties here.
        return getDate("leaveDate");
    }
    public void setLeaveDate(java.util.Date item)
    {
        setDate("leaveDate", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 时长 property 
     */
    public java.math.BigDecimal getLeaveLenght()
    {
        // Both the getter and the setter use the key "leaveLenght", so renaming the property means
        // changing both strings together.
        return getBigDecimal("leaveLenght");
    }
    public void setLeaveLenght(java.math.BigDecimal item)
    {
        setBigDecimal("leaveLenght", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 时间单位 property 
     */
    public String getLeaveUnit()
    {
        // The unit is a separate String, and no conversion happens here: the length above is
        // returned exactly as it was stored, whatever unit is set.
        return getString("leaveUnit");
    }
    public void setLeaveUnit(String item)
    {
        setString("leaveUnit", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 梯度规则 property 
     */
    public String getPolicy()
    {
        return getString("policy");
    }
    public void setPolicy(String item)
    {
        setString("policy", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 允休结果 property 
     */
    public String getHolidayResult()
    {
        return getString("holidayResult");
    }
    public void setHolidayResult(String item)
    {
        setString("holidayResult", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 前一个时间段 property 
     */
    public String getPreTime()
    {
        // preTime and nextTime are plain strings with no parsing or checking in this class.
        return getString("preTime");
    }
    public void setPreTime(String item)
    {
        setString("preTime", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 后一个时间段 property 
     */
    public String getNextTime()
    {
        return getString("nextTime");
    }
    public void setNextTime(String item)
    {
        setString("nextTime", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 考勤管理组织 property 
     */
    public String getAttAdminOrgUnit()
    {
        return getString("attAdminOrgUnit");
    }
    public void setAttAdminOrgUnit(String item)
    {
        setString("attAdminOrgUnit", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 申请人 property 
     */
    public String getProposer()
    {
        return getString("proposer");
    }
    public void setProposer(String item)
    {
        setString("proposer", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 管理行政组织 property 
     */
    public String getAdminOrgUnit()
    {
        return getString("adminOrgUnit");
    }
    public void setAdminOrgUnit(String item)
    {
        setString("adminOrgUnit", item);
    }
    /**
     * Object: 员工请假明细流水(查重) 's 职位 property 
     */
    public String getPosition()
    {
        return getString("position");
    }
    public void setPosition(String item)
    {
        setString("position", item);
    }
    /**
     * Object:员工请假明细流水(查重)'s HR 组织 property 
     */
    public String getHrOrgUnit()
    {
        return getString("hrOrgUnit");
    }
    public void setHrOrgUnit(String item)
    {
        setString("hrOrgUnit", item);
    }
    public BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built on each call. Its code must stay equal to the one in
        // AtsLeaveBillDetailSame.getType and the factory, or these parts would report different
        // types.
        return new BOSObjectType("01B9C828");
    }
}
