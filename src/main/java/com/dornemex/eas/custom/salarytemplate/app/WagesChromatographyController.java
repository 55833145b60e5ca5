/*
 * Declares the read operations of the wage chromatography bill controller on top of
 * HRBillBaseController. Collections are fetched whole, by EntityViewInfo or by OQL string. Single
 * records are fetched by primary key, by key with a selector, or by OQL. Every method may throw
 * RemoteException, and only the single-record reads also declare EASBizException.
 */
package com.dornemex.eas.custom.salarytemplate.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.salarytemplate.WagesChromatographyCollection;
import com.dornemex.eas.custom.salarytemplate.WagesChromatographyInfo;
import com.dornemex.eas.hr.base.app.HRBillBaseController;

import java.rmi.RemoteException;

public interface WagesChromatographyController extends HRBillBaseController
{
    WagesChromatographyCollection getWagesChromatographyCollection(Context context) throws BOSException, RemoteException;
    WagesChromatographyCollection getWagesChromatographyCollection(Context context, EntityViewInfo view) throws BOSException, RemoteException;
    WagesChromatographyCollection getWagesChromatographyCollection(Context context, String oql) throws BOSException, RemoteException;
    WagesChromatographyInfo getWagesChromatographyInfo(Context context, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    WagesChromatographyInfo getWagesChromatographyInfo(Context context, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    WagesChromatographyInfo getWagesChromatographyInfo(Context context, String oql) throws BOSException, EASBizException, RemoteException;
}
