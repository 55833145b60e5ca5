/*
 * Concrete controller that inherits every lookup from its abstract base and adds only a static
 * logger.
 */
package com.dornemex.eas.custom.ats.app;

import org.apache.log4j.Logger;

public class AtsLeaveBillDetailSameControllerBean extends AbstractAtsLeaveBillDetailSameControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.ats.app.AtsLeaveBillDetailSameControllerBean");
}
