// Host stand-in: the controller of an HR setting item.
package com.dornemex.shr.base.syssetting.app;

import com.dornemex.eas.framework.app.DataBaseController;

public interface SHRBaseItemController extends DataBaseController
{
}
