// Host stand-in: the values of an affair action reason.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AffairActionReasonInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F40E");
    }
}
