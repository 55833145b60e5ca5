// Host stand-in: the controller bean of base data (the registry also uses it for host base-data types).
package com.dornemex.eas.framework.app;

public class DataBaseControllerBean extends CoreBaseControllerBean implements DataBaseController
{
}
