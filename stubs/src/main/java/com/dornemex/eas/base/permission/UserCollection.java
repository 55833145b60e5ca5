// Host stand-in: a list of UserInfo values.
package com.dornemex.eas.base.permission;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class UserCollection extends AbstractObjectCollection
{
    public UserCollection()
    {
        super(UserInfo.class);
    }
    public UserInfo get(int index)
    {
        return (UserInfo) getObject(index);
    }
}
