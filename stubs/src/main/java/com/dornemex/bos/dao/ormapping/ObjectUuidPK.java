// Host stand-in: a primary key holding an object id.
package com.dornemex.bos.dao.ormapping;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;

public class ObjectUuidPK implements IObjectPK
{
    private final String id;

    public ObjectUuidPK(String id)
    {
        this.id = id;
    }
    public ObjectUuidPK(BOSUuid id)
    {
        this(id.toString());
    }
    public boolean equals(Object o)
    {
        return o instanceof IObjectPK && o.toString().equals(id);
    }
    public int hashCode()
    {
        return id.hashCode();
    }
    public String toString()
    {
        return id;
    }
}
