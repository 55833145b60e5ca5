/*
 * Controller form of allPersonEmail, taking the Context and allowed to throw RemoteException;
 * PassportsFacde calls it.
 */
package com.dornemex.eas.custom.facade.passports;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface PassportsFacdeController extends BizController
{
    public void allPersonEmail(Context ctx)
        throws BOSException, RemoteException;
}
