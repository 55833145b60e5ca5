/*
 * Business control that forwards synAdminOrgToErp calls to the synAdminOrgToErpFacadeController
 * returned by getBizController, inserting the current context before the two date strings. Both
 * constructors register the class under IsynAdminOrgToErpFacade, and getType returns the same type
 * string that synAdminOrgToErpFacadeFactory uses to create it.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class synAdminOrgToErpFacade extends AbstractBizCtrl implements IsynAdminOrgToErpFacade
{
    public synAdminOrgToErpFacade()
    {
        super();
        registerInterface(IsynAdminOrgToErpFacade.class, this);
    }
    public synAdminOrgToErpFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IsynAdminOrgToErpFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("EDE7BE48");
    }
    private synAdminOrgToErpFacadeController getController() throws BOSException
    {
        return (synAdminOrgToErpFacadeController)getBizController();
    }
    public void synAdminOrgToErp(String startDate, String endDate) throws BOSException
    {
        try {
            // The dates pass through unchanged, and a RemoteException from the controller is
            // rewrapped as EJBRemoteException.
            getController().synAdminOrgToErp(getContext(), startDate, endDate);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
