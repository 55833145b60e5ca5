// Host stand-in: the values of a salary calculation scheme (T_HR_SCmpCalScheme) with the period it calculates.
package com.dornemex.shr.compensation;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class CalSchemeInfo extends DataBaseInfo
{
    public int getPeriodYear()
    {
        return getInt("periodYear");
    }
    public int getPeriodMonth()
    {
        return getInt("periodMonth");
    }
    /** Which calculation of the period this is (1, 2...). */
    public int getCalTime()
    {
        return getInt("calTime");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F708");
    }
}
