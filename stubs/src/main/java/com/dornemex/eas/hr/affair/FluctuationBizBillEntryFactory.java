// Host stand-in: creates the local FluctuationBizBillEntry object.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class FluctuationBizBillEntryFactory
{
    public static IFluctuationBizBillEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IFluctuationBizBillEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F404"));
    }
}
