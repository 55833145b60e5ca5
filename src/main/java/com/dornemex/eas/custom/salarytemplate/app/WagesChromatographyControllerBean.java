/*
 * Concrete bill controller that adds no methods, so every call goes to the inherited
 * AbstractWagesChromatographyControllerBean.
 */
package com.dornemex.eas.custom.salarytemplate.app;

import org.apache.log4j.Logger;

public class WagesChromatographyControllerBean extends AbstractWagesChromatographyControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.salarytemplate.app.WagesChromatographyControllerBean");
    
}
