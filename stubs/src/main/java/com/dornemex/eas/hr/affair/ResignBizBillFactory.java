// Host stand-in: creates the local ResignBizBill object.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ResignBizBillFactory
{
    public static IResignBizBill getLocalInstance(Context ctx) throws BOSException
    {
        return (IResignBizBill) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F405"));
    }
}
