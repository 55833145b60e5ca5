// Host stand-in: a table's metadata: its name.
package com.dornemex.bos.metadata.data;

public class DataTableInfo
{
    private final String name;

    public DataTableInfo(String name)
    {
        this.name = name;
    }
    public String getName()
    {
        return name;
    }
}
