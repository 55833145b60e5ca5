// Host stand-in: the values of a job grade.
package com.dornemex.eas.hr.org;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class JobGradeInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F412");
    }
}
