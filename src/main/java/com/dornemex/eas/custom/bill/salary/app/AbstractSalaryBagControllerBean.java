/*
 * Serves salary bag bills on the server by wrapping every read, of a collection or of one record,
 * in the service-context pipeline inherited from HRBillBaseControllerBean. Each public getter
 * builds a ServiceContext from a fixed MetaDataPK and its own arguments and runs the before step.
 * Unless the context reports a break, it then calls the matching protected _getCollection or
 * _getValue hook and stores the result in the context. It runs the after step and returns what the
 * context holds, cleaning up service state in a finally block. The getters typed to base
 * collections reuse these getters and re-type the result.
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
import com.dornemex.eas.custom.bill.salary.SalaryBagCollection;
import com.dornemex.eas.custom.bill.salary.SalaryBagInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.hr.base.HRBillBaseCollection;
import com.dornemex.eas.hr.base.app.HRBillBaseControllerBean;

public abstract class AbstractSalaryBagControllerBean extends HRBillBaseControllerBean implements SalaryBagController
{
    protected AbstractSalaryBagControllerBean()
    {
    }
    /**
     * Builds a new BOSObjectType from the same fixed code on every call instead of holding one in
     * a field.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("518DF39C");
    }
    public SalaryBagCollection getSalaryBagCollection(Context ctx) throws BOSException
    {
        try {
            // The MetaDataPK differs per overload, so each of the six getters is recorded under
            // its own key, together with its arguments in declaration order.
            ServiceContext svcContext = createServiceContext(new MetaDataPK("6c4a5d09-f9f0-4e8f-9feb-1a1cd66326bc"), new Object[] {ctx});
            // Runs before the break check, so the break flag is read only after the before step
            // has run.
            invokeServiceBefore(svcContext);
            IObjectCollection retValue = null;
            // On a break the hook is skipped and setMethodReturnValue is not called here, so the
            // method returns whatever value the context already holds.
            if (!svcContext.invokeBreak())
            {
                // The cast throws ClassCastException if the superclass hook yields a collection of
                // another type.
                retValue = (SalaryBagCollection)_getCollection(ctx, svcContext);
                svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            // Returns the context's value rather than retValue, so any value set on the context
            // after the hook ran is what callers receive.
            return (SalaryBagCollection)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A BOSException from any step, including the before and after steps, reaches the
            // caller unchanged.
            throw ex;
        } finally {
            // Runs on success, break and exception alike, so cleanUpServiceState is called
            // whatever path the call took.
            super.cleanUpServiceState(); }
    }
    /**
     * Override point for the unfiltered collection read; here it forwards to the superclass with
     * the same service context.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcContext)
        throws BOSException
    {
        return super._getCollection(ctx, svcContext);
    }

    /**
     * Same pipeline as the no-argument overload, with the view recorded among the context
     * arguments and handed on to the hook.
     */
    public SalaryBagCollection getSalaryBagCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcContext = createServiceContext(new MetaDataPK("61a4489c-fa9b-43b6-afa1-261ca4d0af66"), new Object[] { ctx, view });
            invokeServiceBefore(svcContext);
            IObjectCollection retValue = null;
            if (!svcContext.invokeBreak())
            {
                retValue = (SalaryBagCollection)_getCollection(ctx, svcContext, view);
                svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            return (SalaryBagCollection)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState(); }
    }
    /**
     * Override point for view-based collection reads; forwards the view unchanged to the
     * superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcContext, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcContext, view);
    }

    /**
     * Same pipeline again, with the query taken as a string and passed unchanged to the hook.
     */
    public SalaryBagCollection getSalaryBagCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcContext = createServiceContext(new MetaDataPK("39a08734-f364-462a-bbc8-d2a72b25c12a"), new Object[] { ctx, oql });
            invokeServiceBefore(svcContext);
            IObjectCollection retValue = null;
            if (!svcContext.invokeBreak())
            {
              retValue = (SalaryBagCollection)_getCollection(ctx, svcContext, oql);
              svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            return (SalaryBagCollection)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState(); }
    }
    /**
     * Override point for string-query collection reads.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcContext, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcContext, oql);
    }

    /**
     * Reads one bill by primary key through the same pipeline; unlike the collection getters it
     * also lets EASBizException reach the caller.
     */
    public SalaryBagInfo getSalaryBagInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcContext = createServiceContext(new MetaDataPK("e2ac4afc-ea07-4ebe-ae92-f38ece0ac244"), new Object[] { ctx, pk });
            invokeServiceBefore(svcContext);
            IObjectValue retValue = null;
            if (!svcContext.invokeBreak())
            {
              retValue = (SalaryBagInfo)_getValue(ctx, pk);
              svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            return (SalaryBagInfo)svcContext.getMethodReturnValue();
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
     * Override point for single-record reads by key; forwards to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Like the key-only read, but the selector is recorded in the context and passed to the hook
     * along with the key.
     */
    public SalaryBagInfo getSalaryBagInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
        try {
            ServiceContext svcContext = createServiceContext(new MetaDataPK("7dfdd5bd-02bf-4597-afb6-2214779d74e2"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcContext);
            IObjectValue retValue = null;
            if (!svcContext.invokeBreak()) {
                retValue = (SalaryBagInfo)_getValue(ctx, pk, selector);
                svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            return (SalaryBagInfo)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState(); }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Reads one bill matched by a query string through the same pipeline.
     */
    public SalaryBagInfo getSalaryBagInfo(Context ctx, String oql) throws BOSException, EASBizException {
        try {
            ServiceContext svcContext = createServiceContext(new MetaDataPK("551bbd97-256e-4d6b-a4c7-e7d0b4ee05e6"), new Object[] { ctx, oql });
            invokeServiceBefore(svcContext);
            IObjectValue retValue = null;
            if (!svcContext.invokeBreak()) {
              retValue = (SalaryBagInfo)_getValue(ctx, oql);
              svcContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcContext);
            return (SalaryBagInfo)svcContext.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState(); }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException {
        return super._getValue(ctx, oql);
    }

    /**
     * Returns the adminOrgUnit property only when it is an OrgUnitInfo; a missing property or a
     * value of any other type gives null. For example, a model whose adminOrgUnit is unset returns
     * null. The ctx argument plays no part in the result.
     */
    protected OrgUnitInfo getMainBizOrgUnit(Context ctx, CoreBillBaseInfo model) {
        Object adminOrgUnitObj = model.get("adminOrgUnit");
        if (adminOrgUnitObj != null) {
            if ((adminOrgUnitObj instanceof OrgUnitInfo)) {
                return (OrgUnitInfo)adminOrgUnitObj;
            }
        }

        return null;
    }

    /**
     * Each base-typed getter calls the salary bag getter with the same arguments, so it runs the
     * full service pipeline under that getter's key. It then re-types the result with cast to the
     * requested collection class.
     */
    public HRBillBaseCollection getHRBillBaseCollection(Context ctx)
        throws BOSException
    {
        return ((HRBillBaseCollection)getSalaryBagCollection(ctx).cast(HRBillBaseCollection.class));
    }

    public HRBillBaseCollection getHRBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return ((HRBillBaseCollection)getSalaryBagCollection(ctx, view).cast(HRBillBaseCollection.class));
    }

    public HRBillBaseCollection getHRBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return ((HRBillBaseCollection)getSalaryBagCollection(ctx, oql).cast(HRBillBaseCollection.class));
    }
    /**
     * Same delegation, re-typed as CoreBillBaseCollection for callers that work at the core bill
     * level.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException {
        return ((CoreBillBaseCollection)getSalaryBagCollection(ctx).cast(CoreBillBaseCollection.class));
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return ((CoreBillBaseCollection)getSalaryBagCollection(ctx, view).cast(CoreBillBaseCollection.class));
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException {
        return ((CoreBillBaseCollection)getSalaryBagCollection(ctx, oql).cast(CoreBillBaseCollection.class));
    }
    /**
     * Same delegation, re-typed as ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
        return ((ObjectBaseCollection)getSalaryBagCollection(ctx).cast(ObjectBaseCollection.class));
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return ((ObjectBaseCollection)getSalaryBagCollection(ctx, view).cast(ObjectBaseCollection.class));
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
        return ((ObjectBaseCollection)getSalaryBagCollection(ctx, oql).cast(ObjectBaseCollection.class));
    }
    /**
     * Same delegation, re-typed as CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        return ((CoreBaseCollection)getSalaryBagCollection(ctx).cast(CoreBaseCollection.class));
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return ((CoreBaseCollection)getSalaryBagCollection(ctx, view).cast(CoreBaseCollection.class));
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return ((CoreBaseCollection)getSalaryBagCollection(ctx, oql).cast(CoreBaseCollection.class));
    }
}
