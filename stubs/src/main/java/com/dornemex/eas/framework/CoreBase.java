// Host stand-in: the local class of every stored business object; each call goes to its controller bean.
package com.dornemex.eas.framework;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;

public abstract class CoreBase extends AbstractBizCtrl implements ICoreBase
{
    public CoreBase()
    {
        super();
    }
    public CoreBase(Context ctx)
    {
        super(ctx);
    }
    private CoreBaseController getController() throws BOSException
    {
        return (CoreBaseController) getBizController();
    }
    public CoreBaseInfo getValue(IObjectPK pk) throws BOSException, EASBizException
    {
        return getController().getValue(getContext(), pk);
    }
    public CoreBaseInfo getValue(String oql) throws BOSException, EASBizException
    {
        return getController().getValue(getContext(), oql);
    }
    public CoreBaseCollection getCollection(String oql) throws BOSException
    {
        return getController().getCollection(getContext(), oql);
    }
    public IObjectPK addnew(IObjectValue model) throws BOSException, EASBizException
    {
        return getController().addnew(getContext(), model);
    }
    public void update(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        getController().update(getContext(), pk, model);
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        getController().delete(getContext(), pk);
    }
    public void delete(String oql) throws BOSException, EASBizException
    {
        getController().delete(getContext(), oql);
    }
    public IObjectPK save(IObjectValue model) throws BOSException, EASBizException
    {
        return getController().save(getContext(), model);
    }
    public IObjectPK submit(IObjectValue model) throws BOSException, EASBizException
    {
        return getController().submit(getContext(), model);
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        return getController().exists(getContext(), filter);
    }
    public IObjectPK[] addnewBatchData(CoreBaseCollection models) throws BOSException, EASBizException
    {
        return getController().addnewBatchData(getContext(), models);
    }
    public void updateBatchData(CoreBaseCollection models) throws BOSException, EASBizException
    {
        getController().updateBatchData(getContext(), models);
    }
    public void update(CoreBaseCollection models) throws BOSException, EASBizException
    {
        getController().updateBatchData(getContext(), models);
    }
    public void deleteBatchData(IObjectPK[] pks) throws BOSException, EASBizException
    {
        getController().deleteBatchData(getContext(), pks);
    }
}
