/*
 * Abstract edit UI handler that inherits all behaviour from HRBillEditUIHandler without adding
 * members.
 */
package com.dornemex.eas.custom.salarytemplate.app;

import com.dornemex.eas.hr.base.app.HRBillEditUIHandler;

public abstract class AbstractWagesChromatographyEditUIHandler extends HRBillEditUIHandler
{
}
