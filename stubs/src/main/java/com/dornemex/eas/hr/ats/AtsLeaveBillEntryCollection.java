// Host stand-in: a list of AtsLeaveBillEntryInfo values.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AtsLeaveBillEntryCollection extends AbstractObjectCollection
{
    public AtsLeaveBillEntryCollection()
    {
        super(AtsLeaveBillEntryInfo.class);
    }
    public AtsLeaveBillEntryInfo get(int index)
    {
        return (AtsLeaveBillEntryInfo) getObject(index);
    }
}
