// Host stand-in: the values of a submission item (T_HR_SCalSubmitItem); its values sit in column S<fieldSn>.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.shr.base.syssetting.SHRBasicItemInfo;

public class CalSubmitItemInfo extends DataBaseInfo
{
    public int getFieldSn()
    {
        return getInt("fieldSn");
    }
    public CalSubmitItemDataType getDataType()
    {
        return CalSubmitItemDataType.getEnum(getString("dataType"));
    }
    public Integer getDataDot()
    {
        return get("dataDot") == null ? null : getInt("dataDot");
    }
    public DateTypeEnum getDateType()
    {
        return get("dateType") == null ? null : DateTypeEnum.getEnum(getInt("dateType"));
    }
    /** An F7 item's base data (FFilterField). */
    public SHRBasicItemInfo getFilterField()
    {
        return (SHRBasicItemInfo) get("filterField");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F704");
    }
}
