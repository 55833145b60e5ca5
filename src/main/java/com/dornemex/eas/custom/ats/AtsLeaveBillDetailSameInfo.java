/*
 * Concrete leave detail record; its properties, type code and default "id" key all come from
 * AbstractAtsLeaveBillDetailSameInfo.
 */
package com.dornemex.eas.custom.ats;

import java.io.Serializable;

public class AtsLeaveBillDetailSameInfo extends AbstractAtsLeaveBillDetailSameInfo implements Serializable 
{
    public AtsLeaveBillDetailSameInfo()
    {
        super();
    }
    protected AtsLeaveBillDetailSameInfo(String pkField)
    {
        super(pkField);
    }
}
