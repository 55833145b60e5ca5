// Host stand-in: a list of FluctuationBizBillEntryInfo values.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class FluctuationBizBillEntryCollection extends AbstractObjectCollection
{
    public FluctuationBizBillEntryCollection()
    {
        super(FluctuationBizBillEntryInfo.class);
    }
    public FluctuationBizBillEntryInfo get(int index)
    {
        return (FluctuationBizBillEntryInfo) getObject(index);
    }
}
