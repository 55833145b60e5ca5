/*
 * Client-side proxy that exposes the eight early-warning operations through IEarlyWarningFacade.
 * Each method looks up the business controller and calls the matching controller method with the
 * proxy's stored Context. Any RemoteException from that call is wrapped in EJBRemoteException, so
 * callers only handle the exceptions the interface declares.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public class EarlyWarningFacade extends AbstractBizCtrl
    implements IEarlyWarningFacade
{
    /**
     * With no Context given, the proxy relies on whatever context the AbstractBizCtrl base
     * provides. Registering the interface links this object to IEarlyWarningFacade.
     */
    public EarlyWarningFacade()
    {
        super.registerInterface(IEarlyWarningFacade.class, this);
    }

    /**
     * This registers the interface after super(ctx), so the supplied context is already stored
     * when getContext is later called.
     */
    public EarlyWarningFacade(Context ctx) {
        super(ctx);
        super.registerInterface(IEarlyWarningFacade.class, this);
    }

    /**
     * The type key matches the controller bean's getBOSType and the factory, which is how all
     * three resolve to the same business type.
     */
    public BOSObjectType getType() {
        return new BOSObjectType("113E89AF");
    }

    /**
     * The cast assumes the controller behind this type implements EarlyWarningFacadeController;
     * any other controller fails here with a ClassCastException.
     */
    private EarlyWarningFacadeController getController()
        throws BOSException
    {
        return ((EarlyWarningFacadeController)getBizController());
    }

    public void overExpenseApply()
        throws BOSException, EASBizException
    {
        try
        {
            // The caller supplies no context. getContext supplies the one held by this proxy.
            getController().overExpenseApply(getContext());
        } catch (RemoteException err) {
            // Only RemoteException is converted. BOSException and EASBizException from the
            // controller propagate unchanged.
            throw new EJBRemoteException(err);
        }
    }

    public void forwardApply()
        throws BOSException, EASBizException
    {
        try
        {
            getController().forwardApply(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public void overAuditApply()
        throws BOSException, EASBizException
    {
        try
        {
            getController().overAuditApply(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public void attendanceAbnormalApply()
        throws BOSException, EASBizException
    {
        try
        {
            getController().attendanceAbnormalApply(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public void becomeWorkApply()
        throws BOSException, EASBizException
    {
        try
        {
            getController().becomeWorkApply(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public void thatAttendAbnormal()
        throws BOSException, EASBizException
    {
        try
        {
            getController().thatAttendAbnormal(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public void departAttendAbnormal()
        throws BOSException, EASBizException
    {
        try
        {
            getController().departAttendAbnormal(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public void monthAttendAbnormal()
        throws BOSException, EASBizException
    {
        try
        {
            getController().monthAttendAbnormal(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
