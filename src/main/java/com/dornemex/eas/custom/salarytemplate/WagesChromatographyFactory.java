/*
 * Supplies IWagesChromatography business objects through BOSObjectFactory, remotely or locally,
 * under one BOSObjectType key; the controller bean's getBOSType returns the same key string.
 */
package com.dornemex.eas.custom.salarytemplate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class WagesChromatographyFactory
{
    /**
     * Private, so callers only use the static factory methods.
     */
    private WagesChromatographyFactory()
    {
    }
    /**
     * Remote proxy cast to IWagesChromatography; the cast relies on the factory honouring the
     * interface class passed with the type.
     */
    public static com.dornemex.eas.custom.salarytemplate.IWagesChromatography getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.custom.salarytemplate.IWagesChromatography)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("24DEF3A8") ,com.dornemex.eas.custom.salarytemplate.IWagesChromatography.class);
    }

    /**
     * Remote variant that also forwards objectCtx to the factory.
     */
    public static com.dornemex.eas.custom.salarytemplate.IWagesChromatography getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.custom.salarytemplate.IWagesChromatography)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("24DEF3A8") ,com.dornemex.eas.custom.salarytemplate.IWagesChromatography.class, objectCtx);
    }

    /**
     * Local instance bound to an existing Context.
     */
    public static com.dornemex.eas.custom.salarytemplate.IWagesChromatography getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.custom.salarytemplate.IWagesChromatography)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("24DEF3A8"));
    }

    /**
     * Local instance looked up by session ID rather than by Context.
     */
    public static com.dornemex.eas.custom.salarytemplate.IWagesChromatography getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.custom.salarytemplate.IWagesChromatography)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("24DEF3A8"));
    }
}
