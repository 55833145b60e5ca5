// Host stand-in: the controller bean of base data.
package com.dornemex.eas.framework.app;

public abstract class DataBaseControllerBean extends CoreBaseControllerBean implements DataBaseController
{
}
