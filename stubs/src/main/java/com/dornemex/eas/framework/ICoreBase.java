// Host stand-in: the local interface of every stored business object: reads and writes through its controller.
package com.dornemex.eas.framework;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;

public interface ICoreBase extends IBizCtrl
{
    CoreBaseInfo getValue(IObjectPK pk) throws BOSException, EASBizException;
    CoreBaseInfo getValue(String oql) throws BOSException, EASBizException;
    CoreBaseCollection getCollection(String oql) throws BOSException;
    IObjectPK addnew(IObjectValue model) throws BOSException, EASBizException;
    void update(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    void delete(IObjectPK pk) throws BOSException, EASBizException;
    void delete(String oql) throws BOSException, EASBizException;
    IObjectPK save(IObjectValue model) throws BOSException, EASBizException;
    IObjectPK submit(IObjectValue model) throws BOSException, EASBizException;
    boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    IObjectPK[] addnewBatchData(CoreBaseCollection models) throws BOSException, EASBizException;
    void updateBatchData(CoreBaseCollection models) throws BOSException, EASBizException;
    void update(CoreBaseCollection models) throws BOSException, EASBizException;
    void deleteBatchData(IObjectPK[] pks) throws BOSException, EASBizException;
}
