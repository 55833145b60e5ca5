/*
 * Client contract for the person-disable sync over a start and end time string.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IsynPersonDisableToErpFacade extends IBizCtrl
{
    public void synPersonDisableToErp(String startTime, String endTime) throws BOSException;
}
