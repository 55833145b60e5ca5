/*
 * Business control that sends synPositionDisable calls with two date strings to the
 * synPositionDisableController returned by getBizController, adding the current context as the
 * first argument. Both constructors register it under IsynPositionDisable, and getType returns
 * "BC6B4DFA", the same string that synPositionDisableFactory uses.
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class synPositionDisable extends AbstractBizCtrl implements
		IsynPositionDisable {

	public synPositionDisable() {
		super();
		registerInterface(IsynPositionDisable.class, this);
	}

	public synPositionDisable(Context ctx) {
		super(ctx);
		registerInterface(IsynPositionDisable.class, this);
	}

	public BOSObjectType getType() {
		return new BOSObjectType("BC6B4DFA");
	}

	private synPositionDisableController getController() throws BOSException {
		return (synPositionDisableController) getBizController();
	}

	public void synPositionDisable(String startDate, String endDate)
			throws BOSException {
		try {
			// The date strings are forwarded unchecked, and a RemoteException becomes an
			// EJBRemoteException.
			getController().synPositionDisable(getContext(), startDate, endDate);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

}
