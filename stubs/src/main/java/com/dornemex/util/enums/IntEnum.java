// Host stand-in: a named constant stored as an integer.
package com.dornemex.util.enums;

public abstract class IntEnum extends Enum
{
    private final int value;

    protected IntEnum(String name, int value)
    {
        super(name);
        this.value = value;
    }
    public int getValue()
    {
        return value;
    }
    public Object value()
    {
        return value;
    }
    protected static IntEnum getEnum(Class enumClass, int value)
    {
        return (IntEnum) Enum.getEnum(enumClass, value);
    }
}
