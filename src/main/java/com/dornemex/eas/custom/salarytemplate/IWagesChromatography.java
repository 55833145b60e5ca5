/*
 * Declares the query operations for the wage ledger header. There are collection lookups and
 * single-object lookups, each taking no argument, an entity view, a key, or an OQL string.
 */
package com.dornemex.eas.custom.salarytemplate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.IHRBillBase;

/**
 * 服务台账 管理层接口
 */
public interface IWagesChromatography extends IHRBillBase
{
    public WagesChromatographyCollection getWagesChromatographyCollection() throws BOSException;
    public WagesChromatographyCollection getWagesChromatographyCollection(EntityViewInfo view) throws BOSException;
    public WagesChromatographyCollection getWagesChromatographyCollection(String oql) throws BOSException;
    /**
     * Single-object lookups also declare EASBizException, while collection lookups declare only
     * BOSException.
     */
    public WagesChromatographyInfo getWagesChromatographyInfo(IObjectPK pk) throws BOSException, EASBizException;
    public WagesChromatographyInfo getWagesChromatographyInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Returns one WagesChromatographyInfo for an OQL string, unlike the collection form above,
     * which takes the same type of argument.
     */
    public WagesChromatographyInfo getWagesChromatographyInfo(String oql) throws BOSException, EASBizException;
}
