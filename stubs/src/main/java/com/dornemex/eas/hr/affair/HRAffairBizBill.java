// Host stand-in: the local class of an HR affair bill; each call goes to the bill type's controller bean.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.hr.affair.app.HRAffairBizBillController;
import com.dornemex.eas.hr.base.HRBillBase;

public abstract class HRAffairBizBill extends HRBillBase implements IHRAffairBizBill
{
    public HRAffairBizBill(Context ctx)
    {
        super(ctx);
    }
    public IObjectPK submitEffect(CoreBaseInfo model) throws BOSException, EASBizException
    {
        return ((HRAffairBizBillController) getBizController()).submitEffect(getContext(), model);
    }
}
