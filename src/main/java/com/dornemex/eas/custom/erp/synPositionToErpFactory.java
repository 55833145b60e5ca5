/*
 * Static factory for IsynPositionToErp on BOSObjectFactory, where every method uses the type
 * string "5476F47A" that synPositionToErp.getType returns. It offers a remote proxy, a remote
 * proxy bound to an object context, and local instances built from a Context or a session ID, each
 * cast to the interface.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class synPositionToErpFactory
{
    /**
     * Private constructor; only the static methods are used.
     */
    private synPositionToErpFactory() {
    }
    public static IsynPositionToErp getRemoteInstance() throws BOSException
    {
        return (IsynPositionToErp) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5476F47A"), IsynPositionToErp.class);
    }
    
    public static IsynPositionToErp getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IsynPositionToErp) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5476F47A"), IsynPositionToErp.class, objectCtx);
    }
    
    public static IsynPositionToErp getLocalInstance(Context ctx) throws BOSException
    {
        return (IsynPositionToErp) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5476F47A"));
    }
    
    public static IsynPositionToErp getLocalInstance(String sessionID) throws BOSException
    {
        return (IsynPositionToErp) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5476F47A"));
    }
    
}
