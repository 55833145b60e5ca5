/*
 * Abstract list-screen handler that adds nothing to ListUIHandler.
 */
package com.dornemex.eas.custom.salarytemplate.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractWagesChromatographyListUIHandler extends ListUIHandler
{
}
