/*
 * Remote contract that WorktimeFacde calls and AbstractWorktimeFacdeControllerBean implements; it
 * takes the caller's context explicitly.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface WorktimeFacdeController extends BizController
{
    public void _becomeWork(Context ctx)
        throws BOSException, RemoteException;
}
