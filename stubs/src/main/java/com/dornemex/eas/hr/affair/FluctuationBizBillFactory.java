// Host stand-in: creates the local FluctuationBizBill object.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class FluctuationBizBillFactory
{
    public static IFluctuationBizBill getLocalInstance(Context ctx) throws BOSException
    {
        return (IFluctuationBizBill) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F403"));
    }
}
