// Host stand-in: the local class of a resignation bill; each call goes to the controller bean registered for it.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public class ResignBizBill extends HRAffairBizBill implements IResignBizBill
{
    public ResignBizBill(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F405");
    }
    public ResignBizBillInfo getResignBizBillInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (ResignBizBillInfo) getValue(pk);
    }
}
