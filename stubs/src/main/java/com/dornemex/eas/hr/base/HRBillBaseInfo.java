// Host stand-in: the values of an HR bill, with its state.
package com.dornemex.eas.hr.base;

import com.dornemex.eas.framework.CoreBillBaseInfo;

public abstract class HRBillBaseInfo extends CoreBillBaseInfo
{
    public HRBillBaseInfo()
    {
        this("id");
    }
    protected HRBillBaseInfo(String pkField)
    {
        super(pkField);
    }
    public HRBillStateEnum getBillState()
    {
        return get("billState") == null ? null : HRBillStateEnum.getEnum(getInt("billState"));
    }
    public void setBillState(HRBillStateEnum state)
    {
        put("billState", state);
    }
}
