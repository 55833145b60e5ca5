// Host stand-in: a list of SHRBaseItemInfo values.
package com.dornemex.shr.base.syssetting;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SHRBaseItemCollection extends AbstractObjectCollection
{
    public SHRBaseItemCollection()
    {
        super(SHRBaseItemInfo.class);
    }
}
