/*
 * Contract the server-side controller bean implements; the facade calls _hourApproval with its
 * context, and the call may fail with BOSException or RemoteException.
 */
package com.dornemex.eas.custom.facade.housrapproval;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface HourapprovalFacadeController extends BizController
{
    /**
     * 工时提报单审批提醒
     */
    public void _hourApproval(Context ctx)
        throws BOSException, RemoteException;
}
