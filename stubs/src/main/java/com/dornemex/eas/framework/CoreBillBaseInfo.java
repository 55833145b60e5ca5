// Host stand-in: the values of a bill: a number and a business date; its entries are its own property.
package com.dornemex.eas.framework;

import java.util.Date;

public abstract class CoreBillBaseInfo extends CoreBaseInfo
{
    protected CoreBillBaseInfo(String pkField)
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
    public void setBizDate(Date bizDate)
    {
        setDate("bizDate", bizDate);
    }
}
