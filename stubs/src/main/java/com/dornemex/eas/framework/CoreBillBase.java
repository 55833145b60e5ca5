// Host stand-in: the local class of a bill.
package com.dornemex.eas.framework;

import com.dornemex.bos.Context;

public abstract class CoreBillBase extends CoreBase implements ICoreBillBase
{
    public CoreBillBase()
    {
        super();
    }
    public CoreBillBase(Context ctx)
    {
        super(ctx);
    }
}
