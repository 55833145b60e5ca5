// Host stand-in: the values of a holiday policy (the rules a kind of leave is taken under).
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class HolidayPolicyInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F103");
    }
}
