// Host stand-in: a list of BatchSubmitShemeBillEntryInfo values.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BatchSubmitShemeBillEntryCollection extends AbstractObjectCollection
{
    public BatchSubmitShemeBillEntryCollection()
    {
        super(BatchSubmitShemeBillEntryInfo.class);
    }
    public BatchSubmitShemeBillEntryInfo get(int index)
    {
        return (BatchSubmitShemeBillEntryInfo) getObject(index);
    }
    public boolean add(BatchSubmitShemeBillEntryInfo item)
    {
        return addObject(item);
    }
}
