/*
 * Creates IAtsLeaveDetailSameFacade handles through BOSObjectFactory, and all four methods use the
 * code "6DE731BB" that AtsLeaveDetailSameFacade.getType returns. The remote variants pass the
 * interface class for the proxy, and the local ones resolve the type from a Context or a session
 * id string. The private constructor leaves only the static methods usable.
 */
package com.dornemex.eas.custom.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AtsLeaveDetailSameFacadeFactory
{
    private AtsLeaveDetailSameFacadeFactory()
    {
    }
    public static IAtsLeaveDetailSameFacade getRemoteInstance() throws BOSException
    {
        // The cast requires the object bound to this code to implement IAtsLeaveDetailSameFacade.
        return(IAtsLeaveDetailSameFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6DE731BB"), IAtsLeaveDetailSameFacade.class);
    }
    public static IAtsLeaveDetailSameFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return(IAtsLeaveDetailSameFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6DE731BB"), IAtsLeaveDetailSameFacade.class, objectCtx);
    }
    public static IAtsLeaveDetailSameFacade getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation inside an existing server Context, unlike the remote variants, which take
        // no caller context or take only an object context.
        return(IAtsLeaveDetailSameFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6DE731BB"));
    }
    public static IAtsLeaveDetailSameFacade getLocalInstance(String sessionID) throws BOSException
    {
        return(IAtsLeaveDetailSameFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6DE731BB"));
    }
}
