/*
 * Salary bag bill business object whose query methods all follow one path. Each method takes the
 * current Context, passes it with its own argument to SalaryBagController, and returns the
 * SalaryBagCollection or SalaryBagInfo that the controller produces. A RemoteException from the
 * controller is rethrown wrapped in EJBRemoteException, so callers see only the exceptions
 * declared by the ISalaryBag signatures.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bill.salary.app.SalaryBagController;
import com.dornemex.eas.hr.base.HRBillBase;

import java.rmi.RemoteException;

public class SalaryBag extends HRBillBase implements ISalaryBag {
	public SalaryBag() {
		super();
		// Both constructors register this object under ISalaryBag, so it exposes that interface
		// whether or not it is built with a Context.
		registerInterface(ISalaryBag.class, this);
	}

	public SalaryBag(Context ctx) {
		super(ctx);
		registerInterface(ISalaryBag.class, this);
	}

	public BOSObjectType getType() {
		// SalaryBagFactory uses the same type code literal, so keep the two strings identical when
		// changing either one.
		return new BOSObjectType("518DF39C");
	}

	private SalaryBagController getController() throws BOSException {
		// The cast requires getBizController to return a SalaryBagController; any other controller
		// fails here with a ClassCastException before a query runs.
		return (SalaryBagController) getBizController();
	}

	@Override
	public SalaryBagCollection getSalaryBagCollection() throws BOSException {
		try {
			return getController().getSalaryBagCollection(getContext());
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	@Override
	public SalaryBagCollection getSalaryBagCollection(EntityViewInfo view) throws BOSException {
		try {
			return getController().getSalaryBagCollection(getContext(), view);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	@Override
	public SalaryBagCollection getSalaryBagCollection(String oql) throws BOSException {
		try {
			return getController().getSalaryBagCollection(getContext(), oql);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	@Override
	public SalaryBagInfo getSalaryBagInfo(IObjectPK pk) throws BOSException, EASBizException {
		try {
			return getController().getSalaryBagInfo(getContext(), pk);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	@Override
	public SalaryBagInfo getSalaryBagInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
		try {
			return getController().getSalaryBagInfo(getContext(), pk, selector);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	@Override
	public SalaryBagInfo getSalaryBagInfo(String oql) throws BOSException, EASBizException {
		try {
			return getController().getSalaryBagInfo(getContext(), oql);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
}
