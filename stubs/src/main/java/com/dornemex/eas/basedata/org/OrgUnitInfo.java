// Host stand-in: the values of an organisation unit.
package com.dornemex.eas.basedata.org;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class OrgUnitInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F003");
    }
}
