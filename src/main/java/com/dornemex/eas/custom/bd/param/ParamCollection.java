/*
 * Typed list of ParamInfo over the platform's object collection. Each method narrows a generic
 * add, remove, get, set or search to ParamInfo.
 */
package com.dornemex.eas.custom.bd.param;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ParamCollection extends  AbstractObjectCollection 
{
    public ParamCollection()
    {
        super(ParamInfo.class);
    }
    public boolean add(ParamInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ParamCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ParamInfo item)
    {
        return removeObject(item);
    }
    public ParamInfo get(int index)
    {
        return(ParamInfo)getObject(index);
    }
    /**
     * Looks up by key, unlike get(int), which is positional.
     */
    public ParamInfo get(Object key)
    {
        return(ParamInfo)getObject(key);
    }
    public void set(int index, ParamInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ParamInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys, while contains(ParamInfo) checks for the item itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ParamInfo item) {
		return super.indexOf(item);
	}
}
