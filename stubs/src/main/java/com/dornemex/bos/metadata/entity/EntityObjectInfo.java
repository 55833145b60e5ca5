// Host stand-in: an entity's metadata: its table.
package com.dornemex.bos.metadata.entity;

import com.dornemex.bos.metadata.data.DataTableInfo;

public class EntityObjectInfo
{
    private final DataTableInfo table;

    public EntityObjectInfo(DataTableInfo table)
    {
        this.table = table;
    }
    public DataTableInfo getTable()
    {
        return table;
    }
}
