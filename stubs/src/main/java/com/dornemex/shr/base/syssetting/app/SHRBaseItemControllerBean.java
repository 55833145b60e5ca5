// Host stand-in: the controller bean of an HR setting item.
package com.dornemex.shr.base.syssetting.app;

import com.dornemex.eas.framework.app.DataBaseControllerBean;

public abstract class SHRBaseItemControllerBean extends DataBaseControllerBean implements SHRBaseItemController
{
}
