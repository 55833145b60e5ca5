/*
 * Declares the single call that converts eligible pre-entries into enrollment bills.
 */
package com.dornemex.eas.custom.facade.employee;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IEmpPreEntryFacade extends IBizCtrl {
    // 生成入职单
    void createEmpEnrollBizBill(String baseDate, String empNumber, String orgNumber) throws BOSException;
}
