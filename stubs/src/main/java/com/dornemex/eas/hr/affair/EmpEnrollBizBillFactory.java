// Host stand-in: creates the local EmpEnrollBizBill object.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class EmpEnrollBizBillFactory
{
    public static IEmpEnrollBizBill getLocalInstance(Context ctx) throws BOSException
    {
        return (IEmpEnrollBizBill) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F401"));
    }
}
