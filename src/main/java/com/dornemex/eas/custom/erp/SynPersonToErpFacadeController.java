/*
 * Server-side contract behind the facade. It takes the caller's Context explicitly and may throw
 * RemoteException.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface SynPersonToErpFacadeController extends BizController
{
    public void synPersonToErp(Context ctx, String startTime, String endTime, String userID) throws BOSException, RemoteException;
}
