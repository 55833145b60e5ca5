/*
 * Declares the read operations for wage chromatography bill entries on top of
 * HRBillBaseEntryController. Single entries are fetched by primary key, by key with a selector, or
 * by OQL. Collections are fetched whole, by EntityViewInfo or by OQL.
 * AbstractWagesChromatographyEntryControllerBean implements these methods and drops
 * RemoteException from its throws clauses.
 */
package com.dornemex.eas.custom.salarytemplate.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.salarytemplate.WagesChromatographyEntryCollection;
import com.dornemex.eas.custom.salarytemplate.WagesChromatographyEntryInfo;
import com.dornemex.eas.hr.base.app.HRBillBaseEntryController;

import java.rmi.RemoteException;

public interface WagesChromatographyEntryController extends HRBillBaseEntryController
{
    WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(Context context, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(Context context, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(Context context, String oql) throws BOSException, EASBizException, RemoteException;
    WagesChromatographyEntryCollection getWagesChromatographyEntryCollection(Context context) throws BOSException, RemoteException;
    WagesChromatographyEntryCollection getWagesChromatographyEntryCollection(Context context, EntityViewInfo view) throws BOSException, RemoteException;
    WagesChromatographyEntryCollection getWagesChromatographyEntryCollection(Context context, String oql) throws BOSException, RemoteException;
}
