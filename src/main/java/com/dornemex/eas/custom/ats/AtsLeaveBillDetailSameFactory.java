/*
 * Creates IAtsLeaveBillDetailSame handles through BOSObjectFactory. All four methods name the type
 * by the code "01B9C828", which AtsLeaveBillDetailSame.getType and the Info's getBOSType also
 * return. The remote variants pass the interface class for the proxy, and the local variants
 * resolve the type with either a Context or a session id.
 */
package com.dornemex.eas.custom.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AtsLeaveBillDetailSameFactory
{
    private AtsLeaveBillDetailSameFactory()
    {
    }
    public static IAtsLeaveBillDetailSame getRemoteInstance() throws BOSException
    {
        // The result is cast to IAtsLeaveBillDetailSame, so whatever the framework binds to this
        // code must implement that interface.
        return(IAtsLeaveBillDetailSame)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("01B9C828"), IAtsLeaveBillDetailSame.class);
    }
    public static IAtsLeaveBillDetailSame getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return(IAtsLeaveBillDetailSame)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("01B9C828"), IAtsLeaveBillDetailSame.class, objectCtx);
    }
    public static IAtsLeaveBillDetailSame getLocalInstance(Context ctx) throws BOSException
    {
        // The local lookup needs a caller-supplied Context, while the overload below takes a
        // session id string instead.
        return(IAtsLeaveBillDetailSame)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("01B9C828"));
    }
    public static IAtsLeaveBillDetailSame getLocalInstance(String sessionID) throws BOSException
    {
        return(IAtsLeaveBillDetailSame)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("01B9C828"));
    }
}
