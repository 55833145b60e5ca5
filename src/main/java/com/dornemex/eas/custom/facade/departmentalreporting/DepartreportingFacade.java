/*
 * Client-side proxy for the department reporting facade: each constructor registers this object
 * under IDepartreportingFacade. _departReporting looks up the bound controller and passes it the
 * proxy's own context. Any RemoteException is rethrown as an EJBRemoteException.
 */
package com.dornemex.eas.custom.facade.departmentalreporting;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class DepartreportingFacade extends AbstractBizCtrl
    implements IDepartreportingFacade
{
    public DepartreportingFacade()
    {
        registerInterface(IDepartreportingFacade.class, this);
    }
    public DepartreportingFacade(Context ctx) {
        super(ctx);
        registerInterface(IDepartreportingFacade.class, this);
    }
    public BOSObjectType getType() {
        // Same type code as the controller bean and the factory use.
        return new BOSObjectType("39D55A1B");
    }
    private DepartreportingFacadeController getController() throws BOSException {
        return (DepartreportingFacadeController)getBizController();
    }

    public void _departReporting()
        throws BOSException
    {
        try {
            getController()._departReporting(getContext());
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
}
