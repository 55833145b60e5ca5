/*
 * Abstract subclass of ListUIHandler that adds only a public no-argument constructor.
 */
package com.dornemex.eas.custom.ats.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractAtsLeaveBillDetailSameListUIHandler extends ListUIHandler
{
    public AbstractAtsLeaveBillDetailSameListUIHandler()
    {
    }
}
