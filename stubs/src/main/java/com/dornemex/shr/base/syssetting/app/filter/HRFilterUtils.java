// Host stand-in: the caller facts the HR filters use.
package com.dornemex.shr.base.syssetting.app.filter;

import com.dornemex.bos.Context;

public class HRFilterUtils
{
    /** The signed-in user's id (T_PM_User), null when the context has none. */
    public static String getCurrentUserId(Context ctx)
    {
        return ctx.getUserId();
    }
}
