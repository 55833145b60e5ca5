// Host stand-in: a list of PositionInfo values.
package com.dornemex.eas.basedata.org;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PositionCollection extends AbstractObjectCollection
{
    public PositionCollection()
    {
        super(PositionInfo.class);
    }
    public PositionInfo get(int index)
    {
        return (PositionInfo) getObject(index);
    }
}
