/*
 * Client-side proxy that forwards each ILeaveAllowanceFacade call to the business controller bound
 * to this object. Each method fetches the controller, prepends the facade's own Context and passes
 * the other arguments through unchanged. It turns the controller's checked RemoteException into
 * EJBRemoteException. Both constructors register this instance under ILeaveAllowanceFacade before
 * any call is made.
 */
package com.dornemex.eas.custom.facade.leave;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public class LeaveAllowanceFacade extends AbstractBizCtrl implements ILeaveAllowanceFacade
{
    public LeaveAllowanceFacade()
    {
        super();
        // Registering under ILeaveAllowanceFacade ties this object to that interface; the Context
        // constructor does the same after binding the given context.
        registerInterface(ILeaveAllowanceFacade.class, this);
    }
    public LeaveAllowanceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ILeaveAllowanceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Same type string as the controller bean's getBOSType and the factory; changing one alone
        // splits them apart.
        return new BOSObjectType("1FBBCAEE");
    }
    private LeaveAllowanceFacadeController getController() throws BOSException
    {
        // Casts the framework's controller to LeaveAllowanceFacadeController; a controller of
        // another type fails here with ClassCastException.
        return (LeaveAllowanceFacadeController)getBizController();
    }
    public void createAnnualLeave(int year, String personNum)
        throws BOSException
    {
        try {
            // getContext() is evaluated on each call, so the context passed is whatever this
            // facade holds at that moment.
            getController().createAnnualLeave(getContext(), year, personNum);
        }
        catch (RemoteException err) {
            // Wrapping keeps RemoteException, which the controller interface declares, out of this
            // method's throws clause.
            throw new EJBRemoteException(err);
        }
    }
    public void creareNursingLeave(int year, String personNum)
        throws BOSException
    {
        try {
            getController().creareNursingLeave(getContext(), year, personNum);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void creareParentalLeave(int year, String personNum)
        throws BOSException
    {
        try {
            getController().creareParentalLeave(getContext(), year, personNum);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void carryForwardLeave(int year, boolean isExecute, String personNum)
        throws BOSException, EASBizException
    {
        try {
            getController().carryForwardLeave(getContext(), year, isExecute, personNum);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void setSeniority()
        throws BOSException, EASBizException
    {
        try {
            getController().setSeniority(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
