/*
 * Client-side business object for pay packet documents. Each typed read takes the controller from
 * the framework base class, passes along the current context with the caller's arguments, and
 * returns the controller's result unchanged. Remote failures are rewrapped, so no RemoteException
 * reaches callers.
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
import com.dornemex.eas.custom.bill.salary.app.PayPacketController;
import com.dornemex.eas.framework.CoreBillBase;

import java.rmi.RemoteException;

public class PayPacket extends CoreBillBase implements IPayPacket
{
    public PayPacket()
    {
        super();
        // Registering the interface lets the framework resolve IPayPacket to this object; both
        // constructors do it, with or without an explicit Context.
        registerInterface(IPayPacket.class, this);
    }
    public PayPacket(Context ctx)
    {
        super(ctx);
        registerInterface(IPayPacket.class, this);
    }
    public BOSObjectType getType()
    {
        // Uses the same code as AbstractPayPacketInfo.getBOSType, which ties this object to the
        // pay packet entity.
        return new BOSObjectType("2676510E");
    }
    private PayPacketController getController() throws BOSException
    {
        // Casts the base class's controller; if the framework supplies a controller that is not a
        // PayPacketController, every method below fails with ClassCastException.
        return (PayPacketController)getBizController();
    }
    /**
     *获取全部薪酬包抛单集合
     */
    public PayPacketCollection getPayPacketCollection() throws BOSException
    {
        try {
            // getContext() is read on each call rather than cached, so the controller sees
            // whatever context this object holds at call time.
            return getController().getPayPacketCollection(getContext());
        }
        catch(RemoteException err) {
            // RemoteException is checked and is not in this method's throws clause, so it is
            // wrapped in EJBRemoteException; the same pattern repeats in every method here.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *按照EntityViewInfo 动态过滤的薪酬包抛单集合
     */
    public PayPacketCollection getPayPacketCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getPayPacketCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *按照oql语句获取集合
     */
    public PayPacketCollection getPayPacketCollection(String oql) throws BOSException
    {
        try {
            return getController().getPayPacketCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据PK获取薪酬包抛单
     */
    public PayPacketInfo getPayPacketInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getPayPacketInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据主键和字段选择器获取薪酬包抛单
     */
    public PayPacketInfo getPayPacketInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getPayPacketInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *按照OQL动态获取薪酬包抛单
     */
    public PayPacketInfo getPayPacketInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPayPacketInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
