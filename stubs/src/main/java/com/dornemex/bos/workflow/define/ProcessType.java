// Host stand-in: the kind of a process definition; background jobs have their own event texts.
package com.dornemex.bos.workflow.define;

import com.dornemex.util.enums.StringEnum;

public class ProcessType extends StringEnum
{
    public static final ProcessType BACKGROUNDJOB = new ProcessType("BACKGROUNDJOB", "BACKGROUNDJOB");

    private ProcessType(String name, String value)
    {
        super(name, value);
    }
    public static ProcessType getEnum(String value)
    {
        return (ProcessType) getEnum(ProcessType.class, value);
    }
}
