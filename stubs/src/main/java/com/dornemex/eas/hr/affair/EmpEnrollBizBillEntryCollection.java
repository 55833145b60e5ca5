// Host stand-in: a list of EmpEnrollBizBillEntryInfo values.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class EmpEnrollBizBillEntryCollection extends AbstractObjectCollection
{
    public EmpEnrollBizBillEntryCollection()
    {
        super(EmpEnrollBizBillEntryInfo.class);
    }
    public boolean add(EmpEnrollBizBillEntryInfo item)
    {
        return addObject(item);
    }
    public EmpEnrollBizBillEntryInfo get(int index)
    {
        return (EmpEnrollBizBillEntryInfo) getObject(index);
    }
}
