/*
 * Static entry points that give callers an IHourapprovalFacade for the hour-approval type, either
 * as a remote proxy or as a local object bound to a context or a session id. Each method builds
 * the type from the same string the facade and controller bean use, and casts the framework's
 * result to the interface.
 */
package com.dornemex.eas.custom.facade.housrapproval;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class HourapprovalFacadeFactory
{
    /**
     * Private so the class is used only through its static methods.
     */
    private HourapprovalFacadeFactory()
    {
    }
    public static com.dornemex.eas.custom.facade.housrapproval.IHourapprovalFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.custom.facade.housrapproval.IHourapprovalFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C642C5DB"), com.dornemex.eas.custom.facade.housrapproval.IHourapprovalFacade.class);
    }
    /**
     * Like getRemoteInstance, but hands objectCtx to the framework along with the type and the
     * interface.
     */
    public static com.dornemex.eas.custom.facade.housrapproval.IHourapprovalFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.custom.facade.housrapproval.IHourapprovalFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C642C5DB"), com.dornemex.eas.custom.facade.housrapproval.IHourapprovalFacade.class, objectCtx);
    }
    public static com.dornemex.eas.custom.facade.housrapproval.IHourapprovalFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.custom.facade.housrapproval.IHourapprovalFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C642C5DB"));
    }
    public static com.dornemex.eas.custom.facade.housrapproval.IHourapprovalFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.custom.facade.housrapproval.IHourapprovalFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C642C5DB"));
    }
}
