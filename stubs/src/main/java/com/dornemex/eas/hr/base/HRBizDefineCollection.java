// Host stand-in: a list of HRBizDefineInfo values.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class HRBizDefineCollection extends AbstractObjectCollection
{
    public HRBizDefineCollection()
    {
        super(HRBizDefineInfo.class);
    }
    public HRBizDefineInfo get(int index)
    {
        return (HRBizDefineInfo) getObject(index);
    }
}
