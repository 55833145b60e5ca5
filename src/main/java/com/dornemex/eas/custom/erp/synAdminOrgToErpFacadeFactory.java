/*
 * Static factory for IsynAdminOrgToErpFacade built on BOSObjectFactory. Every method uses the type
 * string "EDE7BE48", which is also what synAdminOrgToErpFacade.getType returns. Callers get a
 * remote proxy, a remote proxy tied to an object context, or a local instance from a Context or a
 * session ID.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class synAdminOrgToErpFacadeFactory
{
    /**
     * Private, so no instances of this class can be created.
     */
    private synAdminOrgToErpFacadeFactory() {
    }
    public static IsynAdminOrgToErpFacade getRemoteInstance() throws BOSException
    {
        return (IsynAdminOrgToErpFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("EDE7BE48"), IsynAdminOrgToErpFacade.class);
    }
    
    public static IsynAdminOrgToErpFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IsynAdminOrgToErpFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("EDE7BE48"), IsynAdminOrgToErpFacade.class, objectCtx);
    }
    
    public static IsynAdminOrgToErpFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IsynAdminOrgToErpFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("EDE7BE48"));
    }
    
    public static IsynAdminOrgToErpFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IsynAdminOrgToErpFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("EDE7BE48"));
    }
    
}
