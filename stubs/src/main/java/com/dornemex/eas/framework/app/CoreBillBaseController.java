// Host stand-in: the controller of a bill.
package com.dornemex.eas.framework.app;

public interface CoreBillBaseController extends CoreBaseController
{
}
