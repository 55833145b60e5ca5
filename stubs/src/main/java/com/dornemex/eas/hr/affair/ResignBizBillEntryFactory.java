// Host stand-in: creates the local ResignBizBillEntry object.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ResignBizBillEntryFactory
{
    public static IResignBizBillEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IResignBizBillEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F406"));
    }
}
