// Host stand-in: creates the local SubmitElement object.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SubmitElementFactory
{
    public static ISubmitElement getLocalInstance(Context ctx) throws BOSException
    {
        return (ISubmitElement) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F705"));
    }
}
