/*
 * Declares the controller operations that LeaveAllowanceFacade calls and
 * AbstractLeaveAllowanceFacadeControllerBean implements. Each ILeaveAllowanceFacade method gains a
 * leading Context and may also throw RemoteException, which the facade converts before it reaches
 * callers.
 */
package com.dornemex.eas.custom.facade.leave;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public interface LeaveAllowanceFacadeController extends BizController
{
    public void createAnnualLeave(Context ctx, int year, String personNum)
        throws BOSException, RemoteException;
    public void creareNursingLeave(Context ctx, int year, String personNum)
        throws BOSException, RemoteException;
    public void creareParentalLeave(Context ctx, int year, String personNum)
        throws BOSException, RemoteException;
    public void carryForwardLeave(Context ctx, int year, boolean isExecute, String personNum)
        throws BOSException, EASBizException, RemoteException;
    public void setSeniority(Context ctx)
        throws BOSException, EASBizException, RemoteException;
}
