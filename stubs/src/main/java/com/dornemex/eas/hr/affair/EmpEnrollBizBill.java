// Host stand-in: the local class of an enrolment bill; each call goes to the controller bean registered for it.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public class EmpEnrollBizBill extends HRAffairBizBill implements IEmpEnrollBizBill
{
    public EmpEnrollBizBill(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F401");
    }
    public EmpEnrollBizBillInfo getEmpEnrollBizBillInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (EmpEnrollBizBillInfo) getValue(pk);
    }
}
