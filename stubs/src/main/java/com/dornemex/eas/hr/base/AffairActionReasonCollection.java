// Host stand-in: a list of AffairActionReasonInfo values.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AffairActionReasonCollection extends AbstractObjectCollection
{
    public AffairActionReasonCollection()
    {
        super(AffairActionReasonInfo.class);
    }
    public AffairActionReasonInfo get(int index)
    {
        return (AffairActionReasonInfo) getObject(index);
    }
}
