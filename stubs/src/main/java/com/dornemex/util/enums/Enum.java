// Host stand-in: the base of the platform's named constants; each class keeps its instances in order.
package com.dornemex.util.enums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Enum implements Serializable
{
    private static final Map<Class, List<Enum>> INSTANCES = new HashMap<Class, List<Enum>>();
    private final String name;

    protected Enum(String name)
    {
        this.name = name;
        synchronized (INSTANCES) {
            List<Enum> list = INSTANCES.get(getClass());
            if (list == null) {
                INSTANCES.put(getClass(), list = new ArrayList<Enum>());
            }
            list.add(this);
        }
    }
    public String getName()
    {
        return name;
    }
    /** The stored value as an object (a String or an Integer). */
    public abstract Object value();

    public String toString()
    {
        return String.valueOf(value());
    }
    protected static Enum getEnum(Class enumClass, Object value)
    {
        for (Enum e : getEnumList(enumClass)) {
            if (e.value().equals(value)) {
                return e;
            }
        }
        return null;
    }
    protected static Map getEnumMap(Class enumClass)
    {
        Map<String, Enum> map = new LinkedHashMap<String, Enum>();
        for (Enum e : getEnumList(enumClass)) {
            map.put(e.getName(), e);
        }
        return map;
    }
    protected static List<Enum> getEnumList(Class enumClass)
    {
        synchronized (INSTANCES) {
            List<Enum> list = INSTANCES.get(enumClass);
            return list == null ? new ArrayList<Enum>() : new ArrayList<Enum>(list);
        }
    }
    protected static Iterator iterator(Class enumClass)
    {
        return getEnumList(enumClass).iterator();
    }
}
