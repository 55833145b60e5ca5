// Host stand-in: a list of ResignBizBillEntryInfo values.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ResignBizBillEntryCollection extends AbstractObjectCollection
{
    public ResignBizBillEntryCollection()
    {
        super(ResignBizBillEntryInfo.class);
    }
    public ResignBizBillEntryInfo get(int index)
    {
        return (ResignBizBillEntryInfo) getObject(index);
    }
}
