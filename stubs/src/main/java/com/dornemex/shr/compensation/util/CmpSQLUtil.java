// Host stand-in: batched SQL of the compensation module.
package com.dornemex.shr.compensation.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;

import java.util.List;

public class CmpSQLUtil
{
    /** Runs one statement once per parameter row (through DbUtil). */
    public static void executeBatch(Context ctx, String sql, List<Object[]> rows) throws BOSException
    {
        for (Object[] row : rows) {
            DbUtil.execute(ctx, sql, row);
        }
    }
}
