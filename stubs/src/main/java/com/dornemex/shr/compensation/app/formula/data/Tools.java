// Host stand-in: the formula engine's tools; its context is the running calculation's (the default Context).
package com.dornemex.shr.compensation.app.formula.data;

import com.dornemex.bos.Context;

public class Tools
{
    private static final Tools INSTANCE = new Tools();

    public static Tools getInstance()
    {
        return INSTANCE;
    }
    public Context getCtx()
    {
        return Context.getDefault();
    }
}
