// Host stand-in: the values of an employee's pay relation (T_HR_SCmpEmpORelation).
package com.dornemex.shr.compensation;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;
import java.util.Date;

public class CmpEmpORelationInfo extends CoreBaseInfo
{
    public void setLeffectDate(Date date)
    {
        setDate("leffectDate", date);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F40B");
    }
}
