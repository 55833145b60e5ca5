/*
 * Server bean for salary bags; its operations come from AbstractSalaryBagControllerBean.
 */
package com.dornemex.eas.custom.bill.salary.app;

import org.apache.log4j.Logger;

public class SalaryBagControllerBean extends AbstractSalaryBagControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.bill.salary.app.SalaryBagControllerBean");
}
