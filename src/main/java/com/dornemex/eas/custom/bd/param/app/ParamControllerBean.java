/*
 * Concrete Param controller whose reads all come unchanged from AbstractParamControllerBean.
 */
package com.dornemex.eas.custom.bd.param.app;

import org.apache.log4j.Logger;

public class ParamControllerBean extends AbstractParamControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.custom.bd.param.app.ParamControllerBean");
}
