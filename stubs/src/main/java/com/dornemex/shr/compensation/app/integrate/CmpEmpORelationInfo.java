// Host stand-in: the values of a pay relation (T_HR_SCmpEmpORelation), only loaded as an entry's property.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class CmpEmpORelationInfo extends CoreBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F706");
    }
}
