/*
 * Client contract for the leave allowance operations: the same methods as
 * LeaveAllowanceFacadeController but without a Context parameter, because the implementing
 * LeaveAllowanceFacade supplies its own context on each call.
 */
package com.dornemex.eas.custom.facade.leave;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

public interface ILeaveAllowanceFacade extends IBizCtrl
{
    public void createAnnualLeave(int year, String personNum)
        throws BOSException;
    public void creareNursingLeave(int year, String personNum)
        throws BOSException;
    public void creareParentalLeave(int year, String personNum)
        throws BOSException;
    public void carryForwardLeave(int year, boolean isExecute, String personNum)
        throws BOSException, EASBizException;
    public void setSeniority()
        throws BOSException, EASBizException;
}
