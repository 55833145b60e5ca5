/*
 * Delegate for wage ledger entry rows, built the same way as the header delegate. Each lookup gets
 * the business controller from the base class and passes the current context plus the caller's
 * key, selector, view or OQL. Any RemoteException is rewrapped as an EJBRemoteException, so
 * IWagesChromatographyEntry callers see only framework exceptions. Both constructors register this
 * object as the IWagesChromatographyEntry implementation.
 */
package com.dornemex.eas.custom.salarytemplate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.salarytemplate.app.WagesChromatographyEntryController;
import com.dornemex.eas.hr.base.HRBillBaseEntry;

import java.rmi.RemoteException;

/**
 * 服务台账 控制层
 */
public class WagesChromatographyEntry extends HRBillBaseEntry implements IWagesChromatographyEntry
{
    public WagesChromatographyEntry()
    {
        super();
        // Registration happens in both constructors, so this object answers for
        // IWagesChromatographyEntry whether or not it was built with a context.
        registerInterface(IWagesChromatographyEntry.class, this);
    }
    public WagesChromatographyEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IWagesChromatographyEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Returns the same code as AbstractWagesChromatographyEntryInfo.getBOSType(), tying the
        // delegate to the entry data object.
        return new BOSObjectType("022F2DAA");
    }
    private WagesChromatographyEntryController getController() throws BOSException
    {
        // The cast throws ClassCastException if the base class supplies a controller that is not a
        // WagesChromatographyEntryController, and it happens before any remote call.
        return (WagesChromatographyEntryController)getBizController();
    }
    /**
     *获取服务台账实体
     *@param pk 主键
     */
    public WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The context comes first in every controller call, followed by the caller's arguments
            // unchanged.
            return getController().getWagesChromatographyEntryInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            // Rewrapping keeps RemoteException out of the declared exceptions; BOSException and
            // EASBizException from the controller pass through as they are.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取服务台账实体
     *@param pk 主键
     *@param selector 取对象属性视图
     */
    public WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getWagesChromatographyEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // OQL form for a single entry. Unlike the collection form below, it returns one
            // WagesChromatographyEntryInfo.
            return getController().getWagesChromatographyEntryInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取服务台账集合
     */
    public WagesChromatographyEntryCollection getWagesChromatographyEntryCollection() throws BOSException
    {
        try {
            // With no argument, only the context is passed to the controller.
            return getController().getWagesChromatographyEntryCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取服务台账集合
     *@param view 取集合视图
     */
    public WagesChromatographyEntryCollection getWagesChromatographyEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getWagesChromatographyEntryCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取服务台账集合
     *@param oql 取集合查询语句
     */
    public WagesChromatographyEntryCollection getWagesChromatographyEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getWagesChromatographyEntryCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
