// Host stand-in: the values of a credentials type (ID card, passport...).
package com.dornemex.eas.hr.emp;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class CredentialsTypeInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F410");
    }
}
