// Host stand-in: a list of CoreBaseInfo values.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CoreBaseCollection extends AbstractObjectCollection
{
    public CoreBaseCollection()
    {
        super(CoreBaseInfo.class);
    }
    public boolean add(CoreBaseInfo item)
    {
        return addObject(item);
    }
    public CoreBaseInfo get(int index)
    {
        return (CoreBaseInfo) getObject(index);
    }
}
