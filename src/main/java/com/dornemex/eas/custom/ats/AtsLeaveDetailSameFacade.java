/*
 * Client-side facade with one operation, repairData. It obtains the business controller, casts it
 * to AtsLeaveDetailSameFacadeController and forwards the call with getContext(), wrapping any
 * RemoteException in EJBRemoteException. Both constructors register the instance under
 * IAtsLeaveDetailSameFacade, and getType reports the code "6DE731BB", which
 * AtsLeaveDetailSameFacadeFactory also uses.
 */
package com.dornemex.eas.custom.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.custom.ats.app.AtsLeaveDetailSameFacadeController;

import java.rmi.RemoteException;

public class AtsLeaveDetailSameFacade extends AbstractBizCtrl implements IAtsLeaveDetailSameFacade
{
    public AtsLeaveDetailSameFacade()
    {
        super();
        registerInterface(IAtsLeaveDetailSameFacade.class, this);
    }
    public AtsLeaveDetailSameFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IAtsLeaveDetailSameFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("6DE731BB");
    }
    private AtsLeaveDetailSameFacadeController getController() throws BOSException
    {
        // If the framework bound another controller type to "6DE731BB", this cast would throw a
        // ClassCastException before repairData reached the controller.
        return (AtsLeaveDetailSameFacadeController)getBizController();
    }
    /*
     *修复数据
     */
    public void repairData() throws BOSException
    {
        try {
            // No result is returned. The caller learns of failure only through BOSException or the
            // wrapped remote error.
            getController().repairData(getContext());
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
