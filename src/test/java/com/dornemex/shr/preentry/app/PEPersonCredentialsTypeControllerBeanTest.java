/*
 * Runs the pre-entry credential records business object against an in-memory H2 database. Each add
 * or update is expected to be refused with EASBizException in two cases: when the credential
 * number is already held by another record, in this table or in the host's person credentials
 * table, or when the person already has a record of that type. Refused writes must leave no row
 * behind, and the final query checks this.
 */
package com.dornemex.shr.preentry.app;

import static com.dornemex.eas.custom.utils.MessagesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.emp.CredentialsTypeInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.shr.preentry.IPEPersonCredentialsType;
import com.dornemex.shr.preentry.PEPersonCredentialsTypeFactory;
import com.dornemex.shr.preentry.PEPersonCredentialsTypeInfo;

import java.util.Arrays;

import org.junit.Test;

public class PEPersonCredentialsTypeControllerBeanTest
{
    /**
     * Every record gets the same type id ct1, so any person who appears twice clashes on type.
     */
    private static PEPersonCredentialsTypeInfo credential(String person, String number)
    {
        PEPersonCredentialsTypeInfo info = new PEPersonCredentialsTypeInfo();
        CredentialsTypeInfo type = new CredentialsTypeInfo();
        type.setId(BOSUuid.read("ct1"));
        info.put("personID", person);
        info.setCredentialsType(type);
        info.setCredentialsTypeNO(number);
        return info;
    }
    /**
     * A null pk means an add, and any other pk means an update of that pk.
     */
    private static void refused(IPEPersonCredentialsType records, IObjectPK pk, PEPersonCredentialsTypeInfo info) throws Exception
    {
        try {
            if (pk == null) {
                records.addnew(info);
            }
            else {
                records.update(pk, info);
            }
            // fail throws an AssertionError, which the catch below does not take, so a write that
            // goes through fails the test.
            fail("written: " + info);
        }
        catch (EASBizException e) {
            // refused before the write
        }
    }

    @Test
    public void typeAndNumberAreCheckedBeforeEachWrite() throws Exception
    {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, and
        // Context.open creates the missing tables.
        Context ctx = Context.open("jdbc:h2:mem:pecredentials;DB_CLOSE_DELAY=-1");
        // Person p1 already holds number ID-0001 of type ct1 in the host table.
        DbUtil.execute(ctx, "INSERT INTO T_HR_PersonCredentialsType (FID, FPersonID, FCredentialsTypeID, FCredentialsTypeNO) VALUES ('pc1', 'p1', 'ct1', 'ID-0001')");
        IPEPersonCredentialsType records = PEPersonCredentialsTypeFactory.getLocalInstance(ctx);
        PEPersonCredentialsTypeInfo own = credential("tp1", "P-100");
        IObjectPK pk = records.addnew(own);
        // This reuses tp1's number P-100 for another person.
        refused(records, null, credential("tp2", "P-100"));
        // This number exists only in the host table, from the seeded row.
        refused(records, null, credential("tp2", "ID-0001"));
        // tp1 already has a ct1 record, so a new number does not help.
        refused(records, null, credential("tp1", "P-200"));
        own.setCredentialsTypeNO("P-101");
        // Changing its own number passes because the record must not clash with itself.
        records.update(pk, own);
        PEPersonCredentialsTypeInfo other = credential("tp2", "P-200");
        IObjectPK otherPk = records.addnew(other);
        other.setCredentialsTypeNO("P-101");
        // On update, tp1's new number P-101 is refused just as it would be on add.
        refused(records, otherPk, other);
        // Only the accepted records remain, and tp1 keeps its updated number.
        assertEquals(Arrays.asList("tp1 P-101", "tp2 P-200"), rows(ctx, "select FPersonID || ' ' || FCredentialsTypeNO from T_HR_PEPersonCredentialsType order by 1"));
    }
}
