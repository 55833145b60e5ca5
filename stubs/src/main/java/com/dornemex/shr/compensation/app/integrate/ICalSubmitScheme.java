// Host stand-in: the local interface of a submission scheme.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.framework.IDataBase;

public interface ICalSubmitScheme extends IDataBase
{
    CalSubmitSchemeCollection getCalSubmitSchemeCollection(String oql) throws BOSException;
}
