// Host stand-in: the values of one entry of an enrolment bill (a new employee).
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.JobInfo;
import com.dornemex.eas.basedata.org.PositionInfo;
import com.dornemex.eas.basedata.person.Genders;
import com.dornemex.eas.hr.base.AffairActionReasonInfo;
import com.dornemex.eas.hr.base.EmployeeTypeInfo;
import com.dornemex.eas.hr.base.HRBizDefineInfo;
import com.dornemex.eas.hr.base.VariationReasonInfo;
import com.dornemex.eas.hr.emp.CountryRegionInfo;
import com.dornemex.eas.hr.emp.CredentialsTypeInfo;
import java.util.Date;
import java.util.Locale;

public class EmpEnrollBizBillEntryInfo extends HRAffairBizBillEntryInfo
{
    public String getEmpName()
    {
        return (String) get("empName");
    }
    public void setEmpName(String value)
    {
        put("empName", value);
    }
    public String getEmpName(Locale locale)
    {
        return getString("empName_" + locale);
    }
    public void setEmpName(String name, Locale locale)
    {
        put("empName_" + locale, name);
    }
    public void setEmpNumber(String value)
    {
        put("empNumber", value);
    }
    public void setGender(Genders value)
    {
        put("gender", value);
    }
    public void setBirthday(Date value)
    {
        put("birthday", value);
    }
    public void setGlobalRoaming(String value)
    {
        put("globalRoaming", value);
    }
    public void setNCell(String value)
    {
        put("nCell", value);
    }
    public String getEmail()
    {
        return (String) get("email");
    }
    public void setEmail(String value)
    {
        put("email", value);
    }
    public void setCredentialsType(CredentialsTypeInfo value)
    {
        put("credentialsType", value);
    }
    public void setPosition(PositionInfo value)
    {
        put("position", value);
    }
    public void setJob(JobInfo value)
    {
        put("job", value);
    }
    public void setAdminOrg(AdminOrgUnitInfo value)
    {
        put("adminOrg", value);
    }
    public int getProbation()
    {
        return getInt("probation");
    }
    public void setProbation(int months)
    {
        setInt("probation", months);
    }
    public void setPlanFormalDate(Date value)
    {
        put("planFormalDate", value);
    }
    public void setEmpType(EmployeeTypeInfo value)
    {
        put("empType", value);
    }
    public void setEnrollAgain(boolean again)
    {
        setBoolean("enrollAgain", again);
    }
    public void setHrBizDefine(HRBizDefineInfo value)
    {
        put("hrBizDefine", value);
    }
    public void setAffairActionReason(AffairActionReasonInfo value)
    {
        put("affairActionReason", value);
    }
    public void setVariationReason(VariationReasonInfo value)
    {
        put("variationReason", value);
    }
    public void setSourceBillType(SourceBillTypeEnum value)
    {
        put("sourceBillType", value);
    }
    public void setCountryRegion(CountryRegionInfo value)
    {
        put("countryRegion", value);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F402");
    }
}
