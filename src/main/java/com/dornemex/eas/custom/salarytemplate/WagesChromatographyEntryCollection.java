/*
 * Typed list of WagesChromatographyEntryInfo rows built on AbstractObjectCollection. It is the
 * type that the header seeds under "entrys", and each method forwards to the untyped base
 * operation, with a cast where it returns an element.
 */
package com.dornemex.eas.custom.salarytemplate;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class WagesChromatographyEntryCollection extends AbstractObjectCollection 
{
    public WagesChromatographyEntryCollection()
    {
        // Fixes the element class of the base collection to WagesChromatographyEntryInfo.
        super(WagesChromatographyEntryInfo.class);
    }
    public boolean add(WagesChromatographyEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(WagesChromatographyEntryCollection item)
    {
        // Appends every row of another entry collection through the base addObjectCollection.
        return addObjectCollection(item);
    }
    public boolean remove(WagesChromatographyEntryInfo item)
    {
        return removeObject(item);
    }
    public WagesChromatographyEntryInfo get(int index)
    {
        return(WagesChromatographyEntryInfo)getObject(index);
    }
    public WagesChromatographyEntryInfo get(Object key)
    {
        // Key lookup. An int argument selects get(int index), which reads by position instead.
        return(WagesChromatographyEntryInfo)getObject(key);
    }
    public void set(int index, WagesChromatographyEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(WagesChromatographyEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Checks for a key. An argument whose static type is not WagesChromatographyEntryInfo
        // resolves to this overload rather than to the element check above.
        return containsKey(key);
    }
    public int indexOf(WagesChromatographyEntryInfo item)
    {
        return super.indexOf(item);
    }
}
