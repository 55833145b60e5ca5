/*
 * Static factory for IsynPersonDisableToErpFacade on top of BOSObjectFactory, where all four
 * methods use the type string "0C5069B4" that synPersonDisableToErpFacade.getType returns.
 * getRemoteInstance and getRemoteInstanceWithObjectContext return remote proxies, the latter bound
 * to a given object context. The two getLocalInstance overloads build a local object from either a
 * Context or a session ID.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class synPersonDisableToErpFacadeFactory
{
    /**
     * Private, so the class can't be instantiated.
     */
    private synPersonDisableToErpFacadeFactory() {
    }
    public static IsynPersonDisableToErpFacade getRemoteInstance() throws BOSException
    {
        return (IsynPersonDisableToErpFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0C5069B4"), IsynPersonDisableToErpFacade.class);
    }
    
    public static IsynPersonDisableToErpFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IsynPersonDisableToErpFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0C5069B4"), IsynPersonDisableToErpFacade.class, objectCtx);
    }
    
    public static IsynPersonDisableToErpFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IsynPersonDisableToErpFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0C5069B4"));
    }
    
    public static IsynPersonDisableToErpFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IsynPersonDisableToErpFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0C5069B4"));
    }
    
}
