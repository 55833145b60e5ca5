// Host stand-in: the values of one entry of a submission bill (T_HR_SchemeBillEntry, and the scheme's
// dynamic table). The item values S<fieldSn> and the project's extension values are plain properties.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.PositionInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.hr.base.HRBillBaseEntryInfo;
import com.dornemex.eas.hr.base.HRBillStateEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BatchSubmitShemeBillEntryInfo extends HRBillBaseEntryInfo
{
    public OrgUnitInfo getOrgUnit()
    {
        return (OrgUnitInfo) get("orgUnit");
    }
    public PersonInfo getPerson()
    {
        return (PersonInfo) get("person");
    }
    public AdminOrgUnitInfo getAdminOrgUnit()
    {
        return (AdminOrgUnitInfo) get("adminOrgUnit");
    }
    public PositionInfo getPosition()
    {
        return (PositionInfo) get("position");
    }
    public com.dornemex.shr.compensation.CmpEmpORelationInfo getCmpEmpORelation()
    {
        return (com.dornemex.shr.compensation.CmpEmpORelationInfo) get("cmpEmpORelation");
    }
    public SubmitElementInfo getSubmitElement()
    {
        return (SubmitElementInfo) get("submitElement");
    }
    public CurrencyInfo getCurrency()
    {
        return (CurrencyInfo) get("currency");
    }
    /** The description; the stand-in keeps one text for every language. */
    public String getDescription(Locale locale)
    {
        return getString("description");
    }
    public Date getEffectDate()
    {
        return getDate("effectDate");
    }
    public Date getLeffectDate()
    {
        return getDate("leffectDate");
    }
    public HRBillStateEnum getBillState()
    {
        return get("billState") == null ? null : HRBillStateEnum.getEnum(getInt("billState"));
    }
    public DealStatusEnum getDealStatus()
    {
        return get("dealStatus") == null ? null : DealStatusEnum.getEnum(getInt("dealStatus"));
    }
    /** A date, or the grid's text of one (yyyy-MM-dd, optionally with HH:mm:ss). */
    public Date getDate(String key)
    {
        Object v = get(key);
        if (!(v instanceof String) || ((String) v).trim().isEmpty()) {
            return v instanceof String ? null : super.getDate(key);
        }
        String text = ((String) v).trim();
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(text);
        }
        catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + text, e);
        }
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("7F647776");
    }
}
