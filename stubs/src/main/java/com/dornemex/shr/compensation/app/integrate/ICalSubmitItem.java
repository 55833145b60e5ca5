// Host stand-in: the local interface of a CalSubmitItem.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.framework.IDataBase;

public interface ICalSubmitItem extends IDataBase
{
    CalSubmitItemCollection getCalSubmitItemCollection(String oql) throws BOSException;
}
