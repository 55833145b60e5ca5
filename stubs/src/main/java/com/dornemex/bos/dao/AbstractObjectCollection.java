// Host stand-in: a list of business objects' values of one element class.
package com.dornemex.bos.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractObjectCollection implements IObjectCollection
{
    private final Class elementClass;
    private final List<IObjectValue> items = new ArrayList<IObjectValue>();

    protected AbstractObjectCollection(Class elementClass)
    {
        this.elementClass = elementClass;
    }
    public Class getElementClass()
    {
        return elementClass;
    }
    public int size()
    {
        return items.size();
    }
    public boolean isEmpty()
    {
        return items.isEmpty();
    }
    public void clear()
    {
        items.clear();
    }
    public Iterator iterator()
    {
        return items.iterator();
    }
    public IObjectValue getObject(int index)
    {
        return items.get(index);
    }
    /** The element whose id is the key. */
    public IObjectValue getObject(Object key)
    {
        for (IObjectValue v : items) {
            if (v.get("id") != null && v.get("id").toString().equals(String.valueOf(key))) {
                return v;
            }
        }
        return null;
    }
    protected boolean addObject(IObjectValue item)
    {
        return items.add(item);
    }
    protected boolean addObjectCollection(AbstractObjectCollection other)
    {
        return items.addAll(other.items);
    }
    protected boolean removeObject(IObjectValue item)
    {
        return items.remove(item);
    }
    protected void setObject(int index, IObjectValue item)
    {
        items.set(index, item);
    }
    protected boolean containsObject(IObjectValue item)
    {
        return items.contains(item);
    }
    protected boolean containsKey(Object key)
    {
        return getObject(key) != null;
    }
    public int indexOf(IObjectValue item)
    {
        return items.indexOf(item);
    }
    /** The same elements in a collection of another class. */
    public AbstractObjectCollection cast(Class collectionClass)
    {
        try {
            AbstractObjectCollection c = (AbstractObjectCollection) collectionClass.newInstance();
            c.items.addAll(items);
            return c;
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
    public String toString()
    {
        return items.toString();
    }
    /** Adds an element the way the store does when it loads rows. */
    public void addElement(IObjectValue item)
    {
        items.add(item);
    }
}
