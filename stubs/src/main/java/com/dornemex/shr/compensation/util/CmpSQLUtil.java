// Host stand-in: batched SQL of the compensation module.
package com.dornemex.shr.compensation.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class CmpSQLUtil
{
    /** Runs one statement once per parameter row, as one JDBC batch. */
    public static void executeBatch(Context ctx, String sql, List<Object[]> rows) throws BOSException
    {
        try (PreparedStatement ps = ctx.getConnection().prepareStatement(sql)) {
            for (Object[] row : rows) {
                for (int i = 0; i < row.length; i++) {
                    Object v = row[i];
                    ps.setObject(i + 1, v instanceof Date && !(v instanceof java.sql.Date) && !(v instanceof Timestamp)
                            ? new Timestamp(((Date) v).getTime()) : v);
                }
                ps.addBatch();
            }
            ps.executeBatch();
        }
        catch (SQLException e) {
            throw new BOSException(e.getMessage() + " [SQL: " + sql + "]", e);
        }
    }
}
