// Host stand-in: the values of one entry (line) of a bill.
package com.dornemex.eas.framework;

public abstract class CoreBillEntryBaseInfo extends CoreBaseInfo
{
    protected CoreBillEntryBaseInfo(String pkField)
    {
        super(pkField);
    }
}
