// Host stand-in: the id of a metadata element (a method, a screen...).
package com.dornemex.bos.metadata;

public class MetaDataPK implements IMetaDataPK
{
    private final String name;

    public MetaDataPK(String name)
    {
        this.name = name;
    }
    public MetaDataPK(String pkg, String name)
    {
        this(pkg + "." + name);
    }
    public static MetaDataPK create(String name)
    {
        return new MetaDataPK(name);
    }
    public String toString()
    {
        return name;
    }
}
