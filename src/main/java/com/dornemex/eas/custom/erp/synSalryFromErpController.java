/*
 * Controller contract taking a Context and a yearMonth string, declaring BOSException and
 * RemoteException.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface synSalryFromErpController extends BizController
{
    public void synSalaryDataToErp(Context ctx, String yearMonth) throws BOSException, RemoteException;
}
