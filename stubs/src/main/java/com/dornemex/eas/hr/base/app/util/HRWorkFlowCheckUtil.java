// Host stand-in: whether an HR bill may still be edited: a new bill or one not yet in approval may.
package com.dornemex.eas.hr.base.app.util;

import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.HRBillBaseInfo;
import com.dornemex.eas.hr.base.HRBillStateEnum;

public class HRWorkFlowCheckUtil
{
    public static void checkHRBillIsEdit(Context ctx, HRBillBaseInfo bill, HRBillStateEnum state) throws EASBizException
    {
        if (state == HRBillStateEnum.AUDITING || state == HRBillStateEnum.AUDITED) {
            throw new EASBizException("the bill " + bill.getNumber() + " is " + state.getName().toLowerCase() + " and cannot be edited");
        }
    }
}
