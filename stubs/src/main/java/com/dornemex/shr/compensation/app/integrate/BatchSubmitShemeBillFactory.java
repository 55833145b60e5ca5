// Host stand-in: creates the local submission-bill object.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BatchSubmitShemeBillFactory
{
    public static IBatchSubmitShemeBill getLocalInstance(Context ctx) throws BOSException
    {
        return (IBatchSubmitShemeBill) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B11DBA5C"));
    }
}
