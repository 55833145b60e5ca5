// Host stand-in: the values of an employee's position and org relation (T_HR_EmpOrgRelation).
package com.dornemex.eas.hr.base;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;
import java.util.Date;

public class EmpPosOrgRelationInfo extends CoreBaseInfo
{
    public void setLEFFDT(Date date)
    {
        setDate("LEFFDT", date);
    }
    public void setEndDateTime(Date date)
    {
        setDate("endDateTime", date);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F40A");
    }
}
