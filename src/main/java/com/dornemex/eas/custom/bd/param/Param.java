/*
 * Client-side Param object that forwards each read to the ParamController bound to it. Every
 * method passes this object's own context plus the caller's arguments to the controller. Each
 * method turns a RemoteException from the controller into an EJBRemoteException, so callers only
 * deal with platform exceptions.
 */
package com.dornemex.eas.custom.bd.param;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bd.param.app.ParamController;
import com.dornemex.shr.base.syssetting.SHRBaseItem;

import java.rmi.RemoteException;

public class Param extends SHRBaseItem implements IParam
{
    public Param()
    {
        super();
        // Both constructors register this object as the IParam implementation; the Context one
        // also hands that context to the base item for later calls.
        registerInterface(IParam.class, this);
    }
    public Param(Context ctx)
    {
        super(ctx);
        registerInterface(IParam.class, this);
    }
    public BOSObjectType getType()
    {
        // Same type key as ParamFactory and AbstractParamControllerBean; keep all three equal when
        // changing it.
        return new BOSObjectType("1C90B28B");
    }
    private ParamController getController() throws BOSException
    {
        // The base item's business controller is cast here, so it must implement ParamController.
        return (ParamController)getBizController();
    }
    public ParamInfo getParamInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // getContext() supplies the context given at construction, so callers never pass one
            // themselves.
            return getController().getParamInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ParamInfo getParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getParamInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ParamInfo getParamInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getParamInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ParamCollection getParamCollection() throws BOSException
    {
        try {
            return getController().getParamCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ParamCollection getParamCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getParamCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ParamCollection getParamCollection(String oql) throws BOSException
    {
        try {
            return getController().getParamCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
