// Host stand-in: an object id; a new one ends with the type id of its object.
package com.dornemex.bos.util;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.UUID;

public final class BOSUuid implements Serializable
{
    private final String value;

    private BOSUuid(String value)
    {
        this.value = value;
    }
    public static BOSUuid create(BOSObjectType type)
    {
        return create(type.toString());
    }
    public static BOSUuid create(String type)
    {
        UUID u = UUID.randomUUID();
        ByteBuffer b = ByteBuffer.allocate(16).putLong(u.getMostSignificantBits()).putLong(u.getLeastSignificantBits());
        return new BOSUuid(Base64.getEncoder().withoutPadding().encodeToString(b.array()) + type.toUpperCase());
    }
    public static BOSUuid read(String value)
    {
        return new BOSUuid(value);
    }
    public boolean equals(Object o)
    {
        return o instanceof BOSUuid && ((BOSUuid) o).value.equals(value);
    }
    public int hashCode()
    {
        return value.hashCode();
    }
    public String toString()
    {
        return value;
    }
}
