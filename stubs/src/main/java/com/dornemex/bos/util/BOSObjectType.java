// Host stand-in: a business-object type id (eight hex digits).
package com.dornemex.bos.util;

import java.io.Serializable;

public final class BOSObjectType implements Serializable
{
    private final String type;

    public BOSObjectType(String type)
    {
        this.type = type.toUpperCase();
    }
    public boolean equals(Object o)
    {
        return o instanceof BOSObjectType && ((BOSObjectType) o).type.equals(type);
    }
    public int hashCode()
    {
        return type.hashCode();
    }
    public String toString()
    {
        return type;
    }
}
