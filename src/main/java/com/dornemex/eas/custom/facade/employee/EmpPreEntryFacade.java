/*
 * Client-side proxy for the employee pre-entry facade: each constructor registers it under
 * IEmpPreEntryFacade. createEmpEnrollBizBill forwards the three string arguments, plus the proxy's
 * own context, to the bound controller.
 */
package com.dornemex.eas.custom.facade.employee;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class EmpPreEntryFacade extends AbstractBizCtrl
    implements IEmpPreEntryFacade
{
    public EmpPreEntryFacade()
    {
        registerInterface(IEmpPreEntryFacade.class, this);
    }
    public EmpPreEntryFacade(Context ctx) {
        super(ctx);
        registerInterface(IEmpPreEntryFacade.class, this);
    }
    public BOSObjectType getType() {
        // Same type code as the server bean's getBOSType.
        return new BOSObjectType("3047B16D");
    }
    private EmpPreEntryFacadeController getController() throws BOSException {
        return (EmpPreEntryFacadeController)getBizController();
    }

    public void createEmpEnrollBizBill(String baseDate, String empNumber, String orgNumber)
        throws BOSException
    {
        try {
            EmpPreEntryFacadeController _ctrl = getController();
            _ctrl.createEmpEnrollBizBill(getContext(), baseDate, empNumber, orgNumber);
        }
        catch (RemoteException err)
        {
            // Turns the checked RemoteException into EJBRemoteException, since this method
            // declares only BOSException.
            throw new EJBRemoteException(err);
        }
    }
}
