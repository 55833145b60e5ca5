/*
 * Business control passing synPositionToErp calls and their start and end date strings to the
 * synPositionToErpController returned by getBizController, adding the current context first. Both
 * constructors register it under IsynPositionToErp. getType returns "5476F47A", the string that
 * synPositionToErpFactory also uses.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class synPositionToErp extends AbstractBizCtrl implements IsynPositionToErp
{
    public synPositionToErp()
    {
        super();
        registerInterface(IsynPositionToErp.class, this);
    }
    public synPositionToErp(Context ctx)
    {
        super(ctx);
        registerInterface(IsynPositionToErp.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("5476F47A");
    }
    private synPositionToErpController getController() throws BOSException
    {
        // The cast throws ClassCastException if getBizController returns an object that does not
        // implement synPositionToErpController.
        return (synPositionToErpController)getBizController();
    }
    public void synPositionToErp(String startDate, String endDate) throws BOSException
    {
        try {
            getController().synPositionToErp(getContext(), startDate, endDate);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
