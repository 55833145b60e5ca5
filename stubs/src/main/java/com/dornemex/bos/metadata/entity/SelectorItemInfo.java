// Host stand-in: one property a read asks for (the stand-in store always reads the whole row).
package com.dornemex.bos.metadata.entity;

public class SelectorItemInfo
{
    private final String propertyName;

    public SelectorItemInfo(String propertyName)
    {
        this.propertyName = propertyName;
    }
    public String getPropertyName()
    {
        return propertyName;
    }
}
