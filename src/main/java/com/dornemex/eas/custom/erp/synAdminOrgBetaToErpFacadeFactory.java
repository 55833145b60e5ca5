/*
 * Static factory that hands out IsynAdminOrgBetaToErpFacade instances through BOSObjectFactory,
 * with all four methods keyed by the type string "DAB17738". Callers choose between a remote
 * proxy, a remote proxy bound to a given object context, or a local object built from a Context or
 * a session ID, and each result is cast to the interface.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class synAdminOrgBetaToErpFacadeFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private synAdminOrgBetaToErpFacadeFactory() {
    }
    public static IsynAdminOrgBetaToErpFacade getRemoteInstance() throws BOSException
    {
        return (IsynAdminOrgBetaToErpFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DAB17738"), IsynAdminOrgBetaToErpFacade.class);
    }
    
    public static IsynAdminOrgBetaToErpFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IsynAdminOrgBetaToErpFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DAB17738"), IsynAdminOrgBetaToErpFacade.class, objectCtx);
    }
    
    public static IsynAdminOrgBetaToErpFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IsynAdminOrgBetaToErpFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DAB17738"));
    }
    
    public static IsynAdminOrgBetaToErpFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IsynAdminOrgBetaToErpFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DAB17738"));
    }
    
}
