// Host stand-in: the values of a User.
package com.dornemex.eas.base.permission;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class UserInfo extends DataBaseInfo
{
    public com.dornemex.eas.basedata.person.PersonInfo getPerson()
    {
        return (com.dornemex.eas.basedata.person.PersonInfo) get("person");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F002");
    }
}
