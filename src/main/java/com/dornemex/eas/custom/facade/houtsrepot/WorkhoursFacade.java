/*
 * Client-side handle for the working-hours service. Both constructors register it under
 * IWorkhoursFacade, and _workHour forwards to the controller the framework binds, passing this
 * object's context.
 */
package com.dornemex.eas.custom.facade.houtsrepot;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class WorkhoursFacade extends AbstractBizCtrl implements IWorkhoursFacade
{
    public WorkhoursFacade()
    {
        this.registerInterface(IWorkhoursFacade.class, this);
    }
    public WorkhoursFacade(Context ctx)
    {
        super(ctx);
        this.registerInterface(IWorkhoursFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Must equal the type string in the controller bean and the factory so the framework can
        // pair them.
        return new BOSObjectType("B15CA9BB");
    }
    private WorkhoursFacadeController getController() throws BOSException
    {
        return (WorkhoursFacadeController)this.getBizController();
    }
    /**
     *工时申请邮件提醒
     */
    public void _workHour()
        throws BOSException
    {
        try {
            getController()._workHour(getContext());
        }
        catch(RemoteException err)     {
            // Remote transport failures are rethrown wrapped in EJBRemoteException.
            throw new EJBRemoteException(err);
        }
    }

}
