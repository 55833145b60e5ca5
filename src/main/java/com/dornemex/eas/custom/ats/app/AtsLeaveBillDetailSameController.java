/*
 * Declares six typed lookups for AtsLeaveBillDetailSameInfo records on top of DataBaseController.
 * Three return one record, found by primary key, by key with a selector, or by OQL string. Three
 * return a collection that is unfiltered, filtered by EntityViewInfo, or filtered by OQL. Every
 * method declares RemoteException.
 */
package com.dornemex.eas.custom.ats.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameCollection;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameInfo;
import com.dornemex.eas.framework.app.DataBaseController;

import java.rmi.RemoteException;

public abstract interface AtsLeaveBillDetailSameController extends DataBaseController
{
    public abstract AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    public abstract AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;

    public abstract AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;

    /**
     * The collection methods, unlike the single-record ones, do not declare EASBizException, so
     * implementations cannot throw it from them.
     */
    public abstract AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection(Context ctx)
        throws BOSException, RemoteException;

    public abstract AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection(Context ctx, EntityViewInfo view)
        throws BOSException, RemoteException;

    public abstract AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection(Context ctx, String oql)
        throws BOSException, RemoteException;
}
