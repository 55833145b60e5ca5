/*
 * Static factory that returns IsynSalryFromErp instances through BOSObjectFactory, all keyed by
 * the same BOSObjectType id. Two methods create remote proxies, either plain or bound to a
 * supplied object Context. The two getLocalInstance overloads create a local object from either a
 * Context or a session id. The private constructor stops the class from being instantiated, so
 * callers use only these static methods.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class synSalryFromErpFactory
{
    private synSalryFromErpFactory()
    {
    }
    public static com.dornemex.eas.custom.erp.IsynSalryFromErp getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.custom.erp.IsynSalryFromErp)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3E518859"), com.dornemex.eas.custom.erp.IsynSalryFromErp.class);
    }
    
    public static com.dornemex.eas.custom.erp.IsynSalryFromErp getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.custom.erp.IsynSalryFromErp)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3E518859"), com.dornemex.eas.custom.erp.IsynSalryFromErp.class, objectCtx);
    }
    public static com.dornemex.eas.custom.erp.IsynSalryFromErp getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.custom.erp.IsynSalryFromErp)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3E518859"));
    }
    
    public static com.dornemex.eas.custom.erp.IsynSalryFromErp getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.custom.erp.IsynSalryFromErp)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3E518859"));
    }
}
