// Host stand-in: the controller of every stored business object.
package com.dornemex.eas.framework.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;

public interface CoreBaseController extends BizController
{
    CoreBaseInfo getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    CoreBaseInfo getValue(Context ctx, String oql) throws BOSException, EASBizException;
    CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException;
    IObjectPK addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException;
    void update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    void delete(Context ctx, String oql) throws BOSException, EASBizException;
    IObjectPK save(Context ctx, IObjectValue model) throws BOSException, EASBizException;
    IObjectPK submit(Context ctx, IObjectValue model) throws BOSException, EASBizException;
    boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException;
    IObjectPK[] addnewBatchData(Context ctx, CoreBaseCollection models) throws BOSException, EASBizException;
    void updateBatchData(Context ctx, CoreBaseCollection models) throws BOSException, EASBizException;
    void deleteBatchData(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException;
}
