/*
 * Client-side proxy for IPassportsFacde: allPersonEmail fetches the bound controller, passes this
 * facade's Context and rewraps RemoteException as EJBRemoteException. Both constructors register
 * the instance under IPassportsFacde.
 */
package com.dornemex.eas.custom.facade.passports;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class PassportsFacde extends AbstractBizCtrl implements IPassportsFacde
{
    public PassportsFacde()
    {
        super();
        registerInterface(IPassportsFacde.class, this);
    }
    public PassportsFacde(Context ctx)
    {
        super(ctx);
        registerInterface(IPassportsFacde.class, this);
    }
    public BOSObjectType getType()
    {
        // Must match the type string in the controller bean and in PassportsFacdeFactory.
        return new BOSObjectType("982CE251");
    }
    private PassportsFacdeController getController() throws BOSException
    {
        return (PassportsFacdeController)getBizController();
    }
    public void allPersonEmail()
        throws BOSException
    {
        try {
            getController().allPersonEmail(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
