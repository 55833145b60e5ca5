// Host stand-in: a message of the host's message service: named headers.
package com.dornemex.bos.service.message;

import java.util.HashMap;
import java.util.Map;

public class Message
{
    private final Map<String, Object> headers = new HashMap<String, Object>();

    public void setHeader(String name, Object value)
    {
        headers.put(name, value);
    }
    public String getStringHeader(String name)
    {
        Object v = headers.get(name);
        return v == null ? null : v.toString();
    }
    public int getIntHeader(String name)
    {
        Object v = headers.get(name);
        return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString());
    }
}
