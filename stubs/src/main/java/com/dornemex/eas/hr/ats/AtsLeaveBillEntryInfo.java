// Host stand-in: the values of one leave of a leave bill: who takes it, under which holiday policy, its real
// begin and end, its length in its unit, and the person's org units.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.HROrgUnitInfo;
import com.dornemex.eas.basedata.org.PositionInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.hr.base.HRBillBaseEntryInfo;

import java.math.BigDecimal;
import java.util.Date;

public class AtsLeaveBillEntryInfo extends HRBillBaseEntryInfo
{
    public HolidayPolicyInfo getPolicy()
    {
        return (HolidayPolicyInfo) get("policy");
    }
    public Date getRealBeginTime()
    {
        return getDate("realBeginTime");
    }
    public Date getRealEndTime()
    {
        return getDate("realEndTime");
    }
    public BigDecimal getRealLeaveLength()
    {
        return getBigDecimal("realLeaveLength");
    }
    public String getLeaveUnit()
    {
        return getString("leaveUnit");
    }
    public PersonInfo getProposer()
    {
        return (PersonInfo) get("proposer");
    }
    public AdminOrgUnitInfo getAdminOrgUnit()
    {
        return (AdminOrgUnitInfo) get("adminOrgUnit");
    }
    public AdminOrgUnitInfo getAttAdminOrgUnit()
    {
        return (AdminOrgUnitInfo) get("attAdminOrgUnit");
    }
    public PositionInfo getPosition()
    {
        return (PositionInfo) get("position");
    }
    public HROrgUnitInfo getHrOrgUnit()
    {
        return (HROrgUnitInfo) get("hrOrgUnit");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F102");
    }
}
