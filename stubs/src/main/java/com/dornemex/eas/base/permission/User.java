// Host stand-in: the local class of a User; reads go through the entity store.
package com.dornemex.eas.base.permission;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;

public class User extends DataBase implements IUser
{
    public User(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F002");
    }
    public UserInfo getUserInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (UserInfo) getValue(pk);
    }
}
