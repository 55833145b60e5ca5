// Host stand-in: creates the local Position object.
package com.dornemex.eas.basedata.org;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PositionFactory
{
    public static IPosition getLocalInstance(Context ctx) throws BOSException
    {
        return (IPosition) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F007"));
    }
}
