// Host stand-in: a list of CoreBillEntryBaseInfo values.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CoreBillEntryBaseCollection extends AbstractObjectCollection
{
    public CoreBillEntryBaseCollection()
    {
        super(CoreBillEntryBaseInfo.class);
    }
}
