/*
 * Abstract Param edit-screen handler that adds nothing to EditUIHandler.
 */
package com.dornemex.eas.custom.bd.param.app;

public abstract class AbstractParamEditUIHandler extends com.dornemex.eas.framework.app.EditUIHandler
{
    public AbstractParamEditUIHandler()
    {
    }
}
