// Host stand-in: the values of an administrative org unit.
package com.dornemex.eas.basedata.org;

import com.dornemex.bos.util.BOSObjectType;

public class AdminOrgUnitInfo extends OrgUnitInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F004");
    }
}
