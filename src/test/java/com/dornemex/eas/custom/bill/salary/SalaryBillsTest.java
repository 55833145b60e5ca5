/*
 * Drives the salary bag and pay packet bills through their local factories on one in-memory H2
 * database seeded with a single person row. Each test saves a header with entry lines, reads it
 * back, moves it to a later state and then queries by filter, so within a test the order save,
 * submit, audit matters. The salary bag test also queries the raw tables with SQL to confirm the
 * header-to-entry join and the stored state code.
 */
package com.dornemex.eas.custom.bill.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.custom.enums.billStatusEnum;
import com.dornemex.eas.hr.base.HRBillStateEnum;
import com.dornemex.eas.util.app.DbUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.junit.BeforeClass;
import org.junit.Test;

public class SalaryBillsTest
{
    private static Context ctx;
    /**
     * Holds only the id of the seeded person; reads of a saved bill are expected to fill in the
     * number from the person row.
     */
    private static PersonInfo ann = new PersonInfo();

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = Context.open("jdbc:h2:mem:salarybills;DB_CLOSE_DELAY=-1");
        DbUtil.execute(ctx, "INSERT INTO T_BD_Person (FID, FNumber) VALUES ('p1', 'E001')");
        // The id must match the FID inserted above, since the bill stores only the reference.
        ann.setId(BOSUuid.read("p1"));
    }

    @Test
    public void salaryBagIsSavedWithItsEntriesSubmittedAndAudited() throws Exception
    {
        SalaryBagInfo bag = new SalaryBagInfo();
        bag.setNumber("SB001");
        bag.setPerson(ann);
        bag.setMoney(new BigDecimal("5100"));
        // Two monthly lines of 2550 each; together they equal the 5100 header money, though the
        // test does not assert that sum.
        for (String month : new String[] {"2024-01-01", "2024-02-01"}) {
            SalaryBagEntryInfo entry = new SalaryBagEntryInfo();
            entry.setMonths(new SimpleDateFormat("yyyy-MM-dd").parse(month));
            entry.setMoneys(new BigDecimal("2550"));
            bag.getEntrys().add(entry);
        }
        ISalaryBag bags = SalaryBagFactory.getLocalInstance(ctx);
        IObjectPK pk = bags.save(bag);

        SalaryBagInfo stored = bags.getSalaryBagInfo(pk);
        assertEquals(2, stored.getEntrys().size());
        assertEquals("p1", stored.getPerson().getId().toString());
        assertEquals("E001", stored.getPerson().getNumber());
        assertSame(HRBillStateEnum.SAVED, stored.getBillState());

        // Submit gets a bare info carrying just the id, so the state change must work from the id
        // alone.
        SalaryBagInfo submit = new SalaryBagInfo();
        submit.setId(stored.getId());
        bags.submit(submit);
        assertSame(HRBillStateEnum.SUBMITED, bags.getSalaryBagInfo(pk).getBillState());
        bags.audit(pk);
        // After audit the filter uses billState = 3 as the stored code of the audited state, and
        // the entries are expected to load with the header.
        SalaryBagCollection audited = bags.getSalaryBagCollection("where number = 'SB001' and billState = 3");
        assertEquals(1, audited.size());
        assertEquals(2, audited.get(0).getEntrys().size());
        // Joins header to entry on fbillid and keeps only the second month's line, so exactly one
        // row shows the audited header owns that entry.
        assertEquals(1, DbUtil.executeQuery(ctx, "select count(1) n from CT_SAL_SalaryBag a join CT_SAL_SalaryBagEntry b on a.fid = b.fbillid"
                + " where a.FBillState = 3 and a.CFPersonID = 'p1' and b.CFMonths = '2024-02-01'").size());
    }

    @Test
    public void payPacketKeepsItsEntriesAndStatus() throws Exception
    {
        PayPacketInfo packet = new PayPacketInfo();
        packet.setNumber("PP001");
        packet.setPerson(ann);
        packet.setStatus(billStatusEnum.save);
        PayPacketEntryInfo entry = new PayPacketEntryInfo();
        entry.setSalary(new BigDecimal("5000"));
        packet.getEntrys().add(entry);
        IPayPacket packets = PayPacketFactory.getLocalInstance(ctx);
        IObjectPK pk = packets.save(packet);

        PayPacketInfo stored = packets.getPayPacketInfo(pk);
        assertSame(billStatusEnum.save, stored.getStatus());
        assertEquals(1, stored.getEntrys().size());
        // The stored object is edited and passed to submit, which is expected to write the new
        // status and voucher flag, not just change the state.
        stored.setStatus(billStatusEnum.pass);
        stored.setFivouchered(true);
        packets.submit(stored);

        // The pass status is stored as the code '1', which is why the filter compares against that
        // string.
        PayPacketInfo passed = packets.getPayPacketInfo("where status = '1'");
        assertSame(billStatusEnum.pass, passed.getStatus());
        assertTrue(passed.isFivouchered());
        // compareTo is used instead of equals because BigDecimal equals also compares scale, and
        // 5000 may come back as 5000.00.
        assertEquals(0, new BigDecimal("5000").compareTo(passed.getEntrys().get(0).getSalary()));
        // Loads the entry on its own by its parent column to check that it points back at the
        // saved packet's key.
        assertEquals(pk.toString(), PayPacketEntryFactory.getLocalInstance(ctx)
                .getPayPacketEntryInfo("where parent = '" + pk + "'").getParent().getId().toString());
    }
}
