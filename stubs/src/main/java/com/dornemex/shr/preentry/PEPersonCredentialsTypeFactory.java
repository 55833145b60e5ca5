// Host stand-in: creates the local PEPersonCredentialsType object.
package com.dornemex.shr.preentry;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PEPersonCredentialsTypeFactory
{
    public static IPEPersonCredentialsType getLocalInstance(Context ctx) throws BOSException
    {
        return (IPEPersonCredentialsType) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F414"));
    }
}
