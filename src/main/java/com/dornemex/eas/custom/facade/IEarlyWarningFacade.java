/*
 * Caller-facing contract for the eight early-warning operations. Unlike the controller interface,
 * its methods take no Context and do not declare RemoteException, because the implementing facade
 * supplies the context and converts remote failures.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

public abstract interface IEarlyWarningFacade extends IBizCtrl
{
    /**
     * Each method returns nothing, so callers learn of failure only through the declared
     * exceptions.
     */
    public abstract void overExpenseApply()
        throws BOSException, EASBizException;

    public abstract void forwardApply()
        throws BOSException, EASBizException;

    public abstract void overAuditApply()
        throws BOSException, EASBizException;

    public abstract void attendanceAbnormalApply()
        throws BOSException, EASBizException;

    public abstract void becomeWorkApply()
        throws BOSException, EASBizException;

    public abstract void thatAttendAbnormal()
        throws BOSException, EASBizException;

    public abstract void departAttendAbnormal()
        throws BOSException, EASBizException;

    public abstract void monthAttendAbnormal()
        throws BOSException, EASBizException;
}
