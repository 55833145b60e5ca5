// Host stand-in: the constants of a named-constant class, by its class name.
package com.dornemex.util.enums;

import java.util.List;

public class EnumUtils
{
    public static List getEnumList(String enumClassName)
    {
        try {
            return Enum.getEnumList(Class.forName(enumClassName));
        }
        catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(enumClassName, e);
        }
    }
}
