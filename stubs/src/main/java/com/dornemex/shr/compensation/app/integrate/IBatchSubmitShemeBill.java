// Host stand-in: the local interface of a submission bill.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.IHRBillBase;

public interface IBatchSubmitShemeBill extends IHRBillBase
{
    BatchSubmitShemeBillInfo getBatchSubmitShemeBillInfo(IObjectPK pk) throws BOSException, EASBizException;
    BatchSubmitShemeBillInfo getBatchSubmitShemeBillInfo(String oql) throws BOSException, EASBizException;
    BatchSubmitShemeBillCollection getBatchSubmitShemeBillCollection(String oql) throws BOSException;
}
