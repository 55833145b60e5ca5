// Host stand-in: a scheme's dynamic entry table: its name and its item columns S<fieldSn> in order,
// with each column's data type ("0" number, "1" text, "2" date, "3" F7) and length.
package com.dornemex.shr.compensation.util.integrate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegrateEntryTableAttrs
{
    private final String tableName;
    private final List<String> colNames = new ArrayList<String>();
    private final List<String> colTypes = new ArrayList<String>();
    private final Map<String, Integer> dataLength = new HashMap<String, Integer>();

    public IntegrateEntryTableAttrs(String tableName)
    {
        this.tableName = tableName;
    }
    public String getTableName()
    {
        return tableName;
    }
    public List<String> getColNames()
    {
        return colNames;
    }
    public List getColTypes()
    {
        return colTypes;
    }
    public Map getDataLength()
    {
        return dataLength;
    }
}
