/*
 * Client-side business object for the leave detail records. Each query obtains the framework's
 * business controller, casts it to AtsLeaveBillDetailSameController and forwards the call together
 * with getContext(). A RemoteException from the controller is wrapped in EJBRemoteException, so no
 * RemoteException leaves the declared signatures. Both constructors register this instance under
 * IAtsLeaveBillDetailSame, the interface that AtsLeaveBillDetailSameFactory returns.
 */
package com.dornemex.eas.custom.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.ats.app.AtsLeaveBillDetailSameController;
import com.dornemex.eas.framework.DataBase;

import java.rmi.RemoteException;

public class AtsLeaveBillDetailSame extends DataBase implements IAtsLeaveBillDetailSame
{
    public AtsLeaveBillDetailSame()
    {
        super();
        // Registers this object under IAtsLeaveBillDetailSame with the framework, as the Context
        // constructor below also does.
        registerInterface(IAtsLeaveBillDetailSame.class, this);
    }
    public AtsLeaveBillDetailSame(Context ctx)
    {
        super(ctx);
        registerInterface(IAtsLeaveBillDetailSame.class, this);
    }
    public BOSObjectType getType()
    {
        // Uses the same code as AbstractAtsLeaveBillDetailSameInfo.getBOSType and the factory. The
        // three must agree.
        return new BOSObjectType("01B9C828");
    }
    private AtsLeaveBillDetailSameController getController() throws BOSException
    {
        // The cast assumes the framework binds this type to an AtsLeaveBillDetailSameController. A
        // different controller would cause a ClassCastException on the first query, before any
        // data is read.
        return (AtsLeaveBillDetailSameController)getBizController();
    }
    /**
     *获取有序的值对象集合
     *@return 值对象集合
     *@throws BOSException
     */
    public AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection() throws BOSException
    {
        try {
            // The overload with no view or OQL string passes only the context, so the controller
            // alone decides which records come back.
            return getController().getAtsLeaveBillDetailSameCollection(getContext());
        }
        catch(RemoteException e) {
            // Wrapping turns the remote transport failure into an exception allowed by this
            // method's throws clause. The same pattern repeats in every query below.
            throw new EJBRemoteException(e);
        }
    }
    /**
     *按照一定的视图规则和排序规则获取对象结合
     *@param view 视图规则
     *@return 值对象集合
     *@throws BOSException
     */
    public AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view is handed to the controller unchanged; filtering and sorting happen there,
            // not in this class.
            return getController().getAtsLeaveBillDetailSameCollection(getContext(), view);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取符合Oql条件的对象集合
     *@param oql Oql字符串
     *@return 值对象集合
     *@throws BOSException
     */
    public AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection(String oql) throws BOSException
    {
        try {
            // The OQL string is forwarded as given, with no parsing or validation on this side.
            return getController().getAtsLeaveBillDetailSameCollection(getContext(), oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *按照主键取对象.选择所有属性
     *@param pk 对象Id
     *@return 值对象.
     *@throws EASBizException
     *@throws BOSException
     */
    public AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // EASBizException is not caught, so business errors raised by the controller reach the
            // caller unchanged, while remote failures are wrapped.
            return getController().getAtsLeaveBillDetailSameInfo(getContext(), pk);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *按照主键取对象.选择部分属性
     *@param pk 对象Id
     *@param selector 所选属性
     *@return 值对象.
     *@throws EASBizException
     *@throws BOSException
     */
    public AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is passed through with the key, so the controller, not this class,
            // decides which properties are loaded.
            return getController().getAtsLeaveBillDetailSameInfo(getContext(), pk, selector);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据oql获取值对象.
     *@param oql Oql字符串
     *@return 值对象.
     *@throws EASBizException
     *@throws BOSException
     */
    public AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // This single-object OQL lookup forwards the string as is, the same way the collection
            // variant does.
            return getController().getAtsLeaveBillDetailSameInfo(getContext(), oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
