/*
 * Concrete pay packet controller bean; beyond its abstract parent it defines only a logger named
 * after this class.
 */
package com.dornemex.eas.custom.bill.salary.app;

import org.apache.log4j.Logger;

public class PayPacketControllerBean extends AbstractPayPacketControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.bill.salary.app.PayPacketControllerBean");
}
