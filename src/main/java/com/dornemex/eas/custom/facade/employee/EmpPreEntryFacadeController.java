/*
 * Contract the EmpPreEntryFacade proxy calls on the server bean; it adds the context as the first
 * parameter and allows RemoteException.
 */
package com.dornemex.eas.custom.facade.employee;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public abstract interface EmpPreEntryFacadeController extends BizController
{
    public abstract void createEmpEnrollBizBill(Context ctx, String baseDate, String empNumber, String orgNumber)
        throws BOSException, RemoteException;
}
