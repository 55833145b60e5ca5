/*
 * Typed list of WagesChromatographyInfo headers built on AbstractObjectCollection. Each method
 * casts the result of the matching untyped base operation or forwards to it.
 */
package com.dornemex.eas.custom.salarytemplate;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class WagesChromatographyCollection extends AbstractObjectCollection 
{
    public WagesChromatographyCollection()
    {
        // Passes the element class to the base collection.
        super(WagesChromatographyInfo.class);
    }
    public boolean add(WagesChromatographyInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(WagesChromatographyCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(WagesChromatographyInfo item)
    {
        return removeObject(item);
    }
    public WagesChromatographyInfo get(int index)
    {
        return(WagesChromatographyInfo)getObject(index);
    }
    public WagesChromatographyInfo get(Object key)
    {
        // Looks up by key rather than by position. A call with an int argument picks get(int
        // index) instead.
        return(WagesChromatographyInfo)getObject(key);
    }
    public void set(int index, WagesChromatographyInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(WagesChromatographyInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Tests for a key, not an element. Java overload resolution picks this version whenever
        // the argument's static type is not WagesChromatographyInfo.
        return containsKey(key);
    }
    public int indexOf(WagesChromatographyInfo item)
    {
        return super.indexOf(item);
    }
}
