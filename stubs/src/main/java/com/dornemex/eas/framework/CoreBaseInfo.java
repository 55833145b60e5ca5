// Host stand-in: the values of a business object with an id.
package com.dornemex.eas.framework;

import com.dornemex.bos.util.BOSUuid;

public abstract class CoreBaseInfo extends ObjectBaseInfo
{
    public CoreBaseInfo()
    {
        this("id");
    }
    protected CoreBaseInfo(String pkField)
    {
        super(pkField);
    }
    public BOSUuid getId()
    {
        return (BOSUuid) get("id");
    }
    public void setId(BOSUuid id)
    {
        put("id", id);
    }
}
