// Host stand-in: a read's filter and selected properties.
package com.dornemex.bos.metadata.entity;

public class EntityViewInfo
{
    private FilterInfo filter;
    private SelectorItemCollection selector = new SelectorItemCollection();

    public FilterInfo getFilter()
    {
        return filter;
    }
    public void setFilter(FilterInfo filter)
    {
        this.filter = filter;
    }
    public SelectorItemCollection getSelector()
    {
        return selector;
    }
}
