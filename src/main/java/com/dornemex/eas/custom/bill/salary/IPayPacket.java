/*
 * Declares the typed reads a client can make on pay packet documents: one document by primary key,
 * by key with a field selector, or by an OQL string, and collections of all documents,
 * view-filtered documents or OQL-selected documents. PayPacket implements each one by forwarding
 * it to its controller.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IPayPacket extends ICoreBillBase
{
    public PayPacketInfo getPayPacketInfo(IObjectPK pk) throws BOSException, EASBizException;
    public PayPacketInfo getPayPacketInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public PayPacketInfo getPayPacketInfo(String oql) throws BOSException, EASBizException;
    public PayPacketCollection getPayPacketCollection() throws BOSException;
    public PayPacketCollection getPayPacketCollection(EntityViewInfo view) throws BOSException;
    public PayPacketCollection getPayPacketCollection(String oql) throws BOSException;
}
