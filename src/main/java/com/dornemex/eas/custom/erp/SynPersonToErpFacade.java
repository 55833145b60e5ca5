/*
 * Client-side proxy for the person sync. Each call fetches the business controller from the
 * framework and forwards the arguments, adding the facade's own Context in front. A
 * RemoteException from the controller is turned into the framework's EJBRemoteException, so
 * callers only see BOSException. The type string returned by getType ties this proxy to the
 * controller bean and to the factory.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class SynPersonToErpFacade extends AbstractBizCtrl implements ISynPersonToErpFacade
{
    public SynPersonToErpFacade()
    {
        super();
        // Both constructors register this object under ISynPersonToErpFacade, so the framework can
        // serve that interface from it.
        registerInterface(ISynPersonToErpFacade.class, this);
    }
    public SynPersonToErpFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ISynPersonToErpFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("301BAEE8");
    }
    private SynPersonToErpFacadeController getController() throws BOSException
    {
        return (SynPersonToErpFacadeController)getBizController();
    }
    public void synPersonToErp(String startTime, String endTime, String userID) throws BOSException
    {
        try {
            // getContext supplies the Context that controller calls expect as their first
            // argument, which callers of this facade never pass.
            getController().synPersonToErp(getContext(), startTime, endTime, userID);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
