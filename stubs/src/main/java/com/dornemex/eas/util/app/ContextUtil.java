// Host stand-in: facts about the caller's context.
package com.dornemex.eas.util.app;

import com.dornemex.bos.Context;

public class ContextUtil
{
    /** The database that dialect-marked statements are written for (DbUtil runs them in that H2 mode). */
    public static String getDbType(Context ctx)
    {
        return DbUtil.DIALECT_MODE;
    }
}
