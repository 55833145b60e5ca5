// Host stand-in: the local class of an HR bill.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.hr.base.app.HRBillBaseController;

public abstract class HRBillBase extends CoreBillBase implements IHRBillBase
{
    public HRBillBase()
    {
        super();
    }
    public HRBillBase(Context ctx)
    {
        super(ctx);
    }
    public void audit(IObjectPK pk) throws BOSException, EASBizException
    {
        ((HRBillBaseController) getBizController()).audit(getContext(), pk);
    }
    public void unAudit(IObjectPK pk) throws BOSException, EASBizException
    {
        ((HRBillBaseController) getBizController()).unAudit(getContext(), pk);
    }
}
