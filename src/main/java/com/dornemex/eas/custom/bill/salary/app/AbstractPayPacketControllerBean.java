/*
 * Serves server-side reads of pay packet bills, and wraps each typed read in a service context so
 * registered before and after hooks can observe, skip or replace it. Each public typed getter
 * builds a ServiceContext keyed by its own MetaDataPK, with the call arguments in order. It then
 * runs invokeServiceBefore, calls the matching protected _getCollection or _getValue unless the
 * context reports a break, and runs invokeServiceAfter. It returns whatever value the context
 * holds at that point. The protected underscore methods only delegate to
 * CoreBillBaseControllerBean, so a subclass changes fetching by overriding them. The base-type
 * collection getters reuse the typed getters and cast the result, so they pass through the same
 * hooks.
 */
package com.dornemex.eas.custom.bill.salary.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bill.salary.PayPacketCollection;
import com.dornemex.eas.custom.bill.salary.PayPacketInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;

public abstract class AbstractPayPacketControllerBean extends CoreBillBaseControllerBean implements PayPacketController
{
    protected AbstractPayPacketControllerBean()
    {
    }

    /**
     * Fixed type code that ties this controller to its entity; a new BOSObjectType is built on
     * every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2676510E");
    }

    /**
     * Loads pay packets with no view or query. The method returns the value stored in the context
     * after invokeServiceAfter, not the local retValue, so an after hook can replace the result. A
     * stored value of any other type makes the cast throw ClassCastException.
     */
    public PayPacketCollection getPayPacketCollection(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3db09957-de7f-4586-9d87-1e4c4c64e433"), new Object[]{ ctx });
            invokeServiceBefore(svcCtx);
            // When a before hook requests a break, the framework read is skipped and this method
            // does not set the context's return value.
            if(!svcCtx.invokeBreak()) {
                PayPacketCollection retValue = (PayPacketCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs whether or not a break happened, so after hooks see every call that got past
            // invokeServiceBefore.
            invokeServiceAfter(svcCtx);
            return (PayPacketCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            // Runs on both normal return and exception, so the service state is cleaned up
            // whichever way the call ends.
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the unfiltered read; it passes svcCtx through so the base class works
     * with the current call's context.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Same hook sequence as the unfiltered getter, with the caller's EntityViewInfo placed in the
     * context arguments and also handed to the read.
     */
    public PayPacketCollection getPayPacketCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("370e87c1-bd2f-4030-9ea3-2cd1a87537b0"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PayPacketCollection retValue = (PayPacketCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PayPacketCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Variant driven by an OQL string, which goes unchanged into both the context arguments and
     * the base read.
     */
    public PayPacketCollection getPayPacketCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b4273ff4-7886-4513-afa7-6ce7fe9f85bc"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PayPacketCollection retValue = (PayPacketCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PayPacketCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Loads one pay packet by primary key. Unlike the collection getters, this one also declares
     * EASBizException, which, like BOSException, propagates unchanged after cleanup has run.
     */
    public PayPacketInfo getPayPacketInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8997a712-46cc-4704-9f09-ceff360a9baa"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // _getValue receives no svcCtx, unlike _getCollection, so value overrides get no
                // service context through a parameter.
                PayPacketInfo retValue = (PayPacketInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PayPacketInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same single-object read, with a SelectorItemCollection passed to the base read along with
     * the key.
     */
    public PayPacketInfo getPayPacketInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b02c099d-c070-4617-a6a9-6901860364c5"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PayPacketInfo retValue = (PayPacketInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PayPacketInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Single-object read matched by an OQL string instead of a key; the same hook, break and
     * cleanup rules apply.
     */
    public PayPacketInfo getPayPacketInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4f4914db-f075-4acd-a356-b953c73ac0d9"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PayPacketInfo retValue = (PayPacketInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PayPacketInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Reports the bill's main business organization as the value of its adminOrgUnit property. It
     * returns null when that property is absent or holds anything other than an OrgUnitInfo, so
     * callers must handle null.
     */
    protected OrgUnitInfo getMainBizOrgUnit(Context ctx, CoreBillBaseInfo model)
    {
        Object obj = model.get("adminOrgUnit");
        if(obj != null && (obj instanceof OrgUnitInfo))
            return (OrgUnitInfo)obj;
        else
            return null;
    }

    /**
     * The CoreBillBaseCollection getters let generic bill code read pay packets. Each calls the
     * matching typed getter, so the hooks and cleanup run exactly once, and then casts the
     * collection to the base type.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillBaseCollection)getPayPacketCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillBaseCollection)getPayPacketCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillBaseCollection)getPayPacketCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Same delegation as above, with the result exposed as an ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getPayPacketCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getPayPacketCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getPayPacketCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same delegation, with the result exposed as a CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getPayPacketCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getPayPacketCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getPayPacketCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
