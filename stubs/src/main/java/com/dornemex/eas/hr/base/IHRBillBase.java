// Host stand-in: the local interface of an HR bill: saved, submitted, audited and un-audited.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IHRBillBase extends ICoreBillBase
{
    void audit(IObjectPK pk) throws BOSException, EASBizException;
    void unAudit(IObjectPK pk) throws BOSException, EASBizException;
}
