/*
 * Client contract for the person sync over a time range and a user ID. Callers pass no Context.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface ISynPersonToErpFacade extends IBizCtrl
{
    public void synPersonToErp(String startTime, String endTime, String userID) throws BOSException;
}
