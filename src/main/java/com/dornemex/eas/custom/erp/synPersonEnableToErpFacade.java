/*
 * Business control forwarding synPersonEnableToErp calls and their two date strings to the
 * synPersonEnableToErpFacadeController returned by getBizController, with the current context
 * added as the first argument. Both constructors register the class under
 * IsynPersonEnableToErpFacade. getType returns "848B08C5", the string that
 * synPersonEnableToErpFacadeFactory creates it with.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class synPersonEnableToErpFacade extends AbstractBizCtrl implements IsynPersonEnableToErpFacade
{
    public synPersonEnableToErpFacade()
    {
        super();
        registerInterface(IsynPersonEnableToErpFacade.class, this);
    }
    public synPersonEnableToErpFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IsynPersonEnableToErpFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("848B08C5");
    }
    private synPersonEnableToErpFacadeController getController() throws BOSException
    {
        return (synPersonEnableToErpFacadeController)getBizController();
    }
    public void synPersonEnableToErp(String startDate, String endDate) throws BOSException
    {
        try {
            // A RemoteException here is rewrapped as EJBRemoteException, while a BOSException from
            // the controller passes straight through.
            getController().synPersonEnableToErp(getContext(), startDate, endDate);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
