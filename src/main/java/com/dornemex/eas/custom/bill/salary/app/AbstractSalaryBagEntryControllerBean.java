/*
 * Serves salary bag entry rows on the server, running each read of an entry collection or a single
 * entry through the service-context pipeline inherited from HRBillBaseEntryControllerBean. A
 * public getter builds a ServiceContext under its own fixed MetaDataPK with its arguments and runs
 * the before step. Unless the context reports a break, it then calls the protected hook and stores
 * the result. It then runs the after step and returns the context's value, with cleanup in a
 * finally block. The getters typed to base collections delegate here and re-type the result.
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
import com.dornemex.eas.custom.bill.salary.SalaryBagEntryCollection;
import com.dornemex.eas.custom.bill.salary.SalaryBagEntryInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.hr.base.HRBillBaseEntryCollection;
import com.dornemex.eas.hr.base.app.HRBillBaseEntryControllerBean;

public abstract class AbstractSalaryBagEntryControllerBean extends HRBillBaseEntryControllerBean implements SalaryBagEntryController
{
    protected AbstractSalaryBagEntryControllerBean()
    {
    }
    /**
     * Builds a new BOSObjectType from a fixed code on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("56660636");
    }
    public SalaryBagEntryCollection getSalaryBagEntryCollection(Context ctx) throws BOSException
    {
        try {
            // Each overload uses a distinct MetaDataPK, so entry reads are recorded apart from one
            // another and from the bill-level reads.
            ServiceContext svcContext = createServiceContext(new MetaDataPK("a883eec1-1910-44c2-9361-b69534adf924"), new Object[] { ctx });
            // Must come before the break check, which reads the flag only after the before step
            // has run.
            invokeServiceBefore(svcContext);
            IObjectCollection retValue = null;
            // On a break the hook is skipped and the method returns whatever value the context
            // already holds.
            if (!svcContext.invokeBreak())
            {
              // The cast throws ClassCastException if the superclass returns a collection of
              // another type.
              retValue = (SalaryBagEntryCollection)_getCollection(ctx, svcContext);
              svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            // Callers get the context's value, so anything set on it after the hook ran replaces
            // retValue.
            return (SalaryBagEntryCollection)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A BOSException from any step reaches the caller unchanged.
            throw ex;
        } finally {
            // Runs on every path, including exceptions and breaks.
            super.cleanUpServiceState(); }
    }
    /**
     * Override point for the unfiltered entry read; forwards to the superclass with the same
     * service context.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcContext)
        throws BOSException
    {
        return super._getCollection(ctx, svcContext);
    }

    /**
     * Same pipeline with the view added to the context arguments and passed to the hook.
     */
    public SalaryBagEntryCollection getSalaryBagEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcContext = createServiceContext(new MetaDataPK("04b55d9a-8f16-434b-a0ef-8276787116c0"), new Object[] { ctx, view });
            invokeServiceBefore(svcContext);
            IObjectCollection retValue = null;
            if (!svcContext.invokeBreak())
            {
                retValue = (SalaryBagEntryCollection)_getCollection(ctx, svcContext, view);
                svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            return (SalaryBagEntryCollection)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState(); }
    }
    /**
     * Override point for view-based entry reads; hands the view unchanged to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcContext, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcContext, view);
    }

    /**
     * Same pipeline with the query taken as a string and passed unchanged to the hook.
     */
    public SalaryBagEntryCollection getSalaryBagEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcContext = createServiceContext(new MetaDataPK("f5e5420e-893b-45be-946c-8745be9f0e26"), new Object[] { ctx, oql });
            invokeServiceBefore(svcContext);
            IObjectCollection retValue = null;
            if (!svcContext.invokeBreak())
            {
              retValue = (SalaryBagEntryCollection)_getCollection(ctx, svcContext, oql);
              svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            return (SalaryBagEntryCollection)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState(); }
    }
    /**
     * Override point for string-query entry reads.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcContext, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcContext, oql);
    }

    /**
     * Reads one entry by primary key through the same pipeline; EASBizException also reaches the
     * caller here.
     */
    public SalaryBagEntryInfo getSalaryBagEntryInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcContext = createServiceContext(new MetaDataPK("1dd479e8-6f7e-4222-a744-ca91832f7462"), new Object[] { ctx, pk });
            invokeServiceBefore(svcContext);
            IObjectValue retValue = null;
            if (!svcContext.invokeBreak())
            {
              retValue = (SalaryBagEntryInfo)_getValue(ctx, pk);
              svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            return (SalaryBagEntryInfo)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState(); }
    }
    /**
     * Override point for single-entry reads by key; forwards to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Like the key-only read, with the selector recorded in the context and passed to the hook
     * with the key.
     */
    public SalaryBagEntryInfo getSalaryBagEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
        try {
            ServiceContext svcContext = createServiceContext(new MetaDataPK("e4177297-463b-4e06-9db2-1d87770103a2"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcContext);
            IObjectValue retValue = null;
            if (!svcContext.invokeBreak()) {
                retValue = (SalaryBagEntryInfo)_getValue(ctx, pk, selector);
                svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            return (SalaryBagEntryInfo)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState(); }
    }
    /**
     * Override point for keyed entry reads with a selector.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Reads one entry matched by a query string through the same pipeline.
     */
    public SalaryBagEntryInfo getSalaryBagEntryInfo(Context ctx, String oql) throws BOSException, EASBizException {
        try {
            ServiceContext svcContext = createServiceContext(new MetaDataPK("0b0d804a-3133-433e-b8b6-5bcccc2b9ea6"), new Object[] { ctx, oql });
            invokeServiceBefore(svcContext);
            IObjectValue retValue = null;
            if (!svcContext.invokeBreak()) {
              retValue = (SalaryBagEntryInfo)_getValue(ctx, oql);
              svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            return (SalaryBagEntryInfo)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState(); }
    }
    /**
     * Override point for single-entry reads by query string.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException {
        return super._getValue(ctx, oql);
    }

    /**
     * Calls the matching entry getter, running its full pipeline and key, then re-types the result
     * with cast to HRBillBaseEntryCollection.
     */
    public HRBillBaseEntryCollection getHRBillBaseEntryCollection(Context ctx) throws BOSException
    {
        return ((HRBillBaseEntryCollection)getSalaryBagEntryCollection(ctx).cast(HRBillBaseEntryCollection.class));
    }

    public HRBillBaseEntryCollection getHRBillBaseEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return ((HRBillBaseEntryCollection)getSalaryBagEntryCollection(ctx, view).cast(HRBillBaseEntryCollection.class));
    }

    public HRBillBaseEntryCollection getHRBillBaseEntryCollection(Context ctx, String oql) throws BOSException
    {
        return ((HRBillBaseEntryCollection)getSalaryBagEntryCollection(ctx, oql).cast(HRBillBaseEntryCollection.class));
    }
    /**
     * Same delegation, re-typed as CoreBillEntryBaseCollection.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException {
        return ((CoreBillEntryBaseCollection)getSalaryBagEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class));
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return ((CoreBillEntryBaseCollection)getSalaryBagEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class));
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException {
        return ((CoreBillEntryBaseCollection)getSalaryBagEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class));
    }
    /**
     * Same delegation, re-typed as CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        return ((CoreBaseCollection)getSalaryBagEntryCollection(ctx).cast(CoreBaseCollection.class));
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return ((CoreBaseCollection)getSalaryBagEntryCollection(ctx, view).cast(CoreBaseCollection.class));
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return ((CoreBaseCollection)getSalaryBagEntryCollection(ctx, oql).cast(CoreBaseCollection.class));
    }
}
