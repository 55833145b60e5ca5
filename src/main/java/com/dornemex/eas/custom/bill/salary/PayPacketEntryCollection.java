/*
 * Typed list of the pay packet entry lines that a pay packet header holds under its "entrys" key,
 * built on the framework's untyped object collection.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PayPacketEntryCollection extends AbstractObjectCollection 
{
    public PayPacketEntryCollection()
    {
        super(PayPacketEntryInfo.class);
    }
    public boolean add(PayPacketEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PayPacketEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(PayPacketEntryInfo item)
    {
        return removeObject(item);
    }
    public PayPacketEntryInfo get(int index)
    {
        return(PayPacketEntryInfo)getObject(index);
    }
    public PayPacketEntryInfo get(Object key)
    {
        return(PayPacketEntryInfo)getObject(key);
    }
    public void set(int index, PayPacketEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PayPacketEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * The overload is chosen by static type: only an argument declared as PayPacketEntryInfo
     * reaches containsObject, and anything else is looked up as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PayPacketEntryInfo item)
    {
        // The explicit super call keeps this overload from calling itself, which a plain
        // indexOf(item) would do because this method is the more specific match.
        return super.indexOf(item);
    }
}
