/*
 * Static entry point for obtaining an IParam, either as a remote object or bound locally to a
 * server Context or session id. The private constructor keeps it from being instantiated.
 */
package com.dornemex.eas.custom.bd.param;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ParamFactory
{
    private ParamFactory()
    {
    }
    public static IParam getRemoteInstance() throws BOSException
    {
        // Remote instances are built from the interface type, local ones from a Context or session
        // id; all four use the same type key as Param.
        return (IParam) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1C90B28B"), IParam.class);
    }
    public static IParam getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IParam) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1C90B28B"), IParam.class, objectCtx);
    }
    public static IParam getLocalInstance(Context ctx) throws BOSException
    {
        return (IParam) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1C90B28B"));
    }
    public static IParam getLocalInstance(String sessionID) throws BOSException
    {
        return (IParam) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1C90B28B"));
    }
}
