/*
 * Contract the working-hours controller bean implements; the facade calls _workHour with its
 * context, and the call may fail with BOSException or RemoteException.
 */
package com.dornemex.eas.custom.facade.houtsrepot;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface WorkhoursFacadeController extends BizController
{
    /**
     * 工时申请邮件提醒
     */
    public void _workHour(Context ctx)
        throws BOSException, RemoteException;
}
