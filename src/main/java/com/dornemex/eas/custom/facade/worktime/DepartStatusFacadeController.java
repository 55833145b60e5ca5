/*
 * Remote contract that DepartStatusFacade calls and AbstractDepartStatusFacadeControllerBean
 * implements; it takes the caller's context explicitly.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface DepartStatusFacadeController extends BizController
{
    public void departStatus(Context ctx)
        throws BOSException, RemoteException;
}
