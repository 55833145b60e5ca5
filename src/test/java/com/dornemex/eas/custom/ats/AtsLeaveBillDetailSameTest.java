/*
 * Runs the leave-detail row table through add, read, update and delete: rows for bills a, b and c
 * are added, read by key and by a where clause, partly updated, then removed by bill list through
 * AtsLeaveBillEasOperationUtil and finally by key.
 */
package com.dornemex.eas.custom.ats;

import static org.junit.Assert.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.custom.ats.util.AtsLeaveBillEasOperationUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.junit.Test;

public class AtsLeaveBillDetailSameTest
{
    /**
     * Builds a row whose entry id is the bill id plus -1, with the given day and length and the
     * unit day.
     */
    private static AtsLeaveBillDetailSameInfo row(String bill, String day, String length) throws Exception
    {
        AtsLeaveBillDetailSameInfo info = new AtsLeaveBillDetailSameInfo();
        info.setLeavebill(bill);
        info.setLeavebillEntry(bill + "-1");
        info.setLeaveDate(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        info.setLeaveLenght(new BigDecimal(length));
        info.setLeaveUnit("day");
        return info;
    }

    @Test
    public void addReadUpdateAndDeleteByBills() throws Exception
    {
        Context ctx = Context.open("jdbc:h2:mem:leavedetail;DB_CLOSE_DELAY=-1");
        IAtsLeaveBillDetailSame details = AtsLeaveBillDetailSameFactory.getLocalInstance(ctx);
        IObjectPK a = details.addnew(row("a", "2024-03-04", "1"));
        details.addnew(row("b", "2024-03-05", "0.5"));
        IObjectPK c = details.addnew(row("c", "2024-03-06", "1"));

        AtsLeaveBillDetailSameInfo stored = details.getAtsLeaveBillDetailSameInfo(a);
        assertEquals("a-1", stored.getLeavebillEntry());
        assertEquals("2024-03-04", new SimpleDateFormat("yyyy-MM-dd").format(stored.getLeaveDate()));
        // compareTo ignores scale, so a stored 0.50 still matches 0.5, where equals would not.
        assertEquals(0, new BigDecimal("0.5").compareTo(details.getAtsLeaveBillDetailSameInfo("where leavebill = 'b'").getLeaveLenght()));

        // The change sets only length and result; the unit still reads day afterwards, so update
        // leaves unset fields as stored.
        AtsLeaveBillDetailSameInfo change = new AtsLeaveBillDetailSameInfo();
        change.setLeaveLenght(new BigDecimal("0.5"));
        change.setHolidayResult("allowed");
        details.update(a, change);
        stored = details.getAtsLeaveBillDetailSameInfo(a);
        assertEquals("allowed", stored.getHolidayResult());
        assertEquals(0, new BigDecimal("0.5").compareTo(stored.getLeaveLenght()));
        assertEquals("day", stored.getLeaveUnit());

        // Takes a parenthesised, quoted SQL list of bill ids; a and b go, and c stays.
        AtsLeaveBillEasOperationUtil.deleteInfo(ctx, "('a','b')");
        AtsLeaveBillDetailSameCollection left = details.getAtsLeaveBillDetailSameCollection();
        assertEquals(1, left.size());
        assertEquals("c", left.get(0).getLeavebill());
        details.delete(c);
        assertEquals(0, details.getAtsLeaveBillDetailSameCollection("where leavebill = 'c'").size());
    }
}
