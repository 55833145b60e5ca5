// Host stand-in: a filter; its conditions all hold at once.
package com.dornemex.bos.metadata.entity;

import java.util.ArrayList;
import java.util.List;

public class FilterInfo
{
    private final List<FilterItemInfo> items = new ArrayList<FilterItemInfo>();

    public List<FilterItemInfo> getFilterItems()
    {
        return items;
    }
}
