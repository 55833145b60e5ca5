// Host stand-in: creates the local CredentialsType object.
package com.dornemex.eas.hr.emp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CredentialsTypeFactory
{
    public static ICredentialsType getLocalInstance(Context ctx) throws BOSException
    {
        return (ICredentialsType) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F410"));
    }
}
