/*
 * Static entry point for getting an ISynPersonToErpFacade. It offers remote variants, with or
 * without an object Context, and local variants keyed by a Context or by a session ID. Every
 * variant asks BOSObjectFactory for the same type string, so all four reach the same controller
 * bean. The private constructor stops instances from being made.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SynPersonToErpFacadeFactory
{
    private SynPersonToErpFacadeFactory()
    {
    }
    public static ISynPersonToErpFacade getRemoteInstance() throws BOSException
    {
        return (ISynPersonToErpFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("301BAEE8"), ISynPersonToErpFacade.class);
    }
    public static ISynPersonToErpFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // This differs from getRemoteInstance only in passing objectCtx along to the created
        // remote object.
        return (ISynPersonToErpFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("301BAEE8"), ISynPersonToErpFacade.class, objectCtx);
    }
    public static ISynPersonToErpFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ISynPersonToErpFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("301BAEE8"));
    }
    public static ISynPersonToErpFacade getLocalInstance(String sessionID) throws BOSException
    {
        // The local variants pass no interface class and rely on the type string alone to pick the
        // object.
        return (ISynPersonToErpFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("301BAEE8"));
    }
}
