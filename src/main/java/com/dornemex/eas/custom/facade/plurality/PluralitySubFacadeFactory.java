/*
 * Hands out IPluralitySubFacade instances by the facade's type ID: the two remote variants ask
 * BOSObjectFactory for a remote object, one of them also carrying an object context, and the two
 * local ones create the object from a Context or a session ID.
 */
package com.dornemex.eas.custom.facade.plurality;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * Static-only access point; all four accessors use the facade's type ID.
 */
public class PluralitySubFacadeFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private PluralitySubFacadeFactory()
    {
    }
    public static IPluralitySubFacade getRemoteInstance() throws BOSException
    {
        return (IPluralitySubFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5D9B7E31"), IPluralitySubFacade.class);
    }
    public static IPluralitySubFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IPluralitySubFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5D9B7E31"), IPluralitySubFacade.class, objectCtx);
    }
    public static IPluralitySubFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IPluralitySubFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5D9B7E31"));
    }
    /**
     * Same as the Context variant, but the caller is identified by session ID.
     */
    public static IPluralitySubFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IPluralitySubFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5D9B7E31"));
    }
}
