// Host stand-in: creates the local PluralityDelBizBill object.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PluralityDelBizBillFactory
{
    public static IPluralityDelBizBill getLocalInstance(Context ctx) throws BOSException
    {
        return (IPluralityDelBizBill) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F408"));
    }
}
