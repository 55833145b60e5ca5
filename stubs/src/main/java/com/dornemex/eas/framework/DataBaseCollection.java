// Host stand-in: a list of DataBaseInfo values.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataBaseCollection extends AbstractObjectCollection
{
    public DataBaseCollection()
    {
        super(DataBaseInfo.class);
    }
}
