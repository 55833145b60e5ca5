/*
 * Client-side handle for the reminder operation. It registers itself under IRemindFacade, looks up
 * its server controller from the framework and forwards remindWraning with its own context. A
 * RemoteException from the controller is rethrown wrapped in EJBRemoteException.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class RemindFacade extends AbstractBizCtrl implements IRemindFacade
{
    public RemindFacade()
    {
        super();
        registerInterface(IRemindFacade.class, this);
    }
    public RemindFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IRemindFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This matches the type string that the controller bean and the factory use.
        return new BOSObjectType("DE213253");
    }
    private RemindFacadeController getController() throws BOSException
    {
        return (RemindFacadeController)getBizController();
    }
    public void remindWraning()
        throws BOSException
    {
        try {
            getController().remindWraning(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
