/*
 * Abstract Param list-screen handler that adds nothing to ListUIHandler.
 */
package com.dornemex.eas.custom.bd.param.app;

public abstract class AbstractParamListUIHandler extends com.dornemex.eas.framework.app.ListUIHandler
{
    public AbstractParamListUIHandler()
    {
    }
}
