// Host stand-in: the state of an HR bill, stored as FBillState (0 saved, 1 submitted, 2 auditing, 3 audited).
package com.dornemex.eas.hr.base;

import com.dornemex.util.enums.IntEnum;

public class HRBillStateEnum extends IntEnum
{
    public static final HRBillStateEnum SAVED = new HRBillStateEnum("SAVED", 0);
    public static final HRBillStateEnum SUBMITED = new HRBillStateEnum("SUBMITED", 1);
    public static final HRBillStateEnum AUDITING = new HRBillStateEnum("AUDITING", 2);
    public static final HRBillStateEnum AUDITED = new HRBillStateEnum("AUDITED", 3);

    private HRBillStateEnum(String name, int value)
    {
        super(name, value);
    }
    public static HRBillStateEnum getEnum(int value)
    {
        return (HRBillStateEnum) getEnum(HRBillStateEnum.class, value);
    }
}
