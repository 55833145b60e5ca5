// Host stand-in: hands out the in-list builder; the stand-in writes the ids as quoted literals.
package com.dornemex.shr.compensation.util.db;

import com.dornemex.bos.Context;
import com.dornemex.shr.compensation.util.CmpStrUtil;

import java.util.ArrayList;
import java.util.Set;

public class CmpInSqlFactory
{
    public static CmpInSql<String> getInstance()
    {
        return new CmpInSql<String>() {
            public String createInSqlBaseOnFId(Context ctx, Set<String> ids)
            {
                return ids.isEmpty() ? " (NULL)" : " (" + CmpStrUtil.convertListToString(new ArrayList<String>(ids)) + ")";
            }
            public void release(Context ctx)
            {
            }
        };
    }
}
