// Host stand-in: a list of PluralityDelBizBillEntryInfo values.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PluralityDelBizBillEntryCollection extends AbstractObjectCollection
{
    public PluralityDelBizBillEntryCollection()
    {
        super(PluralityDelBizBillEntryInfo.class);
    }
    public boolean add(PluralityDelBizBillEntryInfo item)
    {
        return addObject(item);
    }
    public PluralityDelBizBillEntryInfo get(int index)
    {
        return (PluralityDelBizBillEntryInfo) getObject(index);
    }
}
