/*
 * Abstract subclass of EditUIHandler that adds only a public no-argument constructor.
 */
package com.dornemex.eas.custom.ats.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractAtsLeaveBillDetailSameEditUIHandler extends EditUIHandler
{
    public AbstractAtsLeaveBillDetailSameEditUIHandler()
    {
    }
}
