/*
 * Typed wrapper over AbstractObjectCollection for AtsLeaveBillDetailSameInfo elements. The
 * constructor registers that element class, and each method forwards to the matching untyped base
 * operation, casting results back to the element type.
 */
package com.dornemex.eas.custom.ats;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class AtsLeaveBillDetailSameCollection extends AbstractObjectCollection 
{
    public AtsLeaveBillDetailSameCollection()
    {
        super(AtsLeaveBillDetailSameInfo.class);
    }
    public boolean add(AtsLeaveBillDetailSameInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(AtsLeaveBillDetailSameCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(AtsLeaveBillDetailSameInfo item)
    {
        return removeObject(item);
    }
    public AtsLeaveBillDetailSameInfo get(int index)
    {
        // The cast holds for items added through add or set, because both accept only
        // AtsLeaveBillDetailSameInfo.
        return(AtsLeaveBillDetailSameInfo)getObject(index);
    }
    public AtsLeaveBillDetailSameInfo get(Object key)
    {
        return(AtsLeaveBillDetailSameInfo)getObject(key);
    }
    public void set(int index, AtsLeaveBillDetailSameInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(AtsLeaveBillDetailSameInfo item)
    {
        return containsObject(item);
    }
    /**
     * The overload is chosen by static type: an AtsLeaveBillDetailSameInfo held in a variable of
     * type Object calls this key lookup through containsKey, not the item check above.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(AtsLeaveBillDetailSameInfo item)
    {
        return super.indexOf(item);
    }
}
