/*
 * Client-side IPluralitySubFacade that holds no logic: each call puts the proxy's own Context in
 * front of the arguments, passes them to the controller the framework supplies, and turns a
 * RemoteException into an EJBRemoteException.
 */
package com.dornemex.eas.custom.facade.plurality;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

/**
 * Client proxy. It forwards every call to the controller with its own context.
 */
public class PluralitySubFacade extends AbstractBizCtrl implements IPluralitySubFacade
{
    public PluralitySubFacade()
    {
        super();
        // Both constructors register this object under its interface, whether or not a context is
        // given.
        registerInterface(IPluralitySubFacade.class, this);
    }
    public PluralitySubFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IPluralitySubFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Must match the type ID the controller bean and the factory use, or the controller lookup
        // finds another type.
        return new BOSObjectType("5D9B7E31");
    }
    private PluralitySubFacadeController getController() throws BOSException
    {
        return (PluralitySubFacadeController)getBizController();
    }
    public void resignCreateEnd(String personId, String endDate)
        throws BOSException, EASBizException
    {
        try {
            getController().resignCreateEnd(getContext(), personId, endDate);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
