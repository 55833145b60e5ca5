/*
 * Test helper for message checks. open gives a named in-memory H2 database seeded from
 * messages-seed.sql, and clear empties T_BAS_MsgOutbox between tests. rows runs a query and
 * returns its first column row by row; outbox and bodies use it to read the table as sorted
 * strings, so assertions can compare whole lists.
 */
package com.dornemex.eas.custom.utils;

import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** A database seeded with messages-seed.sql, and what the message stand-ins recorded in it. */
public class MessagesFixture
{
    public static Context open(String name) throws Exception
    {
        // Each name gets its own database, and DB_CLOSE_DELAY=-1 keeps it alive for the rest of
        // the JVM.
        Context ctx = Context.open("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
        // The \A delimiter makes next() return the whole script as one string.
        DbUtil.execute(ctx, new Scanner(MessagesFixture.class.getResourceAsStream("/messages-seed.sql"), StandardCharsets.UTF_8.name())
                .useDelimiter("\\A").next());
        return ctx;
    }
    /** The recorded messages, sorted, as "kind receiver | subject". */
    public static List<String> outbox(Context ctx) throws Exception
    {
        return rows(ctx, "select FKind || ' ' || FReceiver || ' | ' || FSubject from T_BAS_MsgOutbox order by 1");
    }
    /** The bodies of the messages to that receiver, sorted. */
    public static List<String> bodies(Context ctx, String receiver) throws Exception
    {
        // order by 1 sorts the bodies, so get(0) is the first body in that order.
        return rows(ctx, "select FBody from T_BAS_MsgOutbox where FReceiver = '" + receiver + "' order by 1");
    }
    public static List<String> rows(Context ctx, String sql) throws Exception
    {
        List<String> rows = new ArrayList<String>();
        // rows reads only column 1. A null column value is returned as a null entry, which the HR
        // hooks test expects for an unset flag.
        IRowSet rs = DbUtil.executeQuery(ctx, sql);
        while (rs.next()) {
            rows.add(rs.getString(1));
        }
        return rows;
    }
    public static void clear(Context ctx) throws Exception
    {
        DbUtil.execute(ctx, "delete from T_BAS_MsgOutbox");
    }
}
