/*
 * Static factory for ISalaryBag instances. The remote methods pass the interface class to
 * BOSObjectFactory, and the local ones pass a Context or a session id instead. Each method uses
 * the type code that SalaryBag.getType returns, so the two must change together.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SalaryBagFactory {
	/**
	 * Private constructor: the class is used only through its static methods.
	 */
	private SalaryBagFactory() {
	}

	public static ISalaryBag getRemoteInstance() throws BOSException {
		return (ISalaryBag) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("518DF39C"), ISalaryBag.class);
	}

	public static ISalaryBag getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
		return (ISalaryBag) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("518DF39C"), ISalaryBag.class, objectCtx);
	}

	public static ISalaryBag getLocalInstance(Context ctx) throws BOSException {
		return (ISalaryBag) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("518DF39C"));
	}

	public static ISalaryBag getLocalInstance(String sessionID) throws BOSException {
		return (ISalaryBag) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("518DF39C"));
	}
}
