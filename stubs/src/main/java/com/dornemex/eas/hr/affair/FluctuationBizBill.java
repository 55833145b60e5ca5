// Host stand-in: the local class of a transfer (fluctuation) bill; each call goes to the controller bean registered for it.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class FluctuationBizBill extends HRAffairBizBill implements IFluctuationBizBill
{
    public FluctuationBizBill(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F403");
    }
}
