/*
 * Static entry points for obtaining IRemindFacade: two remote variants, one of them taking an
 * explicit object context, and two local variants keyed by a context or a session id. Each passes
 * the same type string that the facade and the controller bean use. The private constructor keeps
 * the class from being instantiated.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RemindFacadeFactory
{
    private RemindFacadeFactory()
    {
    }
    public static IRemindFacade getRemoteInstance() throws BOSException
    {
        return (IRemindFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DE213253"), IRemindFacade.class);
    }

    public static IRemindFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IRemindFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DE213253"), IRemindFacade.class, objectCtx);
    }

    public static IRemindFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IRemindFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DE213253"));
    }
    public static IRemindFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IRemindFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DE213253"));
    }

}
