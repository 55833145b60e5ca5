/*
 * Static entry points for obtaining IDepartStatusFacade: two remote variants, one of them taking
 * an explicit object context, and two local variants keyed by a context or a session id. Each
 * passes the same type string that the facade and the controller bean use. The private constructor
 * keeps the class from being instantiated.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DepartStatusFacadeFactory
{
    private DepartStatusFacadeFactory()
    {
    }
    public static IDepartStatusFacade getRemoteInstance() throws BOSException
    {
        return (IDepartStatusFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("76243A94"), IDepartStatusFacade.class);
    }

    public static IDepartStatusFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDepartStatusFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("76243A94"), IDepartStatusFacade.class, objectCtx);
    }

    /**
     * The local lookups pass only the type, with no interface class.
     */
    public static IDepartStatusFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IDepartStatusFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("76243A94"));
    }
    public static IDepartStatusFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IDepartStatusFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("76243A94"));
    }

}
