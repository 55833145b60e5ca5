// Host stand-in: whether a piece of HR base data is in use.
package com.dornemex.eas.basedata.hraux;

import com.dornemex.util.enums.IntEnum;

public class StateEnum extends IntEnum
{
    public static final StateEnum DISABLE = new StateEnum("DISABLE", 2); // 1 is in use

    private StateEnum(String name, int value)
    {
        super(name, value);
    }
    public static StateEnum getEnum(int value)
    {
        return (StateEnum) getEnum(StateEnum.class, value);
    }
}
