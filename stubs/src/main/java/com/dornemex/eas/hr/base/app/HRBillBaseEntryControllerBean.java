// Host stand-in: the controller bean of an HR bill's entry.
package com.dornemex.eas.hr.base.app;

import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;

public class HRBillBaseEntryControllerBean extends CoreBillEntryBaseControllerBean implements HRBillBaseEntryController
{
}
