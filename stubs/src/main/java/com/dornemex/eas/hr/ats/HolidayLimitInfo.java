// Host stand-in: the values of a holiday limit: a person's leave quota of one holiday policy for one cycle
// (standard, real, used, frozen, remaining amounts; cycle, effect and delay dates; org units; who made it).
// Project fields (convertedLimit, entitlementLimit, lastCarryforward, Carryforward) go by setBigDecimal.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.HROrgUnitInfo;
import com.dornemex.eas.basedata.org.PositionInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class HolidayLimitInfo extends CoreBaseInfo
{
    public BigDecimal getStandardLimit()
    {
        return getBigDecimal("standardLimit");
    }
    public void setStandardLimit(BigDecimal value)
    {
        put("standardLimit", value);
    }
    public BigDecimal getRealLimit()
    {
        return getBigDecimal("realLimit");
    }
    public void setRealLimit(BigDecimal value)
    {
        put("realLimit", value);
    }
    public void setRemainLimit(BigDecimal value)
    {
        put("remainLimit", value);
    }
    public void setUsedLimit(BigDecimal value)
    {
        put("usedLimit", value);
    }
    public void setFreezeLimit(BigDecimal value)
    {
        put("freezeLimit", value);
    }
    public void setAddOrSubLimit(BigDecimal value)
    {
        put("addOrSubLimit", value);
    }
    public void setPreOverdraftLimit(BigDecimal value)
    {
        put("preOverdraftLimit", value);
    }
    public Date getCycleBeginDate()
    {
        return getDate("cycleBeginDate");
    }
    public void setCycleBeginDate(Date value)
    {
        put("cycleBeginDate", value);
    }
    public Date getCycleEndDate()
    {
        return getDate("cycleEndDate");
    }
    public void setCycleEndDate(Date value)
    {
        put("cycleEndDate", value);
    }
    public void setEffectDate(Date value)
    {
        put("effectDate", value);
    }
    public void setDelayDate(Date value)
    {
        put("delayDate", value);
    }
    public void setCycleDate(Date value)
    {
        put("cycleDate", value);
    }
    public void setYear(int value)
    {
        put("year", value);
    }
    public void setHolidayPolicy(HolidayPolicyInfo value)
    {
        put("holidayPolicy", value);
    }
    public void setHolidayUnit(HolidayTypeUnitEnum value)
    {
        put("holidayUnit", value);
    }
    public void setEnableCycle(boolean value)
    {
        put("enableCycle", value);
    }
    public void setProposer(PersonInfo value)
    {
        put("proposer", value);
    }
    public void setStatus(HolidayLimitStatus value)
    {
        put("status", value);
    }
    public void setAdminOrgUnit(AdminOrgUnitInfo value)
    {
        put("adminOrgUnit", value);
    }
    public void setHrOrgUnit(HROrgUnitInfo value)
    {
        put("hrOrgUnit", value);
    }
    public void setPosition(PositionInfo value)
    {
        put("position", value);
    }
    public void setCU(CtrlUnitInfo value)
    {
        put("CU", value);
    }
    public void setCreator(UserInfo value)
    {
        put("creator", value);
    }
    public void setCreateTime(Timestamp value)
    {
        put("createTime", value);
    }
    public void setLastUpdateUser(UserInfo value)
    {
        put("lastUpdateUser", value);
    }
    public void setLastUpdateTime(Timestamp value)
    {
        put("lastUpdateTime", value);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F301");
    }
}
