// Host stand-in: the controller of a bill's entry.
package com.dornemex.eas.framework.app;

public interface CoreBillEntryBaseController extends CoreBaseController
{
}
