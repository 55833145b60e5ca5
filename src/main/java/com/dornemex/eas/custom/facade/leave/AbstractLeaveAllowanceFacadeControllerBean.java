/*
 * Server-side base for the leave allowance business object. Each public method wraps a same-named
 * protected hook in the framework's service pipeline. A call builds a ServiceContext from a
 * per-method metadata key and the arguments, runs the before stage, calls the hook unless the
 * context reports a break, runs the after stage, and always clears service state. The hooks here
 * have empty bodies, so the real work comes from a subclass that overrides them.
 * LeaveAllowanceFacade calls these methods through the LeaveAllowanceFacadeController interface.
 */
package com.dornemex.eas.custom.facade.leave;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public abstract class AbstractLeaveAllowanceFacadeControllerBean extends AbstractBizControllerBean implements LeaveAllowanceFacadeController
{
    protected AbstractLeaveAllowanceFacadeControllerBean()
    {
    }

    /**
     * Returns the same type string as LeaveAllowanceFacade.getType and every
     * LeaveAllowanceFacadeFactory method, so all of them name one business object type; keep them
     * identical.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1FBBCAEE");
    }

    public void createAnnualLeave(Context ctx, int year, String personNum)
        throws BOSException
    {
        try {
            // The int year is boxed into an Integer because the argument array holds objects. The
            // metadata key differs for each method, so each operation gets its own service
            // context.
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("35c5aa3b-7229-435a-9362-8e541a7d0b9a"), new Object[] { ctx, new Integer(year), personNum });
            this.invokeServiceBefore(serviceContext);
            // When the before stage sets a break, the hook is skipped but invokeServiceAfter still
            // runs. If the hook throws, the after stage is skipped and the exception reaches the
            // caller unchanged.
            if(!serviceContext.invokeBreak())
                _createAnnualLeave(ctx, year, personNum);
            this.invokeServiceAfter(serviceContext);
        } catch(BOSException ex) {
            throw ex;
        } finally {
            // This sits in finally so service state is cleared on success, on a break and on any
            // exception, including unchecked ones.
            super.cleanUpServiceState();
        }
    }

    /**
     * Empty here, so createAnnualLeave completes without effect unless a subclass overrides this
     * hook.
     */
    protected void _createAnnualLeave(Context ctx, int year, String personNum)
        throws BOSException
    {
    }

    public void creareNursingLeave(Context ctx, int year, String personNum)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("b1f957e5-8312-48b4-b8e8-ffd910101d5d"), new Object[] { ctx, new Integer(year), personNum });
            this.invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
                _creareNursingLeave(ctx, year, personNum);
            this.invokeServiceAfter(serviceContext);
        } catch(BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected void _creareNursingLeave(Context ctx, int year, String personNum)
        throws BOSException
    {
    }

    public void creareParentalLeave(Context ctx, int year, String personNum)
        throws BOSException
    {
        try {
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("359aa746-c31f-48f4-8bf0-05cbcf83f838"), new Object[] { ctx, new Integer(year), personNum });
            this.invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
                _creareParentalLeave(ctx, year, personNum);
            this.invokeServiceAfter(serviceContext);
        } catch(BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected void _creareParentalLeave(Context ctx, int year, String personNum)
        throws BOSException
    {
    }

    public void carryForwardLeave(Context ctx, int year, boolean isExecute, String personNum)
        throws BOSException, EASBizException
    {
        try {
            // isExecute is boxed as a Boolean beside the boxed year, keeping the array in
            // parameter order: ctx, year, isExecute, personNum.
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("cf246335-8d83-4f66-9ba0-fe3340b031a5"), new Object[] { ctx, new Integer(year), new Boolean(isExecute), personNum });
            this.invokeServiceBefore(serviceContext);
            // This hook can throw EASBizException as well as BOSException; both pass out unchanged
            // through the two catch blocks.
            if(!serviceContext.invokeBreak())
                _carryForwardLeave(ctx, year, isExecute, personNum);
            this.invokeServiceAfter(serviceContext);
        } catch(BOSException ex) {
            throw ex;
        } catch(EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected void _carryForwardLeave(Context ctx, int year, boolean isExecute, String personNum)
        throws BOSException, EASBizException
    {
    }

    public void setSeniority(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            // Takes only ctx, so the service context carries a one-element argument array.
            ServiceContext serviceContext = this.createServiceContext(new MetaDataPK("741d13ae-4d75-40fa-84f2-58fee9a5c938"), new Object[] { ctx });
            this.invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
                _setSeniority(ctx);
            this.invokeServiceAfter(serviceContext);
        } catch(BOSException ex) {
            throw ex;
        } catch(EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected void _setSeniority(Context ctx)
        throws BOSException, EASBizException
    {
    }

}
