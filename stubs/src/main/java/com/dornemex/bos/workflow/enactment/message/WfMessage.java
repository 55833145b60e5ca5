// Host stand-in: the message a workflow event sends. fillMessage() puts its values into the headers of a
// Message: each text under "<name>_<language>" and, for its first language, under "<name>".
package com.dornemex.bos.workflow.enactment.message;

import com.dornemex.bos.Context;
import com.dornemex.bos.service.message.Message;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class WfMessage
{
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private Message message;

    private void text(String name, String text, Locale locale)
    {
        values.put(name + "_" + locale, text);
        if (!values.containsKey(name)) {
            values.put(name, text);
        }
    }
    public void addSubject(String subject, Locale locale)
    {
        text("subject", subject, locale);
    }
    public void addContent(String content, Locale locale)
    {
        text("content", content, locale);
    }
    public void addInitiatorName(String name, Locale locale)
    {
        text("initiatorName", name, locale);
    }
    public void setInitiatorId(String id)
    {
        values.put("initiatorId", id);
    }
    public void setContext(Context ctx)
    {
        values.put("context", ctx);
    }
    public void setReceiver(String receiver)
    {
        values.put("receiver", receiver);
    }
    public void setProcessDefHashValue(String hash)
    {
        values.put("processDefHashValue", hash);
    }
    public void setProcessDefId(String id)
    {
        values.put("processDefId", id);
    }
    public void setProcessInstId(String id)
    {
        values.put("processInstId", id);
    }
    public void setActivityDefId(String id)
    {
        values.put("activityDefId", id);
    }
    public void setActivityInstId(String id)
    {
        values.put("activityInstId", id);
    }
    public void setSourceIds(String ids)
    {
        values.put("sourceIds", ids);
    }
    public void setIsParamSuspend(boolean suspend)
    {
        values.put("isParamSuspend", suspend);
    }
    public void setContentType(int type)
    {
        values.put("contentType", type);
    }
    public void fillMessage()
    {
        message = new Message();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            message.setHeader(e.getKey(), e.getValue());
        }
    }
    public Message getMessage()
    {
        return message;
    }
}
