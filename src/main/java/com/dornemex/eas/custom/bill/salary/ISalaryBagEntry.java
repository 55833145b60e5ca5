/*
 * Declares typed reads for salary bag entry lines on top of the HR entry base interface. A single
 * entry can be fetched by primary key, by key with a selector, or by an OQL string. Collections
 * cover all entries, those an entity view filters, or those an OQL string selects.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.IHRBillBaseEntry;

public interface ISalaryBagEntry extends IHRBillBaseEntry
{
    public SalaryBagEntryInfo getSalaryBagEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public SalaryBagEntryInfo getSalaryBagEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public SalaryBagEntryInfo getSalaryBagEntryInfo(String oql) throws BOSException, EASBizException;
    public SalaryBagEntryCollection getSalaryBagEntryCollection() throws BOSException;
    public SalaryBagEntryCollection getSalaryBagEntryCollection(EntityViewInfo view) throws BOSException;
    public SalaryBagEntryCollection getSalaryBagEntryCollection(String oql) throws BOSException;
}
