/*
 * Concrete entry controller that adds no methods, so all reads run through the inherited service
 * pipeline.
 */
package com.dornemex.eas.custom.salarytemplate.app;

import org.apache.log4j.Logger;

public class WagesChromatographyEntryControllerBean extends AbstractWagesChromatographyEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.salarytemplate.app.WagesChromatographyEntryControllerBean");
}
