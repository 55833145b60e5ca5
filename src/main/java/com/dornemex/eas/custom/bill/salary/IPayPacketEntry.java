/*
 * Declares typed reads for pay packet entry lines on top of the base entry interface. A single
 * entry can be fetched by primary key, by key plus a selector, or by OQL. Collections cover all
 * entries, those matching an entity view, or those picked by OQL.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IPayPacketEntry extends ICoreBillEntryBase
{
    public PayPacketEntryInfo getPayPacketEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public PayPacketEntryInfo getPayPacketEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public PayPacketEntryInfo getPayPacketEntryInfo(String oql) throws BOSException, EASBizException;
    public PayPacketEntryCollection getPayPacketEntryCollection() throws BOSException;
    public PayPacketEntryCollection getPayPacketEntryCollection(EntityViewInfo view) throws BOSException;
    public PayPacketEntryCollection getPayPacketEntryCollection(String oql) throws BOSException;
}
