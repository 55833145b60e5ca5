// Host stand-in: runs SQL on the Context's database. Statements marked /*dialect*/ go to the database as
// they are, in the H2 mode that fits them (see DIALECT_MODE), after the general rewrites of dialect(); the
// others run in the host's portable dialect, which H2's MSSQLServer mode carries (its IF [NOT] EXISTS (query)
// statement form included). The host database's newbosid(type) is the H2 function NEWBOSID (declared in
// host-schema.sql).
package com.dornemex.eas.util.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.jdbc.rowset.IRowSet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.apache.log4j.Logger;

public class DbUtil
{
    // The H2 mode that dialect-marked statements run in; ContextUtil.getDbType answers the database it stands for.
    public static final String DIALECT_MODE = "PostgreSQL";
    private static final String PORTABLE_MODE = "MSSQLServer";
    private static final Logger logger = Logger.getLogger(DbUtil.class);
    private static final Pattern IF_EXISTS = Pattern.compile("^\\s*if\\s+(not\\s+)?exists\\s*\\(", Pattern.CASE_INSENSITIVE);
    private static final Pattern UPDATE_SET = Pattern.compile("(?is)^\\s*(/\\*dialect\\*/)?\\s*update\\s+\\S+(\\s+(as\\s+)?\\w+)?\\s+set\\s");

    public static IRowSet executeQuery(Context ctx, String sql) throws BOSException
    {
        return executeQuery(ctx, sql, null);
    }
    public static IRowSet executeQuery(Context ctx, String sql, Object[] params) throws BOSException
    {
        return (IRowSet) run(ctx, sql, params, true);
    }
    public static void execute(Context ctx, String sql) throws BOSException
    {
        execute(ctx, sql, null);
    }
    public static void execute(Context ctx, String sql, Object[] params) throws BOSException
    {
        run(ctx, sql, params, false);
    }

    private static Object run(Context ctx, String sql, Object[] params, boolean query) throws BOSException
    {
        Connection conn = ctx.getConnection();
        boolean dialect = sql.contains("/*dialect*/");
        Matcher ifExists = IF_EXISTS.matcher(sql);
        if (!dialect && !query && ifExists.find()) {
            // T-SQL "IF [NOT] EXISTS (query) statement": the statement runs when the query finds (no) row
            int end = ifExists.end();
            for (int depth = 1; depth > 0; end++) {
                char c = sql.charAt(end);
                depth += c == '(' ? 1 : c == ')' ? -1 : 0;
                end = c == '\'' ? sql.indexOf('\'', end + 1) : end;
            }
            IRowSet found = executeQuery(ctx, "SELECT CASE WHEN EXISTS (" + sql.substring(ifExists.end(), end - 1) + ") THEN 1 ELSE 0 END");
            try {
                found.next();
                return found.getInt(1) == (ifExists.group(1) == null ? 1 : 0) ? run(ctx, sql.substring(end), params, false) : null;
            }
            catch (SQLException e) {
                throw new BOSException(e.getMessage(), e);
            }
        }
        try {
            if (dialect) {
                mode(conn, DIALECT_MODE);
                sql = dialect(sql);
            }
            if (params == null || params.length == 0) {
                try (Statement st = conn.createStatement()) {
                    if (!query) {
                        st.execute(sql);
                        return null;
                    }
                    try (ResultSet rs = st.executeQuery(sql)) {
                        return rowSet(rs);
                    }
                }
            }
            try (PreparedStatement ps = conn.prepareStatement(sql)) {
                for (int i = 0; i < params.length; i++) {
                    ps.setObject(i + 1, params[i]);
                }
                if (!query) {
                    ps.execute();
                    return null;
                }
                try (ResultSet rs = ps.executeQuery()) {
                    return rowSet(rs);
                }
            }
        }
        catch (SQLException e) {
            logger.error("SQL failed: " + sql + (params == null ? "" : " " + Arrays.toString(params)), e);
            throw new BOSException(e.getMessage() + " [SQL: " + sql + "]", e);
        }
        finally {
            if (dialect) {
                try {
                    mode(conn, PORTABLE_MODE);
                }
                catch (SQLException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
    /**
     * The host database's forms that H2 spells otherwise: INTERVAL 'n unit' becomes INTERVAL 'n' UNIT, and a
     * to_char(...) on the left of a minus is read as a number (the host database subtracts texts that hold
     * numbers, e.g. two to_char(d, 'yyyy')). An UPDATE whose FROM joins tables (H2 takes one table there) sets each
     * column through a subquery on that FROM and WHERE, on the rows it finds: UPDATE t a SET c = (SELECT x FROM b JOIN
     * d ON .. WHERE w LIMIT 1) WHERE EXISTS (SELECT 1 FROM b JOIN d ON .. WHERE w).
     */
    private static String dialect(String sql)
    {
        sql = updateFromJoin(sql);
        sql = sql.replaceAll("(?i)INTERVAL\\s*'\\s*([-+]?\\d+)\\s+([a-z]+?)s?\\s*'", "INTERVAL '$1' $2");
        StringBuilder out = new StringBuilder(sql);
        for (int at = indexOf(out, "to_char(", 0); at >= 0; at = indexOf(out, "to_char(", at + 1)) {
            int end = at + "to_char".length(), depth = 0;
            boolean quoted = false;
            do {
                char c = out.charAt(end++);
                quoted ^= c == '\'';
                depth += quoted ? 0 : c == '(' ? 1 : c == ')' ? -1 : 0;
            } while (depth > 0 && end < out.length());
            String rest = out.substring(end).trim();
            if (rest.startsWith("-") && !rest.startsWith("--")) {
                out.insert(end, " AS NUMERIC)").insert(at, "CAST(");
                at += "CAST(".length();
            }
        }
        return out.toString();
    }
    private static String updateFromJoin(String sql)
    {
        Matcher head = UPDATE_SET.matcher(sql);
        int from = head.find() ? topLevel(sql, "from", head.end()) : -1;
        int where = from < 0 ? -1 : topLevel(sql, "where", from);
        if (where < 0 || topLevel(sql.substring(0, where), "join", from) < 0) {
            return sql;
        }
        String source = sql.substring(from), setList = sql.substring(head.end(), from);
        StringBuilder sets = new StringBuilder();
        for (int at = 0, comma; at < setList.length(); at = comma + 1) {
            comma = topLevel(setList, ",", at) < 0 ? setList.length() : topLevel(setList, ",", at);
            String set = setList.substring(at, comma);
            int eq = set.indexOf('=');
            sets.append(sets.length() == 0 ? "" : ", ").append(set, 0, eq + 1).append(" (SELECT ").append(set.substring(eq + 1).trim())
                    .append(' ').append(source).append(" LIMIT 1)");
        }
        return head.group() + sets + " WHERE EXISTS (SELECT 1 " + source + ")";
    }
    /** Where the word (a keyword, or ",") stands outside quotes and brackets, from the given index on; -1 if nowhere. */
    private static int topLevel(String sql, String word, int from)
    {
        int depth = 0;
        boolean quoted = false;
        for (int i = from; i < sql.length(); i++) {
            char c = sql.charAt(i);
            quoted ^= c == '\'';
            depth += quoted ? 0 : c == '(' ? 1 : c == ')' ? -1 : 0;
            int end = i + word.length();
            if (!quoted && depth == 0 && sql.regionMatches(true, i, word, 0, word.length()) && (word.equals(",")
                    || (i == 0 || !Character.isJavaIdentifierPart(sql.charAt(i - 1))) && (end == sql.length() || !Character.isJavaIdentifierPart(sql.charAt(end))))) {
                return i;
            }
        }
        return -1;
    }
    private static int indexOf(StringBuilder s, String word, int from)
    {
        return s.toString().toLowerCase().indexOf(word, from);
    }
    /** The host database's newbosid(type): a new object id of that type. */
    public static String newbosid(String type)
    {
        return BOSUuid.create(type).toString();
    }
    private static void mode(Connection conn, String mode) throws SQLException
    {
        try (Statement st = conn.createStatement()) {
            st.execute("SET MODE " + mode);
        }
    }

    /** Caches the rows in the JDK's CachedRowSet; columns are found by label, ignoring case, and numbers convert freely. */
    private static IRowSet rowSet(ResultSet rs) throws SQLException
    {
        final CachedRowSet crs = RowSetProvider.newFactory().createCachedRowSet();
        crs.populate(rs);
        final ResultSetMetaData md = crs.getMetaData();
        return (IRowSet) Proxy.newProxyInstance(IRowSet.class.getClassLoader(), new Class[] {IRowSet.class}, (proxy, m, args) -> {
            String name = m.getName();
            if (args != null && args.length > 0 && (name.startsWith("get") || name.equals("findColumn"))
                    && (args[0] instanceof String || args[0] instanceof Integer) && m.getParameterTypes()[0] != Class.class) {
                int col = args[0] instanceof String ? column(md, (String) args[0]) : (Integer) args[0];
                if (name.equals("findColumn")) {
                    return col;
                }
                Class type = m.getReturnType();
                if (args.length == 1 && (type == BigDecimal.class || type.isPrimitive() && type != boolean.class)) {
                    Object value = crs.getObject(col);
                    return value == null ? (type.isPrimitive() ? number(BigDecimal.ZERO, type) : null) : number(value, type);
                }
                Class[] types = m.getParameterTypes().clone();
                types[0] = int.class;
                Object[] a = args.clone();
                a[0] = col;
                m = CachedRowSet.class.getMethod(name, types);
                args = a;
            }
            try {
                return m.invoke(crs, args);
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
    private static int column(ResultSetMetaData md, String label) throws SQLException
    {
        for (int i = 1; i <= md.getColumnCount(); i++) {
            if (label.equalsIgnoreCase(md.getColumnLabel(i))) {
                return i;
            }
        }
        throw new SQLException("no column " + label + " in the result");
    }
    private static Object number(Object value, Class type)
    {
        BigDecimal d = value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString().trim());
        if (type == int.class) return d.intValue();
        if (type == long.class) return d.longValue();
        if (type == double.class) return d.doubleValue();
        if (type == float.class) return d.floatValue();
        if (type == short.class) return d.shortValue();
        return d;
    }
}
