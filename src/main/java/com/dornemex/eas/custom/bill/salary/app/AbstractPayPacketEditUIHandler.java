/*
 * Empty base for the pay packet bill edit handler; all behavior comes from CoreBillEditUIHandler.
 */
package com.dornemex.eas.custom.bill.salary.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class AbstractPayPacketEditUIHandler extends CoreBillEditUIHandler
{
    public AbstractPayPacketEditUIHandler()
    {
    }
}
