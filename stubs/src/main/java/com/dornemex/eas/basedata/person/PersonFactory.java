// Host stand-in: creates the local Person object.
package com.dornemex.eas.basedata.person;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PersonFactory
{
    public static IPerson getLocalInstance(Context ctx) throws BOSException
    {
        return (IPerson) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F001"));
    }
}
