/*
 * Server contract for reading salary bag bills, on top of the HR bill base contract. A collection
 * comes back for all bags, for an entity view's filter, or for an OQL string. A single bag comes
 * back by primary key, by key with a selector that limits the loaded properties, or by OQL. Each
 * method takes the Context first, and only the single-bag reads declare EASBizException.
 */
package com.dornemex.eas.custom.bill.salary.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bill.salary.SalaryBagCollection;
import com.dornemex.eas.custom.bill.salary.SalaryBagInfo;
import com.dornemex.eas.hr.base.app.HRBillBaseController;

import java.rmi.RemoteException;

public interface SalaryBagController extends HRBillBaseController
{
    SalaryBagCollection getSalaryBagCollection(Context context) throws BOSException, RemoteException;
    SalaryBagCollection getSalaryBagCollection(Context context, EntityViewInfo view) throws BOSException, RemoteException;
    SalaryBagCollection getSalaryBagCollection(Context context, String oql) throws BOSException, RemoteException;
    SalaryBagInfo getSalaryBagInfo(Context context, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    SalaryBagInfo getSalaryBagInfo(Context context, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    SalaryBagInfo getSalaryBagInfo(Context context, String oql) throws BOSException, EASBizException, RemoteException;
}
