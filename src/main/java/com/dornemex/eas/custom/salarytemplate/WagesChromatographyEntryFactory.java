/*
 * Hands out IWagesChromatographyEntry business objects through BOSObjectFactory, as remote proxies
 * or bound to a local context or session, all under one BOSObjectType key.
 */
package com.dornemex.eas.custom.salarytemplate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class WagesChromatographyEntryFactory
{
    /**
     * Private, so the class is only used through its static methods.
     */
    private WagesChromatographyEntryFactory()
    {
    }
    /**
     * Asks the factory for a remote object of the type key and casts it to the entry interface; a
     * BOSException passes straight to the caller.
     */
    public static com.dornemex.eas.custom.salarytemplate.IWagesChromatographyEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.custom.salarytemplate.IWagesChromatographyEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("022F2DAA") ,com.dornemex.eas.custom.salarytemplate.IWagesChromatographyEntry.class);
    }

    /**
     * Same as getRemoteInstance, but also hands objectCtx to the remote creation call.
     */
    public static com.dornemex.eas.custom.salarytemplate.IWagesChromatographyEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.custom.salarytemplate.IWagesChromatographyEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("022F2DAA") ,com.dornemex.eas.custom.salarytemplate.IWagesChromatographyEntry.class, objectCtx);
    }

    /**
     * Creates the object locally against the given Context.
     */
    public static com.dornemex.eas.custom.salarytemplate.IWagesChromatographyEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.custom.salarytemplate.IWagesChromatographyEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("022F2DAA"));
    }

    /**
     * Local creation identified by a session ID string instead of a Context.
     */
    public static com.dornemex.eas.custom.salarytemplate.IWagesChromatographyEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.custom.salarytemplate.IWagesChromatographyEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("022F2DAA"));
    }
}
