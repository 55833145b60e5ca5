/*
 * Client-side handle for the departure-status operation. It registers itself under
 * IDepartStatusFacade, looks up its server controller from the framework and forwards departStatus
 * with its own context. A RemoteException from the controller is rethrown wrapped in
 * EJBRemoteException.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class DepartStatusFacade extends AbstractBizCtrl implements IDepartStatusFacade
{
    public DepartStatusFacade()
    {
        super();
        registerInterface(IDepartStatusFacade.class, this);
    }
    public DepartStatusFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IDepartStatusFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This matches the type string that the controller bean and the factory use.
        return new BOSObjectType("76243A94");
    }
    private DepartStatusFacadeController getController() throws BOSException
    {
        return (DepartStatusFacadeController)getBizController();
    }
    public void departStatus()
        throws BOSException
    {
        try {
            getController().departStatus(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
