// Host stand-in: a business object's values, a map of property name to value.
package com.dornemex.bos.dao;

import com.dornemex.bos.util.BOSObjectType;

public interface IObjectValue extends java.io.Serializable
{
    Object get(String key);
    String getString(String key);
    void put(String key, Object value);
    java.util.Set<String> keySet();
    BOSObjectType getBOSType();
}
