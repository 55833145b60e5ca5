// Host stand-in: the priority of a message; the stand-in has the normal one only (the project's callers all pass 20).
package com.dornemex.bos.message.common;

import com.dornemex.util.enums.IntEnum;

public class MessagePriorityEnum extends IntEnum
{
    public static final MessagePriorityEnum NORMAL = new MessagePriorityEnum("NORMAL", 20);

    private MessagePriorityEnum(String name, int value)
    {
        super(name, value);
    }
}
