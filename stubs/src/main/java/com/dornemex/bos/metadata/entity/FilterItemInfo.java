// Host stand-in: one condition of a filter: a property compared with a value.
package com.dornemex.bos.metadata.entity;

import com.dornemex.bos.metadata.query.util.CompareType;

public class FilterItemInfo
{
    private final String propertyName;
    private final Object compareValue;
    private final CompareType compareType;

    public FilterItemInfo(String propertyName, Object compareValue)
    {
        this(propertyName, compareValue, CompareType.EQUALS);
    }
    public FilterItemInfo(String propertyName, Object compareValue, CompareType compareType)
    {
        this.propertyName = propertyName;
        this.compareValue = compareValue;
        this.compareType = compareType;
    }
    public String getPropertyName()
    {
        return propertyName;
    }
    public Object getCompareValue()
    {
        return compareValue;
    }
    public CompareType getCompareType()
    {
        return compareType;
    }
}
