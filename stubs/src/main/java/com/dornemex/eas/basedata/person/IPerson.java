// Host stand-in: the local interface of a Person.
package com.dornemex.eas.basedata.person;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;

public interface IPerson extends IDataBase
{
    PersonInfo getPersonInfo(IObjectPK pk) throws BOSException, EASBizException;
    PersonInfo getPersonInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    PersonCollection getPersonCollection(String oql) throws BOSException;
}
