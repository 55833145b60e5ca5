// Host stand-in: a list of SubmitElementInfo values.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SubmitElementCollection extends AbstractObjectCollection
{
    public SubmitElementCollection()
    {
        super(SubmitElementInfo.class);
    }
    public SubmitElementInfo get(int index)
    {
        return (SubmitElementInfo) getObject(index);
    }
}
