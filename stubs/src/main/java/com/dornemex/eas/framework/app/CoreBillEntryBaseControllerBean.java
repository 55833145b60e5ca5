// Host stand-in: the controller bean of a bill's entry.
package com.dornemex.eas.framework.app;

public class CoreBillEntryBaseControllerBean extends CoreBaseControllerBean implements CoreBillEntryBaseController
{
}
