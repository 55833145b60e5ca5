// Host stand-in: the priority of a message; the project's callers all pass 20, the normal priority.
package com.dornemex.bos.message.common;

import com.dornemex.util.enums.IntEnum;

public class MessagePriorityEnum extends IntEnum
{
    public static final MessagePriorityEnum NORMAL = new MessagePriorityEnum("NORMAL", 20);

    private MessagePriorityEnum(String name, int value)
    {
        super(name, value);
    }
    public static MessagePriorityEnum getEnum(int value)
    {
        return (MessagePriorityEnum) getEnum(MessagePriorityEnum.class, value);
    }
}
