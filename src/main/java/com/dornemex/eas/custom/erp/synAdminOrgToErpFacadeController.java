/*
 * Controller contract the facade calls with a Context and two date strings; it may throw
 * BOSException or RemoteException.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface synAdminOrgToErpFacadeController extends BizController
{
    public void synAdminOrgToErp(Context ctx, String startDate, String endDate) throws BOSException, RemoteException;
}
