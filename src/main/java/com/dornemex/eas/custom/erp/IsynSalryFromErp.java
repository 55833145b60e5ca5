/*
 * Client contract for the salary-data call, keyed by one yearMonth string.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IsynSalryFromErp extends IBizCtrl
{
    public void synSalaryDataToErp(String yearMonth) throws BOSException;
}
