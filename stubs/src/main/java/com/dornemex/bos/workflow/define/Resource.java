// Host stand-in: a text of a process definition in the host's languages (the stand-in keeps one for all).
package com.dornemex.bos.workflow.define;

import java.util.Locale;

public class Resource
{
    private final String value;

    public Resource(String value)
    {
        this.value = value;
    }
    public String getValue(Locale locale)
    {
        return value;
    }
}
