/*
 * Hands out IPayPacket business objects through BOSObjectFactory, either as remote proxies or as
 * local objects bound to a server Context or a session id. Every method builds the same
 * BOSObjectType code, so a change to that code has to be made in all four calls together.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PayPacketFactory {
	/**
	 * Private constructor, so the class is used only through its static methods.
	 */
	private PayPacketFactory() {
	}

	public static IPayPacket getRemoteInstance() throws BOSException {
		return (IPayPacket) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("2676510E"), IPayPacket.class);
	}

	public static IPayPacket getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
		return (IPayPacket) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("2676510E"), IPayPacket.class, objectCtx);
	}

	public static IPayPacket getLocalInstance(Context ctx) throws BOSException {
		return (IPayPacket) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("2676510E"));
	}

	public static IPayPacket getLocalInstance(String sessionID) throws BOSException {
		return (IPayPacket) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("2676510E"));
	}
}
