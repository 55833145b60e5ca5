// Host stand-in: the local class of base data.
package com.dornemex.eas.framework;

import com.dornemex.bos.Context;

public abstract class DataBase extends CoreBase implements IDataBase
{
    public DataBase()
    {
        super();
    }
    public DataBase(Context ctx)
    {
        super(ctx);
    }
}
