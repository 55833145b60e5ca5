/*
 * Static factory for IsynPositionDisable through BOSObjectFactory, with all four methods using the
 * type string "BC6B4DFA" that synPositionDisable.getType returns. Callers pick a remote proxy, a
 * remote proxy bound to an object context, or a local instance created from a Context or a session
 * ID.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class synPositionDisableFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private synPositionDisableFactory() {
    }
    public static IsynPositionDisable getRemoteInstance() throws BOSException
    {
        return (IsynPositionDisable) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("BC6B4DFA"), IsynPositionDisable.class);
    }
    
    public static IsynPositionDisable getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IsynPositionDisable) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("BC6B4DFA"), IsynPositionDisable.class, objectCtx);
    }
    
    public static IsynPositionDisable getLocalInstance(Context ctx) throws BOSException
    {
        return (IsynPositionDisable) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("BC6B4DFA"));
    }
    
    public static IsynPositionDisable getLocalInstance(String sessionID) throws BOSException
    {
        return (IsynPositionDisable) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("BC6B4DFA"));
    }
    
}
