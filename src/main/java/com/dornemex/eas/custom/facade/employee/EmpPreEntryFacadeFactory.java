/*
 * Hands out IEmpPreEntryFacade instances through the platform object factory, either as remote
 * proxies (optionally bound to an object context) or as local objects bound to a Context or a
 * session id. All four methods pass the same business object type code, so they resolve the same
 * registered facade.
 */
package com.dornemex.eas.custom.facade.employee;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class EmpPreEntryFacadeFactory
{
    /**
     * Private so that the class serves only as a holder for the static lookups.
     */
    private EmpPreEntryFacadeFactory()
    {
    }
    public static IEmpPreEntryFacade getRemoteInstance() throws BOSException
    {
        return (IEmpPreEntryFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3047B16D"), IEmpPreEntryFacade.class);
    }
    
    public static IEmpPreEntryFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IEmpPreEntryFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3047B16D"), IEmpPreEntryFacade.class, objectCtx);
    }
    public static IEmpPreEntryFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IEmpPreEntryFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3047B16D"));
    }
    
    public static IEmpPreEntryFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IEmpPreEntryFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3047B16D"));
    }
    
}
