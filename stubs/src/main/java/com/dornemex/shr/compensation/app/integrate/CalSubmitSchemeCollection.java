// Host stand-in: a list of CalSubmitSchemeInfo values.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CalSubmitSchemeCollection extends AbstractObjectCollection
{
    public CalSubmitSchemeCollection()
    {
        super(CalSubmitSchemeInfo.class);
    }
    public CalSubmitSchemeInfo get(int index)
    {
        return (CalSubmitSchemeInfo) getObject(index);
    }
}
