/*
 * Empty abstract base that ties salary bag edit handling to HRBillEditUIHandler.
 */
package com.dornemex.eas.custom.bill.salary.app;

import com.dornemex.eas.hr.base.app.HRBillEditUIHandler;

public abstract class AbstractSalaryBagEditUIHandler extends HRBillEditUIHandler
{
}
