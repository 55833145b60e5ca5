// Host stand-in: the controller bean of a bill.
package com.dornemex.eas.framework.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;

public class CoreBillBaseControllerBean extends CoreBaseControllerBean implements CoreBillBaseController
{
    /** The org unit that owns the bill; a bill class names its own. */
    protected OrgUnitInfo getMainBizOrgUnit(Context ctx, CoreBillBaseInfo model)
    {
        return null;
    }
}
