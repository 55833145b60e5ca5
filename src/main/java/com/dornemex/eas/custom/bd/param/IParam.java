/*
 * Client-side contract for Param records: read one record by key, by key with a field selector, or
 * by OQL, and read collections of all records, by view, or by OQL.
 */
package com.dornemex.eas.custom.bd.param;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.shr.base.syssetting.ISHRBaseItem;

public interface IParam extends ISHRBaseItem
{
    /**
     * Single-record reads may also raise EASBizException; collection reads declare only
     * BOSException.
     */
    public ParamInfo getParamInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ParamInfo getParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ParamInfo getParamInfo(String oql) throws BOSException, EASBizException;
    public ParamCollection getParamCollection() throws BOSException;
    public ParamCollection getParamCollection(EntityViewInfo view) throws BOSException;
    public ParamCollection getParamCollection(String oql) throws BOSException;
}
