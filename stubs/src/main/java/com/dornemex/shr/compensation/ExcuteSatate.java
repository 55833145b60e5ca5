// Host stand-in: the run state of a compensation rule (excuting works as a lock against a second run; a rule
// never run holds none).
package com.dornemex.shr.compensation;

import com.dornemex.util.enums.IntEnum;

public class ExcuteSatate extends IntEnum
{
    public static final ExcuteSatate excuting = new ExcuteSatate("excuting", 1);
    public static final ExcuteSatate finish = new ExcuteSatate("finish", 2);

    private ExcuteSatate(String name, int value)
    {
        super(name, value);
    }
    public static ExcuteSatate getEnum(int value)
    {
        return (ExcuteSatate) getEnum(ExcuteSatate.class, value);
    }
}
