/*
 * Hands out ISalaryBagEntry objects through BOSObjectFactory, either as remote proxies or as local
 * objects created from a Context or a session id. All four methods use the type code that
 * SalaryBagEntry.getType returns.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SalaryBagEntryFactory {
	private SalaryBagEntryFactory() {
	}

	public static ISalaryBagEntry getRemoteInstance() throws BOSException {
		// The remote variant passes the interface class so the framework can type the proxy it
		// returns.
		return (ISalaryBagEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("56660636"), ISalaryBagEntry.class);
	}

	public static ISalaryBagEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
		return (ISalaryBagEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("56660636"), ISalaryBagEntry.class, objectCtx);
	}

	public static ISalaryBagEntry getLocalInstance(Context ctx) throws BOSException {
		return (ISalaryBagEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("56660636"));
	}

	public static ISalaryBagEntry getLocalInstance(String sessionID) throws BOSException {
		return (ISalaryBagEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("56660636"));
	}
}
