/*
 * Delegate for the wage ledger header. Each query method gets the business controller from the
 * base class and calls the matching controller method with the current context prepended. It
 * rewraps any RemoteException as an EJBRemoteException, so callers of IWagesChromatography never
 * handle RMI exceptions directly. Construction registers this object as the IWagesChromatography
 * implementation.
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
import com.dornemex.eas.custom.salarytemplate.app.WagesChromatographyController;
import com.dornemex.eas.hr.base.HRBillBase;

import java.rmi.RemoteException;

/**
 * 服务台账 控制层
 */
public class WagesChromatography extends HRBillBase implements IWagesChromatography
{
    public WagesChromatography()
    {
        super();
        // Registered in both constructors, so that lookups of IWagesChromatography on this object
        // resolve to it.
        registerInterface(IWagesChromatography.class, this);
    }
    public WagesChromatography(Context ctx)
    {
        super(ctx);
        // The context form passes ctx to HRBillBase. Each method below sends getContext() to the
        // controller.
        registerInterface(IWagesChromatography.class, this);
    }
    public BOSObjectType getType()
    {
        // Returns the same code as AbstractWagesChromatographyInfo.getBOSType(), linking the
        // delegate and the data object.
        return new BOSObjectType("24DEF3A8");
    }
    private WagesChromatographyController getController() throws BOSException
    {
        // The cast assumes the base class returns a WagesChromatographyController. Any other
        // controller type throws ClassCastException here, before the remote call.
        return (WagesChromatographyController)getBizController();
    }
    /**
     *获取服务台账集合
     */
    public WagesChromatographyCollection getWagesChromatographyCollection() throws BOSException
    {
        try {
            // Prepends the current context. Every method below follows the same call-and-rewrap
            // pattern.
            return getController().getWagesChromatographyCollection(getContext());
        }
        catch(RemoteException err) {
            // Wrapped so that the method's throws clause can stay limited to BOSException.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取服务台账集合
     *@param view 取集合视图
     */
    public WagesChromatographyCollection getWagesChromatographyCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getWagesChromatographyCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取服务台账集合
     *@param oql 取集合查询语句
     */
    public WagesChromatographyCollection getWagesChromatographyCollection(String oql) throws BOSException
    {
        try {
            return getController().getWagesChromatographyCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /** 
     *获取服务台账实体
     *@param pk 主键
     */
    public WagesChromatographyInfo getWagesChromatographyInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getWagesChromatographyInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /** 
     *获取服务台账实体
     *@param pk 主键
     *@param selector 取对象属性视图
     */
    public WagesChromatographyInfo getWagesChromatographyInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getWagesChromatographyInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public WagesChromatographyInfo getWagesChromatographyInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Single-object OQL lookup. An EASBizException from the controller passes through
            // unwrapped.
            return getController().getWagesChromatographyInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
