// Host stand-in: the controller of an HR bill's entry.
package com.dornemex.eas.hr.base.app;

import com.dornemex.eas.framework.app.CoreBillEntryBaseController;

public interface HRBillBaseEntryController extends CoreBillEntryBaseController
{
}
