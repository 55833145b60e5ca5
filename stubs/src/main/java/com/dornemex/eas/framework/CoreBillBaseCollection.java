// Host stand-in: a list of CoreBillBaseInfo values.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CoreBillBaseCollection extends AbstractObjectCollection
{
    public CoreBillBaseCollection()
    {
        super(CoreBillBaseInfo.class);
    }
}
