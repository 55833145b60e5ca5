// Host stand-in: creates the local User object.
package com.dornemex.eas.base.permission;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class UserFactory
{
    public static IUser getLocalInstance(Context ctx) throws BOSException
    {
        return (IUser) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F002"));
    }
}
