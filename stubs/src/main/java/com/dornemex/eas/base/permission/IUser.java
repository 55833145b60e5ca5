// Host stand-in: the local interface of a User.
package com.dornemex.eas.base.permission;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IUser extends IDataBase
{
    UserInfo getUserInfo(IObjectPK pk) throws BOSException, EASBizException;
}
