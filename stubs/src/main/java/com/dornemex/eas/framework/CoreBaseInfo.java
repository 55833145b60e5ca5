// Host stand-in: the values of a business object with an id and its creator.
package com.dornemex.eas.framework;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;

public abstract class CoreBaseInfo extends ObjectBaseInfo
{
    public CoreBaseInfo()
    {
    }
    /** The generated value classes name their key property; the stand-in's key is always id. */
    protected CoreBaseInfo(String pkField)
    {
    }
    public BOSUuid getId()
    {
        return (BOSUuid) get("id");
    }
    public void setId(BOSUuid id)
    {
        put("id", id);
    }
    public UserInfo getCreator()
    {
        return (UserInfo) get("creator");
    }
    public void setCreator(UserInfo creator)
    {
        put("creator", creator);
    }
}
