/*
 * Serves server-side reads of pay packet entry lines, using the same hook pipeline as the bill
 * controller. Each typed getter builds a ServiceContext keyed by its own MetaDataPK and runs
 * invokeServiceBefore. Unless the context reports a break, it calls the protected read, then runs
 * invokeServiceAfter, returns the context's stored value and cleans up service state in finally.
 * The protected _getValue and _getCollection overrides only delegate to
 * CoreBillEntryBaseControllerBean; a subclass overrides them to change fetching. The base-type
 * collection getters route through the typed ones and cast the result, so generic entry code
 * triggers the same hooks.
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
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bill.salary.PayPacketEntryCollection;
import com.dornemex.eas.custom.bill.salary.PayPacketEntryInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;

public abstract class AbstractPayPacketEntryControllerBean extends CoreBillEntryBaseControllerBean implements PayPacketEntryController
{
    protected AbstractPayPacketEntryControllerBean()
    {
    }

    /**
     * Fixed type code tying this controller to the entry entity; it differs from the bill
     * controller's code, so the two are resolved separately.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C7B84004");
    }

    /**
     * Loads one entry by primary key. Both declared exception types propagate unchanged, and
     * cleanup runs first.
     */
    public PayPacketEntryInfo getPayPacketEntryInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("45f09004-5cce-45a3-8f15-bb18db90bf3f"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // On a break the read is skipped, and the returned value is whatever the context
            // already holds.
            if(!svcCtx.invokeBreak()) {
                PayPacketEntryInfo retValue = (PayPacketEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs even after a break; anything it stores as the return value is what the caller
            // receives, cast to PayPacketEntryInfo.
            invokeServiceAfter(svcCtx);
            return (PayPacketEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including exceptions thrown by hooks or by the read.
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the keyed read; it gets no svcCtx, unlike the collection reads below.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Keyed read that also passes a SelectorItemCollection, both into the context arguments and to
     * the base read.
     */
    public PayPacketEntryInfo getPayPacketEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1aa6cf35-cd9f-45ae-9947-dc5d3ece2a9c"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PayPacketEntryInfo retValue = (PayPacketEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PayPacketEntryInfo)svcCtx.getMethodReturnValue();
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
     * Single-entry read matched by an OQL string; the same break and cleanup rules as the keyed
     * read apply.
     */
    public PayPacketEntryInfo getPayPacketEntryInfo(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("23dce180-e364-445d-8de8-50085c71d50b"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PayPacketEntryInfo retValue = (PayPacketEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PayPacketEntryInfo)svcCtx.getMethodReturnValue();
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
     * Loads entries with no view or query. It declares only BOSException, so just that type is
     * rethrown here.
     */
    public PayPacketEntryCollection getPayPacketEntryCollection(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("585bfe2a-b690-4b16-a4d0-fc355cbf4ac9"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Passes svcCtx through, so collection overrides can consult the current call's
                // context.
                PayPacketEntryCollection retValue = (PayPacketEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PayPacketEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Variant that passes the caller's EntityViewInfo both into the context and to the read.
     */
    public PayPacketEntryCollection getPayPacketEntryCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("376b5fad-3e27-410e-847c-e95d3a29930a"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PayPacketEntryCollection retValue = (PayPacketEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PayPacketEntryCollection)svcCtx.getMethodReturnValue();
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
     * Variant driven by an OQL string, passed unchanged into the context and to the read.
     */
    public PayPacketEntryCollection getPayPacketEntryCollection(Context ctx, String oql)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("035f0153-7fd3-4a15-b8a7-73f49169502c"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PayPacketEntryCollection retValue = (PayPacketEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PayPacketEntryCollection)svcCtx.getMethodReturnValue();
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
     * The CoreBillEntryBaseCollection getters serve generic entry code. Each calls the matching
     * typed getter, so the hooks run once, and then casts the collection to the base type.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPayPacketEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPayPacketEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPayPacketEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same delegation, with the result exposed as a CoreBaseCollection for the most general
     * framework callers.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getPayPacketEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getPayPacketEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getPayPacketEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
