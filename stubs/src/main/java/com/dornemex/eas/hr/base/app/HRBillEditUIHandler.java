// Host stand-in: the server-side handler of an HR bill's edit screen.
package com.dornemex.eas.hr.base.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

public abstract class HRBillEditUIHandler extends CoreBillEditUIHandler
{
}
