/*
 * Read contract for leave detail records. Three overloads return an
 * AtsLeaveBillDetailSameCollection, either unfiltered, by EntityViewInfo or by OQL string. Three
 * return a single AtsLeaveBillDetailSameInfo, by primary key, by key with a property selector, or
 * by OQL. Only the single-record reads also declare EASBizException. AtsLeaveBillDetailSame
 * implements the contract and AtsLeaveBillDetailSameFactory hands it out.
 */
package com.dornemex.eas.custom.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IAtsLeaveBillDetailSame extends IDataBase
{
    public AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection() throws BOSException;
    public AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection(EntityViewInfo view) throws BOSException;
    public AtsLeaveBillDetailSameCollection getAtsLeaveBillDetailSameCollection(String oql) throws BOSException;
    public AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(IObjectPK pk) throws BOSException, EASBizException;
    public AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public AtsLeaveBillDetailSameInfo getAtsLeaveBillDetailSameInfo(String oql) throws BOSException, EASBizException;
}
