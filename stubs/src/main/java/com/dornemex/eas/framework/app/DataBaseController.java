// Host stand-in: the controller of base data.
package com.dornemex.eas.framework.app;

public interface DataBaseController extends CoreBaseController
{
}
