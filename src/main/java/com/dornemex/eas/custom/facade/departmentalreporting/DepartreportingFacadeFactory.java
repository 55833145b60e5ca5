/*
 * Static factory for IDepartreportingFacade. The remote variants ask BOSObjectFactory for a remote
 * object of the facade type, optionally bound to a given object context. The local variants create
 * it from a Context or a session ID. Every method builds the same type code that
 * DepartreportingFacade.getType returns.
 */
package com.dornemex.eas.custom.facade.departmentalreporting;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DepartreportingFacadeFactory
{
    /**
     * Private so the class is used only through its static methods.
     */
    private DepartreportingFacadeFactory()
    {
    }
    public static IDepartreportingFacade getRemoteInstance() throws BOSException {
        return (IDepartreportingFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("39D55A1B"), IDepartreportingFacade.class);
    }

    public static IDepartreportingFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
        return (IDepartreportingFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("39D55A1B"), IDepartreportingFacade.class, objectCtx);
    }

    public static IDepartreportingFacade getLocalInstance(Context ctx) throws BOSException {
        return (IDepartreportingFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("39D55A1B"));
    }

    public static IDepartreportingFacade getLocalInstance(String sessionID)
        throws BOSException
    {
        return (IDepartreportingFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("39D55A1B"));
    }
}
