// Host stand-in: a process instance as the workflow engine holds it (a row of T_WFR_ProcInst). The
// stand-in keeps one text per instance for every language.
package com.dornemex.bos.workflow;

import java.util.Locale;

public class ProcessInstInfo
{
    /** What the instance's process definition says of it. */
    public static class Meta
    {
        private final String topic;
        private final String procdefType;

        public Meta(String topic, String procdefType)
        {
            this.topic = topic;
            this.procdefType = procdefType;
        }
        public String getProcInstTopic(Locale locale)
        {
            return topic;
        }
        public String getProcdefType()
        {
            return procdefType;
        }
    }

    private final String code;
    private final String initiatorId;
    private final String initiatorName;
    private final Meta meta;

    public ProcessInstInfo(String code, String initiatorId, String initiatorName, Meta meta)
    {
        this.code = code;
        this.initiatorId = initiatorId;
        this.initiatorName = initiatorName;
        this.meta = meta;
    }
    public String getCode()
    {
        return code;
    }
    public String getInitiatorId()
    {
        return initiatorId;
    }
    public String getInitiatorName(Locale locale)
    {
        return initiatorName;
    }
    public String getProcDefHashValue()
    {
        return null;
    }
    public Meta getMeta()
    {
        return meta;
    }
}
