/*
 * Typed list of pay packet documents built on the framework's object collection; each method
 * forwards to the untyped base call and casts where needed.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PayPacketCollection extends AbstractObjectCollection 
{
    public PayPacketCollection()
    {
        super(PayPacketInfo.class);
    }
    public boolean add(PayPacketInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PayPacketCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(PayPacketInfo item)
    {
        return removeObject(item);
    }
    public PayPacketInfo get(int index)
    {
        return(PayPacketInfo)getObject(index);
    }
    public PayPacketInfo get(Object key)
    {
        return(PayPacketInfo)getObject(key);
    }
    public void set(int index, PayPacketInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PayPacketInfo item)
    {
        return containsObject(item);
    }
    /**
     * Overloads resolve by static type: a PayPacketInfo argument uses object membership above,
     * while any other argument, even a PayPacketInfo held in an Object variable, is treated as a
     * key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PayPacketInfo item)
    {
        return super.indexOf(item);
    }
}
