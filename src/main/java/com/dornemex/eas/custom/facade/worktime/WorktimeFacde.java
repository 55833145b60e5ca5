/*
 * Client-side handle for the _becomeWork operation. It registers itself under IWorktimeFacde,
 * looks up its server controller from the framework and forwards _becomeWork with its own context.
 * A RemoteException from the controller is rethrown wrapped in EJBRemoteException.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class WorktimeFacde extends AbstractBizCtrl implements IWorktimeFacde
{
    public WorktimeFacde()
    {
        super();
        registerInterface(IWorktimeFacde.class, this);
    }
    public WorktimeFacde(Context ctx)
    {
        super(ctx);
        registerInterface(IWorktimeFacde.class, this);
    }
    public BOSObjectType getType()
    {
        // This matches the type string that AbstractWorktimeFacdeControllerBean uses.
        return new BOSObjectType("41DD44F7");
    }
    private WorktimeFacdeController getController() throws BOSException
    {
        return (WorktimeFacdeController)getBizController();
    }
    public void _becomeWork()
        throws BOSException
    {
        try {
            getController()._becomeWork(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
