/*
 * Creates IWorktimeFacde instances for one fixed BOS object type, either as a remote object or as
 * a local object bound to a context or a session id.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class WorktimeFacdeFactory{
    /**
     * The private constructor means only the static methods are used.
     */
    private WorktimeFacdeFactory(){}
    public static IWorktimeFacde getRemoteInstance() throws BOSException
    {
        return (IWorktimeFacde)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("41DD44F7"), IWorktimeFacde.class);
    }

    public static IWorktimeFacde getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, but it also passes objectCtx to the remote factory call.
        return (IWorktimeFacde)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("41DD44F7"), IWorktimeFacde.class, objectCtx);
    }

    public static IWorktimeFacde getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants resolve the object by type alone. The cast throws ClassCastException
        // if the created object does not implement IWorktimeFacde.
        return (IWorktimeFacde)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("41DD44F7"));
    }

    public static IWorktimeFacde getLocalInstance(String sessionID) throws BOSException
    {
        return (IWorktimeFacde)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("41DD44F7"));
    }
}
