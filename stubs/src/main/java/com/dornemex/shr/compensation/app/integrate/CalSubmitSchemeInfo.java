// Host stand-in: the values of a submission scheme (T_HR_SCalSubmitScheme).
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class CalSubmitSchemeInfo extends DataBaseInfo
{
    /** FEffectDateDisplay: whether entry dates are days or months. */
    public DateTypeEnum getEffectDateDisplay()
    {
        return get("effectDateDisplay") == null ? null : DateTypeEnum.getEnum(getInt("effectDateDisplay"));
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F703");
    }
}
