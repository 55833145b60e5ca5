/*
 * Declares the pay packet bill reads on top of CoreBillBaseController. There are three collection
 * reads (plain, by view and by query string) and three single-record reads (by key, by key with
 * selector and by query string).
 */
package com.dornemex.eas.custom.bill.salary.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bill.salary.PayPacketCollection;
import com.dornemex.eas.custom.bill.salary.PayPacketInfo;
import com.dornemex.eas.framework.app.CoreBillBaseController;

import java.rmi.RemoteException;

public abstract interface PayPacketController extends CoreBillBaseController
{
  /**
   * Every method here also declares RemoteException, which callers must catch or declare.
   */
  public abstract PayPacketCollection getPayPacketCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract PayPacketCollection getPayPacketCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract PayPacketCollection getPayPacketCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  /**
   * Record reads may also throw EASBizException, which the collection reads do not declare.
   */
  public abstract PayPacketInfo getPayPacketInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract PayPacketInfo getPayPacketInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract PayPacketInfo getPayPacketInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;
}
