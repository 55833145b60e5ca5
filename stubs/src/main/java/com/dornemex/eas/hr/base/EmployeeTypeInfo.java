// Host stand-in: the values of an employee type.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class EmployeeTypeInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F40C");
    }
}
