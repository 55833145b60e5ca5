// Host stand-in: a primary key given as a plain string.
package com.dornemex.bos.dao.ormapping;

public class ObjectStringPK extends ObjectUuidPK
{
    public ObjectStringPK(String id)
    {
        super(id);
    }
}
