/*
 * Salary bag entry business object that mirrors SalaryBag for the entry lines. Every lookup,
 * whether by primary key, primary key with selector, OQL, or view, sends the current Context and
 * its argument to SalaryBagEntryController. Any RemoteException is wrapped in EJBRemoteException,
 * so callers deal only with the exceptions the ISalaryBagEntry signatures declare.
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
import com.dornemex.eas.custom.bill.salary.app.SalaryBagEntryController;
import com.dornemex.eas.hr.base.HRBillBaseEntry;

import java.rmi.RemoteException;

public class SalaryBagEntry extends HRBillBaseEntry implements ISalaryBagEntry {
	public SalaryBagEntry() {
		super();
		// Both constructors register ISalaryBagEntry, so the interface is available whichever
		// creation path is taken.
		registerInterface(ISalaryBagEntry.class, this);
	}

	public SalaryBagEntry(Context ctx) {
		super(ctx);
		registerInterface(ISalaryBagEntry.class, this);
	}

	public BOSObjectType getType() {
		// SalaryBagEntryFactory uses this same literal, so the two must change together.
		return new BOSObjectType("56660636");
	}

	private SalaryBagEntryController getController() throws BOSException {
		// The cast works only when the base supplies a SalaryBagEntryController; otherwise each
		// query fails with a ClassCastException.
		return (SalaryBagEntryController) getBizController();
	}

	@Override
	public SalaryBagEntryInfo getSalaryBagEntryInfo(IObjectPK pk) throws BOSException, EASBizException {
		try {
			return getController().getSalaryBagEntryInfo(getContext(), pk);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	@Override
	public SalaryBagEntryInfo getSalaryBagEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
		try {
			return getController().getSalaryBagEntryInfo(getContext(), pk, selector);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	@Override
	public SalaryBagEntryInfo getSalaryBagEntryInfo(String oql) throws BOSException, EASBizException {
		try {
			return getController().getSalaryBagEntryInfo(getContext(), oql);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	@Override
	public SalaryBagEntryCollection getSalaryBagEntryCollection() throws BOSException {
		try {
			return getController().getSalaryBagEntryCollection(getContext());
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	@Override
	public SalaryBagEntryCollection getSalaryBagEntryCollection(EntityViewInfo view) throws BOSException {
		try {
			return getController().getSalaryBagEntryCollection(getContext(), view);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	@Override
	public SalaryBagEntryCollection getSalaryBagEntryCollection(String oql) throws BOSException {
		try {
			return getController().getSalaryBagEntryCollection(getContext(), oql);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
}
