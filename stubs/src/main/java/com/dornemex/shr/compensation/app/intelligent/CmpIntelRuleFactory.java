// Host stand-in: creates the local compensation rule object.
package com.dornemex.shr.compensation.app.intelligent;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CmpIntelRuleFactory
{
    public static ICmpIntelRule getLocalInstance(Context ctx) throws BOSException
    {
        return (ICmpIntelRule) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F202"));
    }
}
