/*
 * Static factory for IsynPersonEnableToErpFacade through BOSObjectFactory, where every method
 * passes the type string "848B08C5" that synPersonEnableToErpFacade.getType also returns. The
 * remote variants take the interface class, and one of them also takes an object context. The
 * local variants take a Context or a session ID, and each result is cast to the interface.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class synPersonEnableToErpFacadeFactory
{
    /**
     * Private constructor; the class is used only through its static methods.
     */
    private synPersonEnableToErpFacadeFactory() {
    }
    public static IsynPersonEnableToErpFacade getRemoteInstance() throws BOSException
    {
        return (IsynPersonEnableToErpFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("848B08C5"), IsynPersonEnableToErpFacade.class);
    }
    
    public static IsynPersonEnableToErpFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IsynPersonEnableToErpFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("848B08C5"), IsynPersonEnableToErpFacade.class, objectCtx);
    }
    
    public static IsynPersonEnableToErpFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IsynPersonEnableToErpFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("848B08C5"));
    }
    
    public static IsynPersonEnableToErpFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IsynPersonEnableToErpFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("848B08C5"));
    }
    
}
