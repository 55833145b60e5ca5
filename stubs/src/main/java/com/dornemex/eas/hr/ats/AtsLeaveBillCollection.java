// Host stand-in: a list of AtsLeaveBillInfo values.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AtsLeaveBillCollection extends AbstractObjectCollection
{
    public AtsLeaveBillCollection()
    {
        super(AtsLeaveBillInfo.class);
    }
    public AtsLeaveBillInfo get(int index)
    {
        return (AtsLeaveBillInfo) getObject(index);
    }
}
