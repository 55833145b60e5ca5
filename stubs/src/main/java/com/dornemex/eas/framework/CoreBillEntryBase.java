// Host stand-in: the local class of a bill's entry.
package com.dornemex.eas.framework;

import com.dornemex.bos.Context;

public abstract class CoreBillEntryBase extends CoreBase implements ICoreBillEntryBase
{
    public CoreBillEntryBase()
    {
        super();
    }
    public CoreBillEntryBase(Context ctx)
    {
        super(ctx);
    }
}
