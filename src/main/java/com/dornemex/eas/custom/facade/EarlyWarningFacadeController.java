/*
 * Contract between EarlyWarningFacade and the controller bean that carries out the eight
 * operations. Each operation takes the caller's Context first and declares RemoteException because
 * it may be reached remotely. The facade turns that exception into EJBRemoteException.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

/**
 * AbstractEarlyWarningFacadeControllerBean implements these methods; EarlyWarningFacade reaches
 * them through getBizController.
 */
public abstract interface EarlyWarningFacadeController extends BizController
{
    public abstract void overExpenseApply(Context ctx)
        throws BOSException, EASBizException, RemoteException;

    public abstract void forwardApply(Context ctx)
        throws BOSException, EASBizException, RemoteException;

    public abstract void overAuditApply(Context ctx)
        throws BOSException, EASBizException, RemoteException;

    public abstract void attendanceAbnormalApply(Context ctx)
        throws BOSException, EASBizException, RemoteException;

    public abstract void becomeWorkApply(Context ctx)
        throws BOSException, EASBizException, RemoteException;

    public abstract void thatAttendAbnormal(Context ctx)
        throws BOSException, EASBizException, RemoteException;

    public abstract void departAttendAbnormal(Context ctx)
        throws BOSException, EASBizException, RemoteException;

    public abstract void monthAttendAbnormal(Context ctx)
        throws BOSException, EASBizException, RemoteException;
}
