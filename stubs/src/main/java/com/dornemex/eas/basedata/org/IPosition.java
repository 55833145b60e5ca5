// Host stand-in: the local interface of a Position.
package com.dornemex.eas.basedata.org;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IPosition extends IDataBase
{
    PositionInfo getPositionInfo(IObjectPK pk) throws BOSException, EASBizException;
}
