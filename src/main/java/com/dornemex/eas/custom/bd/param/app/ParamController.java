/*
 * Server-side controller contract that AbstractParamControllerBean implements and Param calls. It
 * mirrors IParam method for method, but the Context is passed explicitly and each method can also
 * throw RemoteException.
 */
package com.dornemex.eas.custom.bd.param.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bd.param.ParamCollection;
import com.dornemex.eas.custom.bd.param.ParamInfo;
import com.dornemex.shr.base.syssetting.app.SHRBaseItemController;

import java.rmi.RemoteException;

public interface ParamController extends SHRBaseItemController
{
    /**
     * Param turns the RemoteException from each of these calls into an EJBRemoteException, so its
     * callers get that instead.
     */
    public ParamInfo getParamInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ParamInfo getParamInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ParamInfo getParamInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ParamCollection getParamCollection(Context ctx) throws BOSException, RemoteException;
    public ParamCollection getParamCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ParamCollection getParamCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
