// Host stand-in: the local interface of an HR business definition.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.framework.IDataBase;

public interface IHRBizDefine extends IDataBase
{
    HRBizDefineCollection getHRBizDefineCollection(String oql) throws BOSException;
}
