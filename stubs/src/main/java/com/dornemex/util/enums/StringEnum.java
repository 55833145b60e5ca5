// Host stand-in: a named constant stored as a string.
package com.dornemex.util.enums;

public abstract class StringEnum extends Enum
{
    private final String value;

    protected StringEnum(String name, String value)
    {
        super(name);
        this.value = value;
    }
    public String getValue()
    {
        return value;
    }
    public Object value()
    {
        return value;
    }
    protected static StringEnum getEnum(Class enumClass, String value)
    {
        return (StringEnum) Enum.getEnum(enumClass, value);
    }
}
