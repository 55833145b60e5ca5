// Host stand-in: the values of a control unit.
package com.dornemex.eas.basedata.org;

import com.dornemex.bos.util.BOSObjectType;

public class CtrlUnitInfo extends OrgUnitInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F005");
    }
}
