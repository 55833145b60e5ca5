// Host stand-in: the host's system parameters.
package com.dornemex.eas.base.param;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;

public interface IParamControl
{
    /** The value of the parameter with that number (null when there is none); orgPK null asks for the global value. */
    String getParamValue(IObjectPK orgPK, String number) throws BOSException;
}
