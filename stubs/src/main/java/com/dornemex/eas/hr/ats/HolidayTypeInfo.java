// Host stand-in: the values of a holiday type (annual, sick... leave), known by its number.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class HolidayTypeInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F302");
    }
}
