/*
 * Client-side proxy for the beta admin-org sync. Each call fetches the business controller and
 * forwards startTime and endTime, with the facade's own Context placed first. A RemoteException is
 * rethrown as EJBRemoteException, so callers deal only with BOSException. getType returns the same
 * type string as the abstract controller bean, and that is how the two are paired.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class synAdminOrgBetaToErpFacade extends AbstractBizCtrl implements IsynAdminOrgBetaToErpFacade
{
    public synAdminOrgBetaToErpFacade()
    {
        super();
        // Registration under IsynAdminOrgBetaToErpFacade lets the framework hand out this object
        // for that interface.
        registerInterface(IsynAdminOrgBetaToErpFacade.class, this);
    }
    public synAdminOrgBetaToErpFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IsynAdminOrgBetaToErpFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("DAB17738");
    }
    private synAdminOrgBetaToErpFacadeController getController() throws BOSException
    {
        return (synAdminOrgBetaToErpFacadeController)getBizController();
    }
    public void synAdminOrgBetaToErp(String startTime, String endTime) throws BOSException
    {
        try {
            // The Context comes from the facade itself, not from the caller.
            getController().synAdminOrgBetaToErp(getContext(), startTime, endTime);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
