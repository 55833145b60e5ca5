// Host stand-in: the values of base data: a number and a name.
package com.dornemex.eas.framework;

public abstract class DataBaseInfo extends CoreBaseInfo
{
    public DataBaseInfo()
    {
        this("id");
    }
    protected DataBaseInfo(String pkField)
    {
        super(pkField);
    }
    public String getNumber()
    {
        return getString("number");
    }
    public void setNumber(String number)
    {
        setString("number", number);
    }
    public String getName()
    {
        return getString("name");
    }
    public void setName(String name)
    {
        setString("name", name);
    }
}
