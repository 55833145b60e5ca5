/*
 * Server-side base for eight parameterless early-warning operations, each run inside the
 * framework's service pipeline. Each public method builds a ServiceContext from its own metadata
 * key and the call context, then runs the before-hooks. Unless a hook breaks the call, it runs the
 * matching protected underscore method, and then it runs the after-hooks. The underscore methods
 * are empty here, so the real work lives in a subclass. Every method clears service state in a
 * finally block. Only overAuditApply marks the transaction rollback-only when it fails.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public abstract class AbstractEarlyWarningFacadeControllerBean extends AbstractBizControllerBean implements EarlyWarningFacadeController
{
    protected AbstractEarlyWarningFacadeControllerBean()
    {
    }

    /**
     * This string is also used by EarlyWarningFacade.getType and EarlyWarningFacadeFactory, so the
     * bean, the client facade and the factory all name the same business type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("113E89AF");
    }

    public void overExpenseApply(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            // Each operation has its own MetaDataPK, which selects the hooks bound to it. The
            // Object array passes the method's arguments, here only ctx, on to those hooks.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("4a30ed6a-d8f5-4620-b136-d191609efba2"), new Object[] { ctx });
            invokeServiceBefore(_serviceContext);
            // A before-hook can set the break flag to skip the body. invokeServiceAfter on the
            // next line still runs in that case, because it sits outside the if.
            if (!(_serviceContext.invokeBreak()))
                _overExpenseApply(ctx);
            invokeServiceAfter(_serviceContext);
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // This runs whether the call returns normally, throws, or is broken off by a hook, so
            // the state set up by createServiceContext never outlives the call.
            super.cleanUpServiceState();
        }
    }

    /**
     * Without an override, overExpenseApply only runs its hooks. The same holds for every other
     * empty underscore method in this class.
     */
    protected void _overExpenseApply(Context ctx)
        throws BOSException, EASBizException
    {
    }

    public void forwardApply(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("02527311-2c0d-494e-9a87-afadfe819fa2"), new Object[] { ctx });
            invokeServiceBefore(_serviceContext);
            if (!(_serviceContext.invokeBreak()))
                _forwardApply(ctx);
            invokeServiceAfter(_serviceContext);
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

    protected void _forwardApply(Context ctx)
        throws BOSException, EASBizException
    {
    }

    public void overAuditApply(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("64bfe833-2f29-4056-9703-885000f80b38"), new Object[] { ctx });
            invokeServiceBefore(_serviceContext);
            if (!(_serviceContext.invokeBreak()))
                _overAuditApply(ctx);
            invokeServiceAfter(_serviceContext);
        }
        catch (BOSException ex) {
            // This is the only method here that calls setRollbackOnly before rethrowing, so a
            // failed overAuditApply cannot commit the surrounding transaction. The other seven
            // leave that decision to the caller.
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected void _overAuditApply(Context ctx)
        throws BOSException, EASBizException
    {
    }

    public void attendanceAbnormalApply(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            // This follows the same pipeline as overExpenseApply; only the metadata key and the
            // protected method it calls differ.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("f6fb3c0b-86a9-4b9c-9789-62f97d1dba1c"), new Object[] { ctx });
            invokeServiceBefore(_serviceContext);
            if (!(_serviceContext.invokeBreak()))
                _attendanceAbnormalApply(ctx);
            invokeServiceAfter(_serviceContext);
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

    protected void _attendanceAbnormalApply(Context ctx)
        throws BOSException, EASBizException
    {
    }

    public void becomeWorkApply(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("5fee4b6f-80d7-49ea-95c0-8cfb118f9c2b"), new Object[] { ctx });
            invokeServiceBefore(_serviceContext);
            if (!(_serviceContext.invokeBreak()))
                _becomeWorkApply(ctx);
            invokeServiceAfter(_serviceContext);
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

    protected void _becomeWorkApply(Context ctx)
        throws BOSException, EASBizException
    {
    }

    public void thatAttendAbnormal(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            // Same pipeline, with its own key and no rollback marking on failure.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("ec7fa15c-9272-4bc2-a0a4-e9c7b3d2751f"), new Object[] { ctx });
            invokeServiceBefore(_serviceContext);
            if (!(_serviceContext.invokeBreak()))
                _thatAttendAbnormal(ctx);
            invokeServiceAfter(_serviceContext);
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

    protected void _thatAttendAbnormal(Context ctx)
        throws BOSException, EASBizException
    {
    }

    public void departAttendAbnormal(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("d716e608-829c-4b3e-803b-6e75be209f8b"), new Object[] { ctx });
            invokeServiceBefore(_serviceContext);
            if (!(_serviceContext.invokeBreak()))
                _departAttendAbnormal(ctx);
            invokeServiceAfter(_serviceContext);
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

    protected void _departAttendAbnormal(Context ctx)
        throws BOSException, EASBizException
    {
    }

    public void monthAttendAbnormal(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            // Same pipeline; the last of the eight operations.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("200fcda7-0adc-41d4-905c-d45beee2577b"), new Object[] { ctx });
            invokeServiceBefore(_serviceContext);
            if (!(_serviceContext.invokeBreak()))
                _monthAttendAbnormal(ctx);
            invokeServiceAfter(_serviceContext);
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

    protected void _monthAttendAbnormal(Context ctx)
        throws BOSException, EASBizException
    {
    }
}
