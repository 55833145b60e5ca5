/*
 * Round-trips a wage ledger through its business interface. The test builds a ledger with one
 * entry for p1, saves it, submits the value reloaded by its key, and audits by key. It then
 * reloads the ledger through a filter string and checks the bill state, a header field and the
 * entry.
 */
package com.dornemex.eas.custom.salarytemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.hr.base.HRBillStateEnum;

import org.junit.Test;

public class WagesChromatographyTest
{
    @Test
    public void ledgerIsSavedWithItsEntriesAndAudited() throws Exception
    {
        Context ctx = Context.open("jdbc:h2:mem:wages;DB_CLOSE_DELAY=-1");
        // Only the id is set. The entry stores both a person reference and a plain person ID, and
        // both are checked after reload.
        PersonInfo ann = new PersonInfo();
        ann.setId(BOSUuid.read("p1"));
        WagesChromatographyInfo ledger = new WagesChromatographyInfo();
        ledger.setStatisticalyear("2024");
        ledger.setAccountingfrequency("monthly");
        WagesChromatographyEntryInfo entry = new WagesChromatographyEntryInfo();
        entry.setPerson(ann);
        entry.setPersonID("p1");
        ledger.getEntrys().add(entry);
        IWagesChromatography ledgers = WagesChromatographyFactory.getLocalInstance(ctx);
        IObjectPK pk = ledgers.save(ledger);
        // submit receives the stored value reloaded by key, not the in-memory object.
        ledgers.submit(ledgers.getWagesChromatographyInfo(pk));
        ledgers.audit(pk);

        // The lookup uses a where-clause string rather than the key, so the filter form of
        // getWagesChromatographyInfo is exercised too.
        WagesChromatographyInfo stored = ledgers.getWagesChromatographyInfo("where statisticalyear = '2024'");
        // assertSame works because enum constants are single instances.
        assertSame(HRBillStateEnum.AUDITED, stored.getBillState());
        assertEquals("monthly", stored.getAccountingfrequency());
        assertEquals(1, stored.getEntrys().size());
        assertEquals("p1", stored.getEntrys().get(0).getPerson().getId().toString());
        assertEquals("p1", stored.getEntrys().get(0).getPersonID());
    }
}
