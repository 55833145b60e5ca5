// Host stand-in: the local interface of a SubmitElement.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.framework.IDataBase;

public interface ISubmitElement extends IDataBase
{
    SubmitElementCollection getSubmitElementCollection(String oql) throws BOSException;
}
