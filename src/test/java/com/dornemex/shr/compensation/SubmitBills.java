/*
 * Test support for the submission-bill tests. open gives a named in-memory H2 database seeded with
 * submit-seed.sql and then any further seeds, sets the current user, and makes that context the
 * default. bill and entry build bill and entry value objects, filling properties by name through
 * put, where each reference carries only an id. values and row read query results into strings for
 * assertions.
 */
package com.dornemex.shr.compensation;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.HROrgUnitInfo;
import com.dornemex.eas.basedata.org.PositionInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillEntryInfo;
import com.dornemex.shr.compensation.app.integrate.BatchSubmitShemeBillInfo;
import com.dornemex.shr.compensation.app.integrate.CalSubmitSchemeInfo;
import com.dornemex.shr.compensation.CmpEmpORelationInfo;

import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.apache.commons.lang3.ArrayUtils;

/** The submission-bill tests' database (submit-seed.sql) and the bills and entries they save. */
public class SubmitBills
{
    /** A database with submit-seed.sql and the other seeds named (salary-seed.sql), the default Context. */
    public static Context open(String name, String... seeds) throws Exception
    {
        // Each name gets its own database, and DB_CLOSE_DELAY=-1 keeps it alive between
        // connections.
        Context ctx = Context.open("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
        ctx.setUserId("u1");
        // Calls that take the default context rather than a passed one reach this database too.
        Context.setDefault(ctx);
        // ArrayUtils.add puts submit-seed.sql first, so later seeds can rely on its rows. The
        // names have no leading slash, so each resolves relative to this class's package.
        for (String seed : ArrayUtils.add(seeds, 0, "submit-seed.sql")) {
            // The \A delimiter makes next() return the whole script as one string.
            DbUtil.execute(ctx, new Scanner(SubmitBills.class.getResourceAsStream(seed), StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
        return ctx;
    }
    public static BatchSubmitShemeBillInfo bill(String number, String scheme, int datasource, BatchSubmitShemeBillEntryInfo... entries)
    {
        BatchSubmitShemeBillInfo bill = new BatchSubmitShemeBillInfo();
        bill.setNumber(number);
        // The scheme varies per bill, while the HR org unit hr1 and admin org a1 are fixed.
        bill.put("submitScheme", ref(new CalSubmitSchemeInfo(), scheme));
        bill.put("hrOrgUnit", ref(new HROrgUnitInfo(), "hr1"));
        bill.put("adminOrg", ref(new AdminOrgUnitInfo(), "a1"));
        bill.put("datasource", datasource);
        for (BatchSubmitShemeBillEntryInfo e : entries) {
            bill.getEntry().add(e);
        }
        return bill;
    }
    /** An entry of a person (p1 Ann Lee or p2 Bo Chen) on the person's position and pay relation. */
    public static BatchSubmitShemeBillEntryInfo entry(String person, String relation, String effectDate)
    {
        BatchSubmitShemeBillEntryInfo e = new BatchSubmitShemeBillEntryInfo();
        PersonInfo p = ref(new PersonInfo(), person);
        // Any id other than p1 is treated as p2: it gets p2's name and position pos2.
        p.setName(person.equals("p1") ? "Ann Lee" : "Bo Chen");
        e.put("person", p);
        e.put("adminOrgUnit", ref(new AdminOrgUnitInfo(), "a1"));
        e.put("position", ref(new PositionInfo(), person.equals("p1") ? "pos1" : "pos2"));
        e.put("cmpEmpORelation", ref(new CmpEmpORelationInfo(), relation));
        // The effect date is stored as the string given, not as a date.
        e.put("effectDate", effectDate);
        return e;
    }
    /**
     * Sets the id through put and returns the same object with its own type, so callers get the
     * subclass back.
     */
    private static <T extends IObjectValue> T ref(T value, String id)
    {
        value.put("id", BOSUuid.read(id));
        return value;
    }
    /** Columns of a row joined by "|", numbers without trailing zeros and timestamps as their date. */
    public static String values(IRowSet rs, String... columns) throws Exception
    {
        StringBuilder b = new StringBuilder();
        for (String c : columns) {
            Object v = rs.getObject(c);
            // The first column gets no separator, and a null value is appended as the text null. A
            // BigDecimal of 12.50 prints as 12.5, and 100.00 prints as 100, because toPlainString
            // avoids the 1E+2 that stripTrailingZeros would show otherwise. A midnight timestamp
            // loses its " 00:00:00.0" suffix, while other times keep their full text.
            b.append(b.length() == 0 ? "" : "|").append(v instanceof java.math.BigDecimal ? ((java.math.BigDecimal) v).stripTrailingZeros().toPlainString()
                    : v instanceof java.sql.Timestamp ? v.toString().replace(" 00:00:00.0", "") : v);
        }
        return b.toString();
    }
    /** The first row of a query. */
    public static IRowSet row(Context ctx, String sql, Object... params) throws Exception
    {
        IRowSet rs = DbUtil.executeQuery(ctx, sql, params);
        // The row set is moved onto its first row. Callers read that row directly without calling
        // next, and an empty result fails with the SQL in the message.
        if (!rs.next()) {
            throw new AssertionError("no row: " + sql);
        }
        return rs;
    }
}
