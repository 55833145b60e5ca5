/*
 * Concrete pay packet entry value type; all its properties and constructors come unchanged from
 * AbstractPayPacketEntryInfo.
 */
package com.dornemex.eas.custom.bill.salary;

import java.io.Serializable;

public class PayPacketEntryInfo extends AbstractPayPacketEntryInfo implements Serializable 
{
    public PayPacketEntryInfo()
    {
        super();
    }
    protected PayPacketEntryInfo(String pkField)
    {
        super(pkField);
    }
}
