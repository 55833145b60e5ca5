/*
 * Serves wages chromatography bills on the server by wrapping each data read in a service-context
 * pipeline. Every public wages getter builds a ServiceContext from a fixed MetaDataPK and its
 * arguments, then runs invokeServiceBefore. Unless the context signals a break, it calls a
 * protected _getCollection or _getValue hook, then runs invokeServiceAfter and returns whatever
 * result the context holds. The protected hooks only delegate to HRBillBaseControllerBean, so a
 * subclass can change how data is loaded while keeping the wrapping. The ancestor-typed collection
 * getters reuse the wages getters and cast the result, so they pass through the same pipeline.
 */
package com.dornemex.eas.custom.salarytemplate.app;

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
import com.dornemex.eas.custom.salarytemplate.WagesChromatographyCollection;
import com.dornemex.eas.custom.salarytemplate.WagesChromatographyInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.hr.base.HRBillBaseCollection;
import com.dornemex.eas.hr.base.app.HRBillBaseControllerBean;

public abstract class AbstractWagesChromatographyControllerBean extends HRBillBaseControllerBean implements WagesChromatographyController
{
    protected AbstractWagesChromatographyControllerBean()
    {
    }

    /**
     * Returns the same type key string that WagesChromatographyFactory passes to BOSObjectFactory,
     * tying this controller to that business object type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("24DEF3A8");
    }

    /**
     * Reads all bills; the pattern here (before, optional hook call, after, cleanup) is repeated
     * by every wages getter below.
     */
    public WagesChromatographyCollection getWagesChromatographyCollection(Context ctx) throws BOSException
    {
        try {
            // The MetaDataPK selects which service method is being invoked, and the argument array
            // is stored so before/after handlers can see the call's inputs.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a39931a2-ea62-4552-a053-5acfbb49867f"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            // If a before handler requested a break, the hook is skipped and the method returns
            // whatever value is already on the context, which may be none.
            if (!svcCtx.invokeBreak())
            {
                WagesChromatographyCollection retValue = (WagesChromatographyCollection)_getCollection(
                    ctx, svcCtx);
                // The result is parked on the context, not returned directly, so
                // invokeServiceAfter can inspect or replace it before the caller gets it.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reads the return value back from the context, so a value swapped in by an after
            // handler is what the caller sees.
            return (WagesChromatographyCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // BOSException is rethrown unchanged; any other exception also propagates, and the
            // finally block runs in every case.
            throw ex;
        } finally {
            // Clears per-call service state even when a handler or the hook throws, so nothing
            // carries over to the next call.
            super.cleanUpServiceState();
        }
    }

    /**
     * Hook for loading the unfiltered collection; override it to change the data access without
     * losing the service wrapping.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx,svcCtx);
    }

    /**
     * Same pipeline, filtered and shaped by an EntityViewInfo; the view is included in the context
     * arguments.
     */
    public WagesChromatographyCollection getWagesChromatographyCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a587775c-6893-424e-b262-83de8f8776da"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                WagesChromatographyCollection retValue = (WagesChromatographyCollection)_getCollection(
                    ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WagesChromatographyCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * View-based hook, delegating to the HR bill base controller.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx,svcCtx,view);
    }

    /**
     * Same pipeline driven by an OQL query string instead of a view.
     */
    public WagesChromatographyCollection getWagesChromatographyCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("67caf3a9-e8fe-421c-8f36-4fd92ea6ac10"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                WagesChromatographyCollection retValue = (WagesChromatographyCollection)_getCollection(
                    ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WagesChromatographyCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * OQL hook, delegating to the base controller.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx,svcCtx,oql);
    }

    /**
     * Loads one bill by primary key; unlike the collection getters it also lets EASBizException
     * through.
     */
    public WagesChromatographyInfo getWagesChromatographyInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("98d9c191-2623-4b87-9467-a478d6124e51"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                // The cast assumes the base _getValue yields a WagesChromatographyInfo for this
                // controller's BOS type.
                WagesChromatographyInfo retValue = (WagesChromatographyInfo)_getValue(
                    ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WagesChromatographyInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Single-object hook for a primary key lookup.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx,pk);
    }

    /**
     * Primary-key lookup limited to the fields named by the selector.
     */
    public WagesChromatographyInfo getWagesChromatographyInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ce590a28-cd0a-4320-b282-5a1a61bc00a4"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                WagesChromatographyInfo retValue = (WagesChromatographyInfo)_getValue(
                    ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WagesChromatographyInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Selector-based hook, delegating to the base controller.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx,pk,selector);
    }

    /**
     * Loads one bill matched by an OQL string.
     */
    public WagesChromatographyInfo getWagesChromatographyInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ab543e60-d713-44fb-8981-169475bc9249"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                WagesChromatographyInfo retValue = (WagesChromatographyInfo)_getValue(
                    ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (WagesChromatographyInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * OQL single-object hook, delegating to the base controller.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx,oql);
    }

    /**
     * Satisfies the inherited HR bill API by running the wages getter, with its full service
     * pipeline, and casting the collection via cast().
     */
    public HRBillBaseCollection getHRBillBaseCollection(Context ctx) throws BOSException
    {
        return (HRBillBaseCollection)getWagesChromatographyCollection(ctx).cast(HRBillBaseCollection.class);
    }

    public HRBillBaseCollection getHRBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (HRBillBaseCollection)getWagesChromatographyCollection(ctx,view).cast(HRBillBaseCollection.class);
    }

    public HRBillBaseCollection getHRBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (HRBillBaseCollection)getWagesChromatographyCollection(ctx,oql).cast(HRBillBaseCollection.class);
    }

    /**
     * Same reuse for the core bill collection type.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getWagesChromatographyCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getWagesChromatographyCollection(ctx,view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getWagesChromatographyCollection(ctx,oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Same reuse for the object base collection type.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getWagesChromatographyCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getWagesChromatographyCollection(ctx,view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getWagesChromatographyCollection(ctx,oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same reuse for the core base collection type; view and OQL overloads below follow the same
     * route.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getWagesChromatographyCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getWagesChromatographyCollection(ctx,view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getWagesChromatographyCollection(ctx,oql).cast(CoreBaseCollection.class);
    }
}
