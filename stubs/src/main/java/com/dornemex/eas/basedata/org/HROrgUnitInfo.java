// Host stand-in: the values of an HR org unit.
package com.dornemex.eas.basedata.org;

import com.dornemex.bos.util.BOSObjectType;

public class HROrgUnitInfo extends OrgUnitInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F006");
    }
}
