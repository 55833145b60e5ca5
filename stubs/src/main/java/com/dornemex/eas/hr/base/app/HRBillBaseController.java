// Host stand-in: the controller of an HR bill.
package com.dornemex.eas.hr.base.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;

public interface HRBillBaseController extends CoreBillBaseController
{
    void audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    void unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
}
