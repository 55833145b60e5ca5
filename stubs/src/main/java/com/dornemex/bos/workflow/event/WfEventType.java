// Host stand-in: the kinds of workflow events (the project patches WfEvent in this package).
package com.dornemex.bos.workflow.event;

import com.dornemex.util.enums.StringEnum;

import java.util.Locale;

public class WfEventType extends StringEnum
{
    public static final WfEventType PROCESS_STARTED = new WfEventType("PROCESS_STARTED", "Process started");
    public static final WfEventType PROCESS_COMPLETED = new WfEventType("PROCESS_COMPLETED", "Process completed");
    public static final WfEventType DEADLINE = new WfEventType("DEADLINE", "Deadline reached");
    public static final WfEventType PROCESS_SUSPENDED = new WfEventType("PROCESS_SUSPENDED", "Process suspended");

    private final String text;

    private WfEventType(String name, String text)
    {
        super(name, name);
        this.text = text;
    }
    /** The event's text (the stand-in has one for every language). */
    public String getName(Locale locale)
    {
        return text;
    }
    public static WfEventType getEnum(String value)
    {
        return (WfEventType) getEnum(WfEventType.class, value);
    }
}
