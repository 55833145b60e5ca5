// Host stand-in: a list of VariationReasonInfo values.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class VariationReasonCollection extends AbstractObjectCollection
{
    public VariationReasonCollection()
    {
        super(VariationReasonInfo.class);
    }
    public VariationReasonInfo get(int index)
    {
        return (VariationReasonInfo) getObject(index);
    }
}
