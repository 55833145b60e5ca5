/*
 * Controller contract behind AbnormalFacade: its single operation takes the caller's context and
 * returns nothing.
 */
package com.dornemex.eas.custom.facade.abnormal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface AbnormalFacadeController extends BizController
{
    public void abnormalAttendance(Context ctx)
        throws BOSException, RemoteException;
}
