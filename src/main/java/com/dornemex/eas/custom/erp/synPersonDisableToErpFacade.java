/*
 * Business control that passes synPersonDisableToErp calls, with a start and an end date string,
 * to the synPersonDisableToErpFacadeController returned by getBizController, putting the current
 * context first. Both constructors register it under IsynPersonDisableToErpFacade. getType returns
 * "0C5069B4", the same string that synPersonDisableToErpFacadeFactory creates it with.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class synPersonDisableToErpFacade extends AbstractBizCtrl implements IsynPersonDisableToErpFacade
{
    public synPersonDisableToErpFacade()
    {
        super();
        registerInterface(IsynPersonDisableToErpFacade.class, this);
    }
    public synPersonDisableToErpFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IsynPersonDisableToErpFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("0C5069B4");
    }
    private synPersonDisableToErpFacadeController getController() throws BOSException
    {
        // The cast fails with ClassCastException if getBizController returns an object that does
        // not implement this interface.
        return (synPersonDisableToErpFacadeController)getBizController();
    }
    public void synPersonDisableToErp(String startDate, String endDate) throws BOSException
    {
        try {
            getController().synPersonDisableToErp(getContext(), startDate, endDate);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
