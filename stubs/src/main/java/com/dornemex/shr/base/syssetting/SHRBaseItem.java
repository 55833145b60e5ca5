// Host stand-in: the local class of an HR setting item.
package com.dornemex.shr.base.syssetting;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.DataBase;

public abstract class SHRBaseItem extends DataBase implements ISHRBaseItem
{
    public SHRBaseItem()
    {
        super();
    }
    public SHRBaseItem(Context ctx)
    {
        super(ctx);
    }
}
