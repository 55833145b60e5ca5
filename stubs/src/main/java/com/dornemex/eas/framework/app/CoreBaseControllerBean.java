// Host stand-in: the controller bean of every stored business object; it reads and writes the object's
// table through the stand-in's entity store. Subclasses override the protected _xxx hooks.
package com.dornemex.eas.framework.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.EntityStore;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;

public abstract class CoreBaseControllerBean extends AbstractBizControllerBean implements CoreBaseController
{
    protected EntityStore getStore(Context ctx) throws BOSException
    {
        return new EntityStore(ctx, getBOSType());
    }
    public CoreBaseInfo getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (CoreBaseInfo) _getValue(ctx, pk);
    }
    public CoreBaseInfo getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (CoreBaseInfo) _getValue(ctx, oql);
    }
    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection) getStore(ctx).list(oql).cast(CoreBaseCollection.class);
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return getStore(ctx).get(pk);
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return getStore(ctx).get(pk);
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return getStore(ctx).get(oql);
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return getStore(ctx).list((String) null);
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return getStore(ctx).list(view);
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return getStore(ctx).list(oql);
    }
    public IObjectPK addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return _addnew(ctx, model);
    }
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return getStore(ctx).insert(model);
    }
    public void update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        getStore(ctx).update(pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        getStore(ctx).delete(pk);
    }
    public void delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        getStore(ctx).delete(oql);
    }
    public IObjectPK save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return _save(ctx, model);
    }
    /** Adds a new object, or updates the stored one with the same id. */
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        EntityStore store = getStore(ctx);
        if (model.get("id") != null && store.exists(new ObjectUuidPK(model.get("id").toString()))) {
            IObjectPK pk = new ObjectUuidPK(model.get("id").toString());
            _update(ctx, pk, model);
            return pk;
        }
        return _addnew(ctx, model);
    }
    public IObjectPK submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return _submit(ctx, model);
    }
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return _save(ctx, model);
    }
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        return getStore(ctx).list(view).size() > 0;
    }
    public IObjectPK[] addnewBatchData(Context ctx, CoreBaseCollection models) throws BOSException, EASBizException
    {
        IObjectPK[] pks = new IObjectPK[models.size()];
        for (int i = 0; i < pks.length; i++) {
            pks[i] = _addnew(ctx, models.get(i));
        }
        return pks;
    }
    public void updateBatchData(Context ctx, CoreBaseCollection models) throws BOSException, EASBizException
    {
        for (int i = 0; i < models.size(); i++) {
            _update(ctx, new ObjectUuidPK(models.get(i).getId()), models.get(i));
        }
    }
    public void deleteBatchData(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException
    {
        for (IObjectPK pk : pks) {
            _delete(ctx, pk);
        }
    }
}
