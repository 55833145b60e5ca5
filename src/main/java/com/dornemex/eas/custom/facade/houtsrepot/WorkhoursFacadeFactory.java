/*
 * Static entry points returning an IWorkhoursFacade, either as a remote proxy (optionally with an
 * object context) or as a local object bound to a context or a session id. Every method builds the
 * type from the same string the facade and controller bean use, and casts the framework's result
 * to the interface.
 */
package com.dornemex.eas.custom.facade.houtsrepot;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class WorkhoursFacadeFactory
{
    /**
     * Private so the class is used only through its static methods.
     */
    private WorkhoursFacadeFactory()
    {
    }
    public static com.dornemex.eas.custom.facade.houtsrepot.IWorkhoursFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.custom.facade.houtsrepot.IWorkhoursFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B15CA9BB"), com.dornemex.eas.custom.facade.houtsrepot.IWorkhoursFacade.class);
    }
    public static com.dornemex.eas.custom.facade.houtsrepot.IWorkhoursFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.custom.facade.houtsrepot.IWorkhoursFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B15CA9BB"), com.dornemex.eas.custom.facade.houtsrepot.IWorkhoursFacade.class, objectCtx);
    }
    public static com.dornemex.eas.custom.facade.houtsrepot.IWorkhoursFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.custom.facade.houtsrepot.IWorkhoursFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B15CA9BB"));
    }
    /**
     * Session-id variant of getLocalInstance, for callers that hold a session id rather than a
     * Context.
     */
    public static com.dornemex.eas.custom.facade.houtsrepot.IWorkhoursFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.custom.facade.houtsrepot.IWorkhoursFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B15CA9BB"));
    }
}
