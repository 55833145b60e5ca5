// Host stand-in: the values of an enrolment bill, with its entries.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.HROrgUnitInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.hr.base.ApproveTypeEnum;
import com.dornemex.eas.hr.base.HRBillBaseInfo;

import java.util.Date;

public class EmpEnrollBizBillInfo extends HRBillBaseInfo
{
    public void setApplier(PersonInfo value)
    {
        put("applier", value);
    }
    public void setApplyDate(Date value)
    {
        put("applyDate", value);
    }
    public void setAdminOrg(AdminOrgUnitInfo value)
    {
        put("adminOrg", value);
    }
    public void setHrOrgUnit(HROrgUnitInfo value)
    {
        put("hrOrgUnit", value);
    }
    public void setApproveType(ApproveTypeEnum value)
    {
        put("approveType", value);
    }
    public void setAuditor(UserInfo value)
    {
        put("auditor", value);
    }
    public void setIsMultiEntry(boolean value)
    {
        put("isMultiEntry", value);
    }
    public void setInnerState(int value)
    {
        put("innerState", value);
    }
    public void setIsMulti(boolean value)
    {
        put("isMulti", value);
    }
    public void setUseDefault(boolean value)
    {
        put("useDefault", value);
    }
    public EmpEnrollBizBillEntryCollection getEntrys()
    {
        if (get("entrys") == null) {
            put("entrys", new EmpEnrollBizBillEntryCollection());
        }
        return (EmpEnrollBizBillEntryCollection) get("entrys");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F401");
    }
}
