// Host stand-in: creates the local submission-scheme object.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CalSubmitSchemeFactory
{
    public static ICalSubmitScheme getLocalInstance(Context ctx) throws BOSException
    {
        return (ICalSubmitScheme) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F703"));
    }
}
