// Host stand-in: a business object's values; property names ignore case.
package com.dornemex.bos.dao;

import com.dornemex.bos.util.BOSObjectType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class AbstractObjectValue implements IObjectValue
{
    private final Map<String, Object> values = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);

    public Object get(String key)
    {
        return values.get(key);
    }
    public void put(String key, Object value)
    {
        values.put(key, value);
    }
    public Set<String> keySet()
    {
        return values.keySet();
    }
    public abstract BOSObjectType getBOSType();

    public String getString(String key)
    {
        Object v = get(key);
        return v == null ? null : v.toString();
    }
    public void setString(String key, String value)
    {
        put(key, value);
    }
    public BigDecimal getBigDecimal(String key)
    {
        Object v = get(key);
        return v == null || v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString());
    }
    public void setBigDecimal(String key, BigDecimal value)
    {
        put(key, value);
    }
    public Date getDate(String key)
    {
        return (Date) get(key);
    }
    public void setDate(String key, Date value)
    {
        put(key, value);
    }
    public int getInt(String key)
    {
        Object v = get(key);
        return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : Integer.parseInt(v.toString());
    }
    public void setInt(String key, int value)
    {
        put(key, value);
    }
    public boolean getBoolean(String key)
    {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : v instanceof Number ? ((Number) v).intValue() != 0 : "true".equalsIgnoreCase(String.valueOf(v));
    }
    public void setBoolean(String key, boolean value)
    {
        put(key, value);
    }
    /** The values, with an object property shown by its id and a list by its elements. */
    public String toString()
    {
        StringBuilder b = new StringBuilder(getClass().getSimpleName()).append('{');
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            b.append(b.charAt(b.length() - 1) == '{' ? "" : ", ").append(e.getKey()).append('=')
                    .append(v instanceof IObjectValue ? "(" + ((IObjectValue) v).get("id") + ")" : v);
        }
        return b.append('}').toString();
    }
}
