/*
 * Wraps each lookup of AtsLeaveBillDetailSameInfo records in the framework's service-context
 * cycle. The lookups cover one record by primary key, by key with a selector, or by OQL string,
 * and collections that are unfiltered, filtered by EntityViewInfo, or filtered by OQL. Each public
 * getter builds a context from its own MetaDataPK and its arguments and runs the before hooks.
 * Unless a hook requests a break, it calls a protected _getValue or _getCollection hook, then runs
 * the after hooks and returns the value the context holds. The protected hooks only delegate to
 * DataBaseControllerBean, so a subclass overrides them to change data access while keeping the
 * hook cycle.
 */
package com.dornemex.eas.custom.ats.app;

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
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameCollection;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;

public abstract class AbstractAtsLeaveBillDetailSameControllerBean extends DataBaseControllerBean implements AtsLeaveBillDetailSameController
{
    protected AbstractAtsLeaveBillDetailSameControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType built from the same fixed code on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("01B9C828");
    }

    /**
     * Loads one record by primary key. The args array hands the hooks this call's ctx and pk. If
     * invokeBreak reports true, _getValue is skipped and the method returns whatever value the
     * hooks left in the context.
     */
    public AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK literal differs in every public method here, and the args array
            // follows the method's parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK
            ("e5bbfda3-ac3f-4e3d-a235-4d59662790a2"), new Object[] { ctx, pk });

            // invokeBreak is read only after the before hooks have run, so anything they change in
            // the context can skip the load.
            invokeServiceBefore(svcCtx);

            if (!(svcCtx.invokeBreak())) {
              AtsLeaveBillDetailSameInfo retValue = (AtsLeaveBillDetailSameInfo)_getValue(ctx, pk);
              // Storing the result in the context, rather than returning it directly, lets the
              // after hooks see or replace it before it is returned.
              svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast applies to whatever the context holds after the after hooks, so a hook that
            // stores another type causes a ClassCastException here.
            return 
              (AtsLeaveBillDetailSameInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions are rethrown unchanged. The finally block still runs
            // cleanUpServiceState on every exit, whether normal or exceptional.
            throw ex;
        }
        catch (EASBizException ex1) {
            throw ex1;
        } finally {
            cleanUpServiceState();
        }
    }

    /**
     * In this class, this hook is called only from the pk overload above, and it delegates to the
     * superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Follows the same cycle as the pk overload. The selector also goes into the args array and is
     * forwarded to _getValue, which passes it on to the superclass.
     */
    public AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK
            ("94165f52-1c42-40c9-b099-ab1b4d78a3cf"), new Object[] { ctx, pk, selector });

            invokeServiceBefore(svcCtx);

            if (!(svcCtx.invokeBreak())) {
              AtsLeaveBillDetailSameInfo retValue = (AtsLeaveBillDetailSameInfo)_getValue(ctx, pk, selector);
              svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return 
              (AtsLeaveBillDetailSameInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex1) {
            throw ex1;
        } finally {
            cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Looks up one record by an OQL string instead of a key. The string is handed unchanged to
     * _getValue and then to the superclass.
     */
    public AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK
            ("762d5011-4568-408e-997d-625b56db7512"), new Object[] { ctx, oql });

            invokeServiceBefore(svcCtx);

            if (!(svcCtx.invokeBreak())) {
              AtsLeaveBillDetailSameInfo retValue = (AtsLeaveBillDetailSameInfo)_getValue(ctx, oql);
              svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return 
              (AtsLeaveBillDetailSameInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex1) {
            throw ex1;
        } finally {
            cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Returns all records through _getCollection. Unlike the single-record getters, it declares
     * only BOSException, and it passes svcCtx itself into the hook.
     */
    public AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK
            ("7d7590a3-6c4c-418c-a2e4-442375fe572d"), new Object[] { ctx });

            invokeServiceBefore(svcCtx);

            if (!(svcCtx.invokeBreak())) {
              AtsLeaveBillDetailSameCollection retValue = (AtsLeaveBillDetailSameCollection)_getCollection(ctx, svcCtx);
              svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return 
              (AtsLeaveBillDetailSameCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Filters the collection by an EntityViewInfo. Both ctx and view go into the args array, and
     * view is forwarded together with svcCtx to the hook.
     */
    public AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK
            ("0971ecb5-f3f5-4ab6-bf25-538aa5bde10a"), new Object[] { ctx, view });

            invokeServiceBefore(svcCtx);

            if (!(svcCtx.invokeBreak())) {
              AtsLeaveBillDetailSameCollection retValue = (AtsLeaveBillDetailSameCollection)_getCollection(ctx, svcCtx, view);
              svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return 
              (AtsLeaveBillDetailSameCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * OQL variant of the collection lookup, using the same cycle with the string forwarded
     * unchanged.
     */
    public AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection(Context ctx, String oql)
        throws BOSException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK
            ("059e154f-e7ee-4287-9608-6192ba2cdc11"), new Object[] { ctx, oql });

            invokeServiceBefore(svcCtx);

            if (!(svcCtx.invokeBreak())) {
              AtsLeaveBillDetailSameCollection retValue = (AtsLeaveBillDetailSameCollection)_getCollection(ctx, svcCtx, oql);
              svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return 
              (AtsLeaveBillDetailSameCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Goes through getAtsLeaveBillDetailSameCollection, so this generic getter also runs the
     * service hooks, and then widens the result with cast. All nine base-collection getters below
     * follow this pattern. If the typed getter returns null, the cast call throws
     * NullPointerException.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx)
        throws BOSException
    {
        return (DataBaseCollection)getAtsLeaveBillDetailSameCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (DataBaseCollection)getAtsLeaveBillDetailSameCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (DataBaseCollection)getAtsLeaveBillDetailSameCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBaseCollection form of the same three lookups.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getAtsLeaveBillDetailSameCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getAtsLeaveBillDetailSameCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getAtsLeaveBillDetailSameCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection form, built the same way.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getAtsLeaveBillDetailSameCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getAtsLeaveBillDetailSameCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getAtsLeaveBillDetailSameCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
