// Host stand-in: the local class of an HR bill's entry.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.CoreBillEntryBase;

public abstract class HRBillBaseEntry extends CoreBillEntryBase implements IHRBillBaseEntry
{
    public HRBillBaseEntry()
    {
        super();
    }
    public HRBillBaseEntry(Context ctx)
    {
        super(ctx);
    }
}
