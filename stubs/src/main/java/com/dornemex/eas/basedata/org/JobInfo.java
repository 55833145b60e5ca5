// Host stand-in: the values of a job (a position's job).
package com.dornemex.eas.basedata.org;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class JobInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F413");
    }
}
