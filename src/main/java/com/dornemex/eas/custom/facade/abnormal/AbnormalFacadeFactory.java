/*
 * Static helpers that return IAbnormalFacade through BOSObjectFactory under one fixed BOS object
 * type. They give either a remote object, optionally carrying an object context, or a local object
 * bound to a context or a session id.
 */
package com.dornemex.eas.custom.facade.abnormal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AbnormalFacadeFactory {
    /**
     * The private constructor blocks instances, so only the static methods are used.
     */
    private AbnormalFacadeFactory() {
    }

    public static IAbnormalFacade getRemoteInstance() throws BOSException {
        return (IAbnormalFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B62C862C"), IAbnormalFacade.class);
    }

    public static IAbnormalFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
        return (IAbnormalFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B62C862C"), IAbnormalFacade.class, objectCtx);
    }

    public static IAbnormalFacade getLocalInstance(Context ctx) throws BOSException {
        return (IAbnormalFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B62C862C"));
    }

    public static IAbnormalFacade getLocalInstance(String sessionID) throws BOSException {
        return (IAbnormalFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B62C862C"));
    }
}
