// Host stand-in: the message a workflow event sends. fillMessage() puts what the app-message service reads into the
// headers of a Message: subject and content (in their first language), initiator id, receiver and content type.
// The other values are kept nowhere.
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

    public void addSubject(String subject, Locale locale)
    {
        values.putIfAbsent("subject", subject);
    }
    public void addContent(String content, Locale locale)
    {
        values.putIfAbsent("content", content);
    }
    public void addInitiatorName(String name, Locale locale)
    {
    }
    public void setInitiatorId(String id)
    {
        values.put("initiatorId", id);
    }
    public void setContext(Context ctx)
    {
    }
    public void setReceiver(String receiver)
    {
        values.put("receiver", receiver);
    }
    public void setProcessDefHashValue(String hash)
    {
    }
    public void setProcessDefId(String id)
    {
    }
    public void setProcessInstId(String id)
    {
    }
    public void setActivityDefId(String id)
    {
    }
    public void setActivityInstId(String id)
    {
    }
    public void setSourceIds(String ids)
    {
    }
    public void setIsParamSuspend(boolean suspend)
    {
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
