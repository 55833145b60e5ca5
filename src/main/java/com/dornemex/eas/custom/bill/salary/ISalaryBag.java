/*
 * Declares typed reads for salary bag documents over the HR bill base interface. Collections cover
 * all bags, those matching an entity view, or those chosen by OQL. A single bag can be fetched by
 * primary key, by key with a field selector, or by OQL.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.IHRBillBase;

public interface ISalaryBag extends IHRBillBase
{
    public SalaryBagCollection getSalaryBagCollection() throws BOSException;
    public SalaryBagCollection getSalaryBagCollection(EntityViewInfo view) throws BOSException;
    public SalaryBagCollection getSalaryBagCollection(String oql) throws BOSException;
    public SalaryBagInfo getSalaryBagInfo(IObjectPK pk) throws BOSException, EASBizException;
    public SalaryBagInfo getSalaryBagInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public SalaryBagInfo getSalaryBagInfo(String oql) throws BOSException, EASBizException;
}
