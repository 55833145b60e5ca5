// Host stand-in: the local class of a concurrent-post removal bill; each call goes to the controller bean registered for it.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public class PluralityDelBizBill extends HRAffairBizBill implements IPluralityDelBizBill
{
    public PluralityDelBizBill(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F408");
    }
    public PluralityDelBizBillInfo getPluralityDelBizBillInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (PluralityDelBizBillInfo) getValue(pk);
    }
}
