// Host stand-in: the entity store. It reads and writes business objects in the same H2 tables that the
// SQL uses. The table of a type comes from the object registry; the value class of a local class X is
// XInfo and its list class XCollection. Property foo <-> column Ffoo or CFfoo (or Ffoo_l2 for a
// multi-language name; a column named foo itself where the table has only that, as FreezeLimit); an
// object property foo <-> FfooID or CFfooID holding its id (a plain property fooID beside it shares that
// column, written once); column names ignore case. Reads also take a column named as the property itself
// (FIELDSN) and an object's Ffoo. A bill's entries are the rows of the entry table whose column back to the
// bill holds its id.
package com.dornemex.bos.dao.ormapping;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.util.enums.Enum;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EntityStore
{
    private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList(
            "and", "or", "not", "in", "like", "is", "null", "between", "order", "by", "asc", "desc", "true", "false"));
    private static final Pattern TOKEN = Pattern.compile("('(?:[^']|'')*')|([A-Za-z_][A-Za-z0-9_]*(?:\\.[A-Za-z_][A-Za-z0-9_]*)*)");

    private final Context ctx;
    private final BOSObjectType type;
    private final String table;
    private final String localClass;
    private final Class infoClass;
    private Map<String, String> columns;

    public EntityStore(Context ctx, BOSObjectType type) throws BOSException
    {
        BOSObjectFactory.Registration r = BOSObjectFactory.registration(type);
        this.ctx = ctx;
        this.type = type;
        this.table = r.table;
        this.localClass = r.localClass;
        infoClass = type(localClass + "Info");
    }
    private static Class type(String name) throws BOSException
    {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new BOSException("no class " + name, e);
        }
    }
    /** The store of the type that a value class answers. */
    public static EntityStore of(Context ctx, Class valueClass) throws BOSException
    {
        return new EntityStore(ctx, newValue(valueClass).getBOSType());
    }

    /** A new, empty value of this store's type. */
    public IObjectValue newInfo() throws BOSException
    {
        return newValue(infoClass);
    }

    // ---- reads

    public IObjectValue get(IObjectPK pk) throws BOSException
    {
        List<IObjectValue> rows = select(" where FID = ?", new Object[] {pk.toString()}, 1);
        if (rows.isEmpty()) {
            throw new BOSException("object not found: " + type + " id " + pk);
        }
        return rows.get(0);
    }
    public IObjectValue get(String oql) throws BOSException
    {
        List<IObjectValue> rows = select(where(oql), null, 1);
        if (rows.isEmpty()) {
            throw new BOSException("object not found: " + type + " " + oql);
        }
        return rows.get(0);
    }
    public boolean exists(IObjectPK pk) throws BOSException
    {
        return !select(" where FID = ?", new Object[] {pk.toString()}, 0).isEmpty();
    }
    public AbstractObjectCollection list(String oql) throws BOSException
    {
        return collect(select(oql == null ? "" : where(oql), null, 1));
    }
    public AbstractObjectCollection list(EntityViewInfo view) throws BOSException
    {
        StringBuilder sql = new StringBuilder();
        List<Object> params = new ArrayList<Object>();
        if (view != null && view.getFilter() != null) {
            for (FilterItemInfo item : view.getFilter().getFilterItems()) {
                sql.append(sql.length() == 0 ? " where " : " and ").append(column(item.getPropertyName()))
                        .append(' ').append(item.getCompareType().getOperator()).append(" ?");
                params.add(sqlValue(item.getCompareValue()));
            }
        }
        return collect(select(sql.toString(), params.toArray(), 1));
    }
    private AbstractObjectCollection collect(List<IObjectValue> rows) throws BOSException
    {
        AbstractObjectCollection c = (AbstractObjectCollection) newInstance(type(localClass + "Collection"));
        for (IObjectValue v : rows) {
            c.addElement(v);
        }
        return c;
    }

    /** Loads rows; depth 1 also loads the object properties' own values and a bill's entries. */
    private List<IObjectValue> select(String where, Object[] params, int depth) throws BOSException
    {
        List<IObjectValue> result = new ArrayList<IObjectValue>();
        try (PreparedStatement ps = prepare("select * from " + table + where, params); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            Map<String, Class> props = properties(infoClass);
            while (rs.next()) {
                IObjectValue v = newValue(infoClass);
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    load(v, props, md.getColumnName(i).toUpperCase(), rs.getObject(i), depth);
                }
                result.add(v);
            }
        }
        catch (SQLException e) {
            throw new BOSException(e.getMessage() + " [table " + table + where + "]", e);
        }
        if (depth > 0) {
            for (IObjectValue v : result) {
                loadEntries(v);
            }
        }
        return result;
    }
    private void load(IObjectValue v, Map<String, Class> props, String col, Object value, int depth) throws BOSException, SQLException
    {
        if (col.equals("FID")) {
            v.put("id", value == null ? null : BOSUuid.read(value.toString()));
            return;
        }
        if (col.endsWith("_L1") || col.endsWith("_L3")) {
            return;
        }
        if (props.containsKey(col) && !IObjectValue.class.isAssignableFrom(props.get(col))) {
            // a column named as its property (FIELDSN holds fieldSn)
            v.put(propertyName(props, col), value);
            return;
        }
        String rest = col.startsWith("CF") ? col.substring(2) : col.startsWith("F") ? col.substring(1) : col;
        if (rest.endsWith("_L2")) {
            rest = rest.substring(0, rest.length() - 3);
        }
        String ref = rest.endsWith("ID") ? rest.substring(0, rest.length() - 2) : null;
        Class refType = ref == null ? null : props.get(ref);
        if (refType == null && props.containsKey(rest)) {
            // an object property's column without the ID ending (FFilterField holds filterField's id)
            ref = rest;
            refType = props.get(rest);
        }
        if (refType != null && IObjectValue.class.isAssignableFrom(refType)) {
            v.put(propertyName(props, ref), value == null ? null : reference(refType, value.toString(), depth));
            if (!ref.equalsIgnoreCase(rest) && props.containsKey(rest)) {
                v.put(propertyName(props, rest), value);
            }
            return;
        }
        if (value instanceof Clob) {
            Clob clob = (Clob) value;
            value = clob.getSubString(1, (int) clob.length());
        }
        v.put(props.containsKey(rest) ? propertyName(props, rest) : rest, value);
    }
    private IObjectValue reference(Class refType, String id, int depth) throws BOSException
    {
        if (Modifier.isAbstract(refType.getModifiers())) {
            return null;
        }
        IObjectValue ref = newValue(refType);
        ref.put("id", BOSUuid.read(id));
        if (depth > 0 && ref.getBOSType() != null) {
            try {
                EntityStore store = new EntityStore(ctx, ref.getBOSType());
                List<IObjectValue> rows = store.select(" where FID = ?", new Object[] {id}, 0);
                if (!rows.isEmpty()) {
                    return rows.get(0);
                }
            }
            catch (BOSException e) {
                // a type with no registered table keeps only its id
            }
        }
        return ref;
    }
    private void loadEntries(IObjectValue v) throws BOSException
    {
        for (Map.Entry<String, Class> p : entryLists().entrySet()) {
            AbstractObjectCollection entries = (AbstractObjectCollection) newInstance(p.getValue());
            EntityStore store = of(ctx, entries.getElementClass());
            String back = store.backReference(infoClass);
            for (IObjectValue e : store.select(" where " + store.column(back) + " = ?", new Object[] {v.get("id").toString()}, 1)) {
                e.put(back, v);
                entries.addElement(e);
            }
            v.put(p.getKey(), entries);
        }
    }

    // ---- writes

    public IObjectPK insert(IObjectValue v) throws BOSException
    {
        if (v.get("id") == null) {
            v.put("id", BOSUuid.create(type));
        }
        List<String> cols = new ArrayList<String>();
        List<Object> values = new ArrayList<Object>();
        for (String key : v.keySet()) {
            String col = columnFor(key, v.get(key));
            if (col != null && !cols.contains(col)) {
                cols.add(col);
                values.add(sqlValue(v.get(key)));
            }
        }
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < cols.size(); i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        execute("insert into " + table + " (" + String.join(",", cols) + ") values (" + marks + ")", values.toArray());
        saveEntries(v);
        return new ObjectUuidPK(v.get("id").toString());
    }
    /** Writes only the properties the value holds. */
    public void update(IObjectPK pk, IObjectValue v) throws BOSException
    {
        List<String> sets = new ArrayList<String>();
        List<Object> values = new ArrayList<Object>();
        for (String key : v.keySet()) {
            String col = key.equalsIgnoreCase("id") ? null : columnFor(key, v.get(key));
            if (col != null && !sets.contains(col + " = ?")) {
                sets.add(col + " = ?");
                values.add(sqlValue(v.get(key)));
            }
        }
        values.add(pk.toString());
        if (!sets.isEmpty()) {
            execute("update " + table + " set " + String.join(", ", sets) + " where FID = ?", values.toArray());
        }
        if (v.get("id") == null) {
            v.put("id", BOSUuid.read(pk.toString()));
        }
        saveEntries(v);
    }
    public void delete(IObjectPK pk) throws BOSException
    {
        for (Class list : entryLists().values()) {
            EntityStore store = of(ctx, ((AbstractObjectCollection) newInstance(list)).getElementClass());
            store.execute("delete from " + store.table + " where " + store.column(store.backReference(infoClass)) + " = ?", new Object[] {pk.toString()});
        }
        execute("delete from " + table + " where FID = ?", new Object[] {pk.toString()});
    }
    public void delete(String oql) throws BOSException
    {
        for (IObjectValue v : select(where(oql), null, 0)) {
            delete(new ObjectUuidPK(v.get("id").toString()));
        }
    }
    /**
     * Stores a bill's entries: each is added or updated, and stored entries no longer in the list are deleted.
     * An empty list counts as not set (a new value starts with one), so it leaves the stored entries alone.
     */
    private void saveEntries(IObjectValue v) throws BOSException
    {
        for (String key : v.keySet()) {
            if (!(v.get(key) instanceof AbstractObjectCollection) || ((AbstractObjectCollection) v.get(key)).isEmpty()) {
                continue;
            }
            AbstractObjectCollection entries = (AbstractObjectCollection) v.get(key);
            EntityStore store = of(ctx, entries.getElementClass());
            String back = store.backReference(infoClass);
            List<Object> kept = new ArrayList<Object>();
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < entries.size(); i++) {
                IObjectValue e = entries.getObject(i);
                e.put(back, v);
                if (e.get("id") != null && store.exists(new ObjectUuidPK(e.get("id").toString()))) {
                    store.update(new ObjectUuidPK(e.get("id").toString()), e);
                }
                else {
                    store.insert(e);
                }
                kept.add(e.get("id").toString());
                marks.append(",?");
            }
            kept.add(0, v.get("id").toString());
            store.execute("delete from " + store.table + " where " + store.column(back) + " = ?"
                    + (marks.length() == 0 ? "" : " and FID not in (" + marks.substring(1) + ")"), kept.toArray());
        }
    }

    // ---- properties and columns

    /** The table column of a property path (foo, foo.id, id), or the path itself when the table has none. */
    public String column(String path) throws BOSException
    {
        String[] parts = path.split("\\.");
        String col = parts.length == 2 && parts[1].equalsIgnoreCase("id") ? columnFor(parts[0], true)
                : parts.length == 1 ? (path.equalsIgnoreCase("id") ? "FID" : columnFor(path, false)) : null;
        if (col == null && parts.length == 1) {
            col = columnFor(path, true);
        }
        return col == null ? path : col;
    }
    private String columnFor(String key, Object value) throws BOSException
    {
        if (value instanceof AbstractObjectCollection) {
            return null;
        }
        return key.equalsIgnoreCase("id") ? "FID" : columnFor(key, value instanceof IObjectValue);
    }
    private String columnFor(String key, boolean object) throws BOSException
    {
        Map<String, String> cols = columns();
        String[] candidates = object ? new String[] {"F" + key + "ID", "CF" + key + "ID"}
                : new String[] {"F" + key, "CF" + key, "F" + key + "_L2", "CF" + key + "_L2", key};
        for (String c : candidates) {
            if (cols.containsKey(c)) {
                return cols.get(c);
            }
        }
        return null;
    }
    private Map<String, String> columns() throws BOSException
    {
        if (columns == null) {
            columns = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            try (Statement st = ctx.getConnection().createStatement(); ResultSet rs = st.executeQuery("select * from " + table + " where 1 = 0")) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    columns.put(rs.getMetaData().getColumnName(i), rs.getMetaData().getColumnName(i));
                }
            }
            catch (SQLException e) {
                throw new BOSException(e.getMessage(), e);
            }
        }
        return columns;
    }
    /** The entry's object property that points back to its bill: the most specific one the bill's class fits. */
    private String backReference(Class billClass) throws BOSException
    {
        String best = null;
        Class bestType = null;
        for (Map.Entry<String, Class> p : properties(infoClass).entrySet()) {
            Class t = p.getValue();
            if (IObjectValue.class.isAssignableFrom(t) && t.isAssignableFrom(billClass) && (bestType == null || bestType.isAssignableFrom(t))) {
                best = p.getKey();
                bestType = t;
            }
        }
        if (best == null) {
            best = columnFor("parent", true) != null ? "parent" : "bill";
        }
        return best;
    }
    /** A bill's entry lists: the properties whose getter returns a concrete collection, with that collection's class. */
    private Map<String, Class> entryLists()
    {
        Map<String, Class> result = new TreeMap<String, Class>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, Class> p : properties(infoClass).entrySet()) {
            if (AbstractObjectCollection.class.isAssignableFrom(p.getValue()) && !Modifier.isAbstract(p.getValue().getModifiers())) {
                result.put(p.getKey(), p.getValue());
            }
        }
        return result;
    }
    /** The properties a value class declares by its getters, by name (ignoring case) with their types. */
    private static Map<String, Class> properties(Class valueClass)
    {
        Map<String, Class> props = new TreeMap<String, Class>(String.CASE_INSENSITIVE_ORDER);
        for (Method m : valueClass.getMethods()) {
            String n = m.getName();
            if (n.startsWith("get") && n.length() > 3 && m.getParameterTypes().length == 0 && m.getDeclaringClass() != Object.class) {
                props.put(Character.toLowerCase(n.charAt(3)) + n.substring(4), m.getReturnType());
            }
        }
        return props;
    }
    private static String propertyName(Map<String, Class> props, String key)
    {
        for (String k : props.keySet()) {
            if (k.equalsIgnoreCase(key)) {
                return k;
            }
        }
        return key;
    }

    /** Translates an OQL filter ("select ... where a = 'x' and b.id in ('1','2')") into SQL on this table. */
    private String where(String oql) throws BOSException
    {
        String s = oql.trim();
        if (s.toLowerCase().startsWith("select")) {
            int w = s.toLowerCase().indexOf("where");
            s = w < 0 ? "" : s.substring(w);
        }
        if (s.toLowerCase().startsWith("where")) {
            s = s.substring(5);
        }
        StringBuffer out = new StringBuffer();
        Matcher m = TOKEN.matcher(s);
        while (m.find()) {
            String word = m.group(2);
            String replacement = word == null || KEYWORDS.contains(word.toLowerCase()) ? m.group() : column(word);
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString().trim().isEmpty() ? "" : " where " + out;
    }

    private static Object sqlValue(Object v)
    {
        if (v instanceof IObjectValue) {
            Object id = ((IObjectValue) v).get("id");
            return id == null ? null : id.toString();
        }
        if (v instanceof BOSUuid) {
            return v.toString();
        }
        if (v instanceof Enum) {
            return ((Enum) v).value();
        }
        return v;
    }
    private PreparedStatement prepare(String sql, Object[] params) throws SQLException
    {
        Connection conn = ctx.getConnection();
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; params != null && i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }
    private void execute(String sql, Object[] params) throws BOSException
    {
        try (PreparedStatement ps = prepare(sql, params)) {
            ps.executeUpdate();
        }
        catch (SQLException e) {
            throw new BOSException(e.getMessage() + " [" + sql + "]", e);
        }
    }
    private static IObjectValue newValue(Class valueClass) throws BOSException
    {
        return (IObjectValue) newInstance(valueClass);
    }
    private static Object newInstance(Class c) throws BOSException
    {
        try {
            java.lang.reflect.Constructor k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        }
        catch (ReflectiveOperationException e) {
            throw new BOSException("cannot create " + c.getName(), e);
        }
    }
}
