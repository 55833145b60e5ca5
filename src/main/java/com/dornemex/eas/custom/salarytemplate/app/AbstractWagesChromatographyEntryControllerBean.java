/*
 * Serves server-side reads of wage chromatography bill entries: single entries by primary key, by
 * key plus selector, or by OQL, and collections either whole, by EntityViewInfo or by OQL. Each
 * public reader runs the same sequence. It builds a ServiceContext from its own metadata key and
 * its arguments, then runs the before-hook. Unless the context reports a break, it calls the
 * matching protected _getValue or _getCollection hook and stores the result in the context. It
 * then runs the after-hook and returns the value held by the context. The base-collection getters
 * reuse the typed collection readers and cast their result.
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
import com.dornemex.eas.custom.salarytemplate.WagesChromatographyEntryCollection;
import com.dornemex.eas.custom.salarytemplate.WagesChromatographyEntryInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.hr.base.HRBillBaseEntryCollection;
import com.dornemex.eas.hr.base.app.HRBillBaseEntryControllerBean;

/**
 * Abstract, with WagesChromatographyEntryControllerBean as its concrete subclass; it implements
 * WagesChromatographyEntryController on top of the HR bill entry base controller.
 */
public abstract class AbstractWagesChromatographyEntryControllerBean extends HRBillBaseEntryControllerBean implements WagesChromatographyEntryController
{
    protected AbstractWagesChromatographyEntryControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from the same fixed code on every call; nothing is cached.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("022F2DAA");
    }
    public WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    	try {
    		            // Each overload uses its own metadata key and packs its arguments into the
    		            // Object array in parameter order, with ctx first.
    		            ServiceContext svcCtx = createServiceContext(new MetaDataPK("75ad1b21-2736-4192-8637-ffdf3f09ff68"), new Object[]{ctx, pk});
    		            invokeServiceBefore(svcCtx);
    		            // When the context reports a break, the loader is skipped and the method
    		            // returns whatever return value the context already holds.
    		            if (!svcCtx.invokeBreak()) {
    		                // The cast requires the inherited loader to return a
    		                // WagesChromatographyEntryInfo; any other type raises
    		                // ClassCastException here, and the finally block still runs.
    		                WagesChromatographyEntryInfo retValue = (WagesChromatographyEntryInfo)_getValue(ctx, pk);
    		                svcCtx.setMethodReturnValue(retValue);
    		            }
    		            // The after-hook runs whether or not the loader was skipped, and before
    		            // the stored value is read back.
    		            invokeServiceAfter(svcCtx);
    		            // The result is read from the context, not from retValue, so one return
    		            // path covers both the loaded case and the skipped-loader case.
    		            return (WagesChromatographyEntryInfo)svcCtx.getMethodReturnValue();
    		        } catch (BOSException ex) {
    		            throw ex;
    		        } catch (EASBizException bizEx) {
    		            throw bizEx;
    		        }
    		        finally
    		        {
    		            // Runs on normal return and on any exception, so the service state for
    		            // this call is cleaned up on every exit path.
    		            super.cleanUpServiceState();
    		        }
    }
    /**
     * Protected hook wrapped by the public reader; it only delegates to the inherited loader, so
     * overriding it in a subclass changes what every pipeline call loads.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same pipeline as the key-only reader; the selector goes both into the context arguments and
     * to the loader.
     */
    public WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
    	try {
    		            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b08263ca-673c-4bc6-9902-ecfda3e6eb51"), new Object[]{ctx, pk, selector});
    		            invokeServiceBefore(svcCtx);
    		            if (!svcCtx.invokeBreak()) {
    		                WagesChromatographyEntryInfo retValue = (WagesChromatographyEntryInfo)_getValue(ctx, pk, selector);
    		                svcCtx.setMethodReturnValue(retValue);
    		            }
    		            invokeServiceAfter(svcCtx);
    		            return (WagesChromatographyEntryInfo)svcCtx.getMethodReturnValue();
    		        } catch (BOSException ex) {
    		            throw ex;
    		        } catch (EASBizException bizEx) {
    		            throw bizEx;
    		        }
    		        finally
    		        {
    		            super.cleanUpServiceState();
    		        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Same pipeline, selecting the single entry with an OQL string instead of a primary key.
     */
    public WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
    	try {
    		            ServiceContext svcCtx = createServiceContext(new MetaDataPK("873ffb40-8a56-405e-97b2-d92d5173a8c0"), new Object[]{ctx, oql});
    		            invokeServiceBefore(svcCtx);
    		            if (!svcCtx.invokeBreak()) {
    		                WagesChromatographyEntryInfo retValue = (WagesChromatographyEntryInfo)_getValue(ctx, oql);
    		                svcCtx.setMethodReturnValue(retValue);
    		            }
    		            invokeServiceAfter(svcCtx);
    		            return (WagesChromatographyEntryInfo)svcCtx.getMethodReturnValue();
    		        } catch (BOSException ex) {
    		            throw ex;
    		        } catch (EASBizException bizEx) {
    		            throw bizEx;
    		        }
    		        finally
    		        {
    		            super.cleanUpServiceState();
    		        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Collection readers declare only BOSException, so only that type is caught; unchecked
     * exceptions also propagate, and the finally block still runs.
     */
    public WagesChromatographyEntryCollection getWagesChromatographyEntryCollection(Context ctx) throws BOSException
    {
    	try {
    		            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2b6f2f3a-fc9d-470a-93a8-bd4f3d641428"), new Object[]{ctx});
    		            invokeServiceBefore(svcCtx);
    		            if (!svcCtx.invokeBreak()) {
    		                // Unlike the single-entry loaders, the collection hooks receive the
    		                // service context itself as an argument.
    		                WagesChromatographyEntryCollection retValue = (WagesChromatographyEntryCollection)_getCollection(ctx, svcCtx);
    		                svcCtx.setMethodReturnValue(retValue);
    		            }
    		            invokeServiceAfter(svcCtx);
    		            return (WagesChromatographyEntryCollection)svcCtx.getMethodReturnValue();
    		        } catch (BOSException ex) {
    		            throw ex;
    		        }
    		        finally
    		        {
    		            super.cleanUpServiceState();
    		        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Same pipeline, filtering the collection with the given EntityViewInfo.
     */
    public WagesChromatographyEntryCollection getWagesChromatographyEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
    	try {
    		            ServiceContext svcCtx = createServiceContext(new MetaDataPK("57f8c69e-1f1d-4ee3-8800-b117c3900fb7"), new Object[]{ctx, view});
    		            invokeServiceBefore(svcCtx);
    		            if (!svcCtx.invokeBreak()) {
    		                WagesChromatographyEntryCollection retValue = (WagesChromatographyEntryCollection)_getCollection(ctx, svcCtx, view);
    		                svcCtx.setMethodReturnValue(retValue);
    		            }
    		            invokeServiceAfter(svcCtx);
    		            return (WagesChromatographyEntryCollection)svcCtx.getMethodReturnValue();
    		        } catch (BOSException ex) {
    		            throw ex;
    		        }
    		        finally
    		        {
    		            super.cleanUpServiceState();
    		        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Same pipeline, filtering the collection with an OQL string.
     */
    public WagesChromatographyEntryCollection getWagesChromatographyEntryCollection(Context ctx, String oql) throws BOSException
    {
    	try {
    		            ServiceContext svcCtx = createServiceContext(new MetaDataPK("08b6a6fe-61d3-46b6-9a86-8a6f05801643"), new Object[]{ctx, oql});
    		            invokeServiceBefore(svcCtx);
    		            if (!svcCtx.invokeBreak()) {
    		                WagesChromatographyEntryCollection retValue = (WagesChromatographyEntryCollection)_getCollection(ctx, svcCtx, oql);
    		                svcCtx.setMethodReturnValue(retValue);
    		            }
    		            invokeServiceAfter(svcCtx);
    		            return (WagesChromatographyEntryCollection)svcCtx.getMethodReturnValue();
    		        } catch (BOSException ex) {
    		            throw ex;
    		        }
    		        finally
    		        {
    		            super.cleanUpServiceState();
    		        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * The HR, core-bill-entry and core base getters all delegate to the matching typed reader and
     * cast its result to the wider collection class, so they use the same service pipeline and
     * metadata keys as getWagesChromatographyEntryCollection.
     */
    public HRBillBaseEntryCollection getHRBillBaseEntryCollection(Context ctx) throws BOSException
    {
        return (HRBillBaseEntryCollection)getWagesChromatographyEntryCollection(ctx).cast(HRBillBaseEntryCollection.class);
    }

    public HRBillBaseEntryCollection getHRBillBaseEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (HRBillBaseEntryCollection)getWagesChromatographyEntryCollection(ctx, view).cast(HRBillBaseEntryCollection.class);
    }

    public HRBillBaseEntryCollection getHRBillBaseEntryCollection(Context ctx, String oql) throws BOSException
    {
        return (HRBillBaseEntryCollection)getWagesChromatographyEntryCollection(ctx, oql).cast(HRBillBaseEntryCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getWagesChromatographyEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getWagesChromatographyEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getWagesChromatographyEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getWagesChromatographyEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getWagesChromatographyEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getWagesChromatographyEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
