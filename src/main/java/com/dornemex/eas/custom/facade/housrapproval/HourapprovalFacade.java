/*
 * Client-side handle for the hour-approval service. Both constructors register it under
 * IHourapprovalFacade, and _hourApproval forwards to the controller the framework binds, passing
 * along this object's own context.
 */
package com.dornemex.eas.custom.facade.housrapproval;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class HourapprovalFacade extends AbstractBizCtrl implements IHourapprovalFacade
{
    public HourapprovalFacade()
    {
        this.registerInterface(IHourapprovalFacade.class, this);
    }
    public HourapprovalFacade(Context ctx)
    {
        super(ctx);
        this.registerInterface(IHourapprovalFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This type string matches the one in the controller bean and the factory, and they must
        // stay equal for the framework to pair them.
        return new BOSObjectType("C642C5DB");
    }
    private HourapprovalFacadeController getController() throws BOSException
    {
        return (HourapprovalFacadeController)this.getBizController();
    }
    /**
     * 工时提报单审批提醒
    */
    public void _hourApproval()
        throws BOSException
    {
        try {
            getController()._hourApproval(getContext());
        }
        catch(RemoteException err)     {
            // Remote transport failures are rethrown wrapped in EJBRemoteException rather than as
            // RemoteException.
            throw new EJBRemoteException(err);
        }
    }

}
