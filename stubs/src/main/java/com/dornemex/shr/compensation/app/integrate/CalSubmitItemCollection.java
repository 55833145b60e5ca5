// Host stand-in: a list of CalSubmitItemInfo values.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CalSubmitItemCollection extends AbstractObjectCollection
{
    public CalSubmitItemCollection()
    {
        super(CalSubmitItemInfo.class);
    }
    public CalSubmitItemInfo get(int index)
    {
        return (CalSubmitItemInfo) getObject(index);
    }
}
