// Host stand-in: creates the local PluralityAddBizBillEntry object.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PluralityAddBizBillEntryFactory
{
    public static IPluralityAddBizBillEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IPluralityAddBizBillEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F407"));
    }
}
