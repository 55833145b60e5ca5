/*
 * Declares the query operations for wage ledger entry rows, in the same shape as the header
 * interface. Single-object lookups take a primary key, a key plus a selector, or OQL; collection
 * lookups take no argument, an entity view, or OQL.
 */
package com.dornemex.eas.custom.salarytemplate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.IHRBillBaseEntry;

/**
 * 服务台账 管理层接口
 */
public interface IWagesChromatographyEntry extends IHRBillBaseEntry
{
    public WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector names which properties of the entry to fetch.
     */
    public WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public WagesChromatographyEntryInfo getWagesChromatographyEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Collection lookups declare only BOSException, unlike the single-object lookups above.
     */
    public WagesChromatographyEntryCollection getWagesChromatographyEntryCollection() throws BOSException;
    public WagesChromatographyEntryCollection getWagesChromatographyEntryCollection(EntityViewInfo view) throws BOSException;
    public WagesChromatographyEntryCollection getWagesChromatographyEntryCollection(String oql) throws BOSException;
}
