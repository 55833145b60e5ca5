/*
 * Server-side Param controller that wraps each read in the platform's service steps. Every public
 * getParamInfo and getParamCollection overload builds a ServiceContext from its own metadata id
 * and its arguments, runs the before step, performs the real read through a protected _getValue or
 * _getCollection hook unless the context reports a break, runs the after step, and returns
 * whatever the context holds as its return value. Service state cleanup runs in finally on every
 * exit. The base-type collection getters call the matching getParamCollection, so they pass
 * through the same steps before being cast.
 */
package com.dornemex.eas.custom.bd.param.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bd.param.ParamCollection;
import com.dornemex.eas.custom.bd.param.ParamInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.shr.base.syssetting.SHRBaseItemCollection;
import com.dornemex.shr.base.syssetting.app.SHRBaseItemControllerBean;

public abstract class AbstractParamControllerBean extends SHRBaseItemControllerBean implements ParamController
{
    protected AbstractParamControllerBean()
    {
    }
    /**
     * Same type key as Param.getType and ParamFactory; keep all three equal when changing it.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1C90B28B");
    }
    public ParamInfo getParamInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array holds ctx then pk, in parameter order; each overload uses a
            // different metadata id.
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("ac1d7b1d-bde8-455d-9d32-bc51e1ee1898"),new java.lang.Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak() is true the read is skipped and the caller gets whatever the
            // context already holds after the before step.
            if(!svcCtx.invokeBreak()) {
                ParamInfo retValue = (ParamInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // The after step runs whether or not the read ran, and the method returns the
            // context's value rather than retValue, so anything the after step sets there is what
            // the caller receives.
            invokeServiceAfter(svcCtx);
            return (ParamInfo)svcCtx.getMethodReturnValue();
        } 
        catch (BOSException ex) {
            // Platform exceptions are rethrown unchanged; the try mainly exists for the finally
            // below.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success, on break and on every exception path alike.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the plain key read; it only delegates to the base bean, and a subclass can override
     * it to change the read while keeping the service steps around it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Same steps as the key read, with the selector added to the argument array and passed on to
     * the read.
     */
    public ParamInfo getParamInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("bc87a4e8-a40a-41e4-b2fc-3d7b6af6023a"),new java.lang.Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                ParamInfo retValue = (ParamInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ParamInfo)svcCtx.getMethodReturnValue();
        } 
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    /**
     * Same steps, reading a single record matched by an OQL string instead of a key.
     */
    public ParamInfo getParamInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("9d770d6b-b94c-4fd0-9ca8-138722bdaca2"),new java.lang.Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                ParamInfo retValue = (ParamInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ParamInfo)svcCtx.getMethodReturnValue();
        } 
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the OQL read; it delegates to the base bean.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * Collection reads declare only BOSException, so there is one catch; the service context
     * itself is passed to _getCollection, unlike the single-record reads.
     */
    public ParamCollection getParamCollection(Context ctx) throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("ec5f993d-46f1-4e26-ae56-465c0c075bd7"),new java.lang.Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                ParamCollection retValue = (ParamCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ParamCollection)svcCtx.getMethodReturnValue();
        } 
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for reading every record; a subclass override changes what all the collection getters
     * without a filter return.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * Same steps as the unfiltered read, with the view added to the arguments and passed to the
     * read.
     */
    public ParamCollection getParamCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("db91aad9-a32c-4b7a-a5e6-87a40674b5af"),new java.lang.Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                ParamCollection retValue = (ParamCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ParamCollection)svcCtx.getMethodReturnValue();
        } 
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    /**
     * Same steps, with records filtered by an OQL string.
     */
    public ParamCollection getParamCollection(Context ctx, String oql) throws BOSException
    {
        try {
            com.dornemex.bos.service.ServiceContext svcCtx = createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("15bd8ffe-a6a0-407e-89f0-8f7e46d9dbd4"),new java.lang.Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                ParamCollection retValue = (ParamCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ParamCollection)svcCtx.getMethodReturnValue();
        } 
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }
    /**
     * Base-type views reuse the Param reads and then cast the result; for example,
     * getCoreBaseCollection(ctx, oql) runs getParamCollection(ctx, oql) with its before and after
     * steps, then casts to CoreBaseCollection.
     */
    public SHRBaseItemCollection getSHRBaseItemCollection(Context ctx) throws BOSException
    {
        return ((SHRBaseItemCollection)(getParamCollection(ctx).cast(SHRBaseItemCollection.class)));
    }
    public SHRBaseItemCollection getSHRBaseItemCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return ((SHRBaseItemCollection)(getParamCollection(ctx, view).cast(SHRBaseItemCollection.class)));
    }
    public SHRBaseItemCollection getSHRBaseItemCollection(Context ctx, String oql) throws BOSException
    {
        return ((SHRBaseItemCollection)(getParamCollection(ctx, oql).cast(SHRBaseItemCollection.class)));
    }
    /**
     * Same pattern for the DataBaseCollection view.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return ((DataBaseCollection)(getParamCollection(ctx).cast(DataBaseCollection.class)));
    }
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return ((DataBaseCollection)(getParamCollection(ctx, view).cast(DataBaseCollection.class)));
    }
    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return ((DataBaseCollection)(getParamCollection(ctx, oql).cast(DataBaseCollection.class)));
    }
    /**
     * Same pattern for the ObjectBaseCollection view.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return ((ObjectBaseCollection)(getParamCollection(ctx).cast(ObjectBaseCollection.class)));
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return ((ObjectBaseCollection)(getParamCollection(ctx, view).cast(ObjectBaseCollection.class)));
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return ((ObjectBaseCollection)(getParamCollection(ctx, oql).cast(ObjectBaseCollection.class)));
    }
    /**
     * Same pattern for the CoreBaseCollection view.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return ((CoreBaseCollection)(getParamCollection(ctx).cast(CoreBaseCollection.class)));
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return ((CoreBaseCollection)(getParamCollection(ctx, view).cast(CoreBaseCollection.class)));
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return ((CoreBaseCollection)(getParamCollection(ctx, oql).cast(CoreBaseCollection.class)));
    }
}
