/*
 * Server bean for salary bag entries; its operations come from
 * AbstractSalaryBagEntryControllerBean.
 */
package com.dornemex.eas.custom.bill.salary.app;

import org.apache.log4j.Logger;

public class SalaryBagEntryControllerBean extends AbstractSalaryBagEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.bill.salary.app.SalaryBagEntryControllerBean");
}
