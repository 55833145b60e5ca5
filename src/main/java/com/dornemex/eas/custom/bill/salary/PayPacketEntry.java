/*
 * Client-side business object for pay packet entry lines, mirroring PayPacket. It registers itself
 * under IPayPacketEntry, obtains its controller from the framework base class, and forwards every
 * typed read with the current context. Each method converts the checked RemoteException into
 * EJBRemoteException, so no RemoteException escapes to callers.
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
import com.dornemex.eas.custom.bill.salary.app.PayPacketEntryController;
import com.dornemex.eas.framework.CoreBillEntryBase;

import java.rmi.RemoteException;

public class PayPacketEntry extends CoreBillEntryBase implements IPayPacketEntry
{
    public PayPacketEntry()
    {
        super();
        // Both constructors register the same interface, so lookups by IPayPacketEntry resolve to
        // this object whichever constructor ran.
        registerInterface(IPayPacketEntry.class, this);
    }
    public PayPacketEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IPayPacketEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Must stay equal to the code used by PayPacketEntryFactory and
        // AbstractPayPacketEntryInfo.getBOSType, because the factory requests objects by this type
        // code.
        return new BOSObjectType("C7B84004");
    }
    private PayPacketEntryController getController() throws BOSException
    {
        // A controller of another class would make this cast throw ClassCastException, and with it
        // every read below.
        return (PayPacketEntryController)getBizController();
    }
    /**
     * 根据ID取得对象
     * @param pk
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
	public PayPacketEntryInfo getPayPacketEntryInfo(IObjectPK pk) throws BOSException, EASBizException {
        try {
            // The pk is passed through unchecked; the controller decides what a null or unknown
            // key yields.
            return getController().getPayPacketEntryInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
	}
    /**
     * 根据ID和SelectorItemCollection取得对象
     * @param pk
     * @param selector
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
	public PayPacketEntryInfo getPayPacketEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException {
        try {
            return getController().getPayPacketEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
	}
    /**
     * 根据ID和OQL取得对象
     * @param oql
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
	public PayPacketEntryInfo getPayPacketEntryInfo(String oql) throws BOSException, EASBizException {
        try {
            return getController().getPayPacketEntryInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
	}
	/**
	 * 取得完整Collection
	 * @return
	 * @throws BOSException
	 */
	public PayPacketEntryCollection getPayPacketEntryCollection() throws BOSException {
		try {
            // The no-argument form asks the controller for every entry; the view and OQL forms
            // below narrow that set.
            return getController().getPayPacketEntryCollection(getContext());
        }
        catch(RemoteException err) {
            // This is the same rewrapping as in the single-entry reads; keep it if the controller
            // call changes, because RemoteException is not in this method's throws clause.
            throw new EJBRemoteException(err);
        }
	}
    /**
     * 根据EntityViewInfo取得Collection
     * @param view
     * @return
     * @throws BOSException
     */
	public PayPacketEntryCollection getPayPacketEntryCollection(EntityViewInfo view) throws BOSException {
        try {
            return getController().getPayPacketEntryCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
	}
    /**
     * 根据OQL取得Collection
     * @param oql
     * @return
     * @throws BOSException
     */
	public PayPacketEntryCollection getPayPacketEntryCollection(String oql) throws BOSException {
        try {
            return getController().getPayPacketEntryCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
	}
}
