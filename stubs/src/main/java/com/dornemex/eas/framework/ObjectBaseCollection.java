// Host stand-in: a list of ObjectBaseInfo values.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ObjectBaseCollection extends AbstractObjectCollection
{
    public ObjectBaseCollection()
    {
        super(ObjectBaseInfo.class);
    }
}
