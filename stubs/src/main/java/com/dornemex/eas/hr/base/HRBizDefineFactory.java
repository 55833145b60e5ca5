// Host stand-in: creates the local HRBizDefine object.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class HRBizDefineFactory
{
    public static IHRBizDefine getLocalInstance(Context ctx) throws BOSException
    {
        return (IHRBizDefine) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F40D"));
    }
}
