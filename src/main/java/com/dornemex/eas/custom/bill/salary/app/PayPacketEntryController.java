/*
 * Server contract for reading pay packet entries. Three methods fetch a collection: all entries,
 * entries matching an entity view's filter, or entries matching an OQL string. Three fetch one
 * entry: by primary key, by key with a selector that limits the loaded properties, or by OQL. Each
 * takes the caller's Context first. The one-entry reads can also throw EASBizException, the
 * collection reads only BOSException and RemoteException.
 */
package com.dornemex.eas.custom.bill.salary.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bill.salary.PayPacketEntryCollection;
import com.dornemex.eas.custom.bill.salary.PayPacketEntryInfo;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;

import java.rmi.RemoteException;

public interface PayPacketEntryController extends CoreBillEntryBaseController
{
    PayPacketEntryCollection getPayPacketEntryCollection(Context context) throws BOSException, RemoteException;
    PayPacketEntryCollection getPayPacketEntryCollection(Context context, EntityViewInfo view) throws BOSException, RemoteException;
    PayPacketEntryCollection getPayPacketEntryCollection(Context context, String oql) throws BOSException, RemoteException;
    PayPacketEntryInfo getPayPacketEntryInfo(Context context, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    PayPacketEntryInfo getPayPacketEntryInfo(Context context, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    PayPacketEntryInfo getPayPacketEntryInfo(Context context, String oql) throws BOSException, EASBizException, RemoteException;
}
