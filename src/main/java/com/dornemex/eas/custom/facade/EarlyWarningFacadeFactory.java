/*
 * Static entry points that return an IEarlyWarningFacade for the early-warning type key, either as
 * a remote object or as a local one bound to a context or a session. The class cannot be
 * instantiated.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class EarlyWarningFacadeFactory
{
    private EarlyWarningFacadeFactory()
    {
    }

    /**
     * This creates a remote proxy without any object context; the one below does the same but
     * attaches the given Context.
     */
    public static IEarlyWarningFacade getRemoteInstance()
        throws BOSException
    {
        return ((IEarlyWarningFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("113E89AF"), IEarlyWarningFacade.class));
    }

    public static IEarlyWarningFacade getRemoteInstanceWithObjectContext(Context objectCtx)
        throws BOSException
    {
        return ((IEarlyWarningFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("113E89AF"), IEarlyWarningFacade.class, objectCtx));
    }

    /**
     * There are two local variants. This one binds the object to an existing Context, and the next
     * one resolves it from a session ID. Both use the same type key.
     */
    public static IEarlyWarningFacade getLocalInstance(Context ctx)
        throws BOSException
    {
        return ((IEarlyWarningFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("113E89AF")));
    }

    public static IEarlyWarningFacade getLocalInstance(String sessionID)
        throws BOSException
    {
        return ((IEarlyWarningFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("113E89AF")));
    }
}
