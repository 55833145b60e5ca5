// Host stand-in: the local interface of an HR affair bill (enrolment, transfer, resignation, concurrent posts).
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.hr.base.IHRBillBase;

public interface IHRAffairBizBill extends IHRBillBase
{
    IObjectPK submitEffect(CoreBaseInfo model) throws BOSException, EASBizException;
}
