// Host stand-in: the controller of an HR affair bill.
package com.dornemex.eas.hr.affair.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.hr.base.app.HRBillBaseController;

public interface HRAffairBizBillController extends HRBillBaseController
{
    IObjectPK submitEffect(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException;
}
