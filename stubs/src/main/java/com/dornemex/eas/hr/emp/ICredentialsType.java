// Host stand-in: the local interface of a credentials type (ID card, passport...).
package com.dornemex.eas.hr.emp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ICredentialsType extends IDataBase
{
    CredentialsTypeInfo getCredentialsTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
}
