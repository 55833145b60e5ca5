/*
 * Hands out IPayPacketEntry instances for one fixed type code, either as a remote proxy or as a
 * local object bound to a Context or a session. Every method passes the same code, and the private
 * constructor means the class is used only through these static methods.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PayPacketEntryFactory
{
    private PayPacketEntryFactory()
    {
    }
    public static com.dornemex.eas.custom.bill.salary.IPayPacketEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.custom.bill.salary.IPayPacketEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C7B84004"),com.dornemex.eas.custom.bill.salary.IPayPacketEntry.class);
    }
    public static com.dornemex.eas.custom.bill.salary.IPayPacketEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Works like getRemoteInstance, but also hands objectCtx to the framework when creating
        // the remote object.
        return (com.dornemex.eas.custom.bill.salary.IPayPacketEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C7B84004"),com.dornemex.eas.custom.bill.salary.IPayPacketEntry.class,objectCtx);
    }
    public static com.dornemex.eas.custom.bill.salary.IPayPacketEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.custom.bill.salary.IPayPacketEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C7B84004"));
    }
    public static com.dornemex.eas.custom.bill.salary.IPayPacketEntry getLocalInstance(String sessionID) throws BOSException
    {
        // Works like the Context form, but the framework resolves the object from a session ID
        // string.
        return (com.dornemex.eas.custom.bill.salary.IPayPacketEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C7B84004"));
    }
}
