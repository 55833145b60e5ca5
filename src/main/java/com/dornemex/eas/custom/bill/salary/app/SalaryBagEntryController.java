/*
 * Server contract for reading the entry rows of salary bags, on top of the HR bill entry base
 * contract. Collections come back unfiltered, by an entity view's filter, or by an OQL string. A
 * single entry comes back by primary key, by key plus a selector that limits the loaded
 * properties, or by OQL. The Context comes first in each, and only the single-entry reads declare
 * EASBizException.
 */
package com.dornemex.eas.custom.bill.salary.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bill.salary.SalaryBagEntryCollection;
import com.dornemex.eas.custom.bill.salary.SalaryBagEntryInfo;
import com.dornemex.eas.hr.base.app.HRBillBaseEntryController;

import java.rmi.RemoteException;

public interface SalaryBagEntryController extends HRBillBaseEntryController
{
    SalaryBagEntryCollection getSalaryBagEntryCollection(Context context) throws BOSException, RemoteException;
    SalaryBagEntryCollection getSalaryBagEntryCollection(Context context, EntityViewInfo view) throws BOSException, RemoteException;
    SalaryBagEntryCollection getSalaryBagEntryCollection(Context context, String oql) throws BOSException, RemoteException;
    SalaryBagEntryInfo getSalaryBagEntryInfo(Context context, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    SalaryBagEntryInfo getSalaryBagEntryInfo(Context context, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    SalaryBagEntryInfo getSalaryBagEntryInfo(Context context, String oql) throws BOSException, EASBizException, RemoteException;
}
