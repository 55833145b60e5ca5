// Host stand-in: a list of BatchSubmitShemeBillInfo values.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BatchSubmitShemeBillCollection extends AbstractObjectCollection
{
    public BatchSubmitShemeBillCollection()
    {
        super(BatchSubmitShemeBillInfo.class);
    }
    public BatchSubmitShemeBillInfo get(int index)
    {
        return (BatchSubmitShemeBillInfo) getObject(index);
    }
}
