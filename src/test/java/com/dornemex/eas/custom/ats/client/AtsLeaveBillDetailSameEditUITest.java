/*
 * Drives the leave-detail edit screen on an in-memory database seeded with user u1 and a coding
 * rule for org unit o1: under o1 a new screen shows a locked, rule-generated number, saves the
 * typed fields with u1 as creator, shows them again when reopened by ID and removes the row; under
 * o2, which has no rule, the number is typed by hand and saved as typed.
 */
package com.dornemex.eas.custom.ats.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameCollection;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameFactory;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameInfo;
import com.dornemex.eas.util.app.DbUtil;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

public class AtsLeaveBillDetailSameEditUITest
{
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = Context.open("jdbc:h2:mem:leaveDetailScreen;DB_CLOSE_DELAY=-1");
        Context.setDefault(ctx);
        ctx.setUserId("u1");
        // Rule r1 for o1 builds numbers from prefix LD and a four-digit serial starting at 1,
        // which gives LD0001.
        DbUtil.execute(ctx, "INSERT INTO T_PM_User (FID, FNumber) VALUES ('u1', 'ann');"
                + "INSERT INTO T_BAS_CodingRule (FID, FBOSType, FOrgUnitID, FPrefix, FSerialLength, FNextSerial, FIsAddView, FIsUseIntermitNumber)"
                + " VALUES ('r1', '01B9C828', 'o1', 'LD', 4, 1, 1, 1)");
    }

    private static AtsLeaveBillDetailSameCollection stored(String bill) throws Exception
    {
        // The bill id is spliced into the where clause as a quoted literal.
        return AtsLeaveBillDetailSameFactory.getLocalInstance(ctx).getAtsLeaveBillDetailSameCollection("where leavebill = '" + bill + "'");
    }

    @Test
    public void newRowIsNumberedByTheRuleSavedShownAgainAndRemoved() throws Exception
    {
        // Each test sets its own org unit on the shared context, so neither result depends on test
        // order.
        ctx.setOrgUnitId("o1");
        AtsLeaveBillDetailSameEditUI ui = new AtsLeaveBillDetailSameEditUI();
        ui.onLoad();
        assertEquals("LD0001", ui.txtNumber.getText());
        assertFalse(ui.txtNumber.isEnabled());
        ui.txtleavebill.setText("lb1");
        ui.txtName.setText("sick leave");
        ui.pkleaveDate.setText("2024-03-04");
        ui.txtleaveLenght.setText("1.5");
        ui.txtproposer.setText("p1");
        ui.actionSave_actionPerformed(null);

        AtsLeaveBillDetailSameInfo row = stored("lb1").get(0);
        assertEquals("LD0001", row.getNumber());
        assertEquals("sick leave", row.getName());
        assertEquals(0, new BigDecimal("1.5").compareTo(row.getLeaveLenght()));
        assertEquals("p1", row.getProposer());
        assertEquals("u1", row.getCreator().getId().toString());

        AtsLeaveBillDetailSameEditUI again = new AtsLeaveBillDetailSameEditUI();
        // Putting the row's ID into the UI context makes onLoad open the stored row instead of a
        // new one.
        again.getUIContext().put("ID", row.getId().toString());
        again.onLoad();
        assertEquals("LD0001", again.txtNumber.getText());
        assertEquals("2024-03-04", again.pkleaveDate.getText());
        assertEquals("1.5", again.txtleaveLenght.getText());
        assertEquals("sick leave", again.txtName.getText());
        assertFalse(again.txtName.isEnabled());

        again.actionRemove_actionPerformed(null);
        assertEquals(0, stored("lb1").size());
        // the removed row's number went back to the rule and numbers the next new row
        assertEquals("LD0001", again.txtNumber.getText());
    }

    @Test
    public void withoutARuleForTheOrgUnitTheNumberIsTyped() throws Exception
    {
        ctx.setOrgUnitId("o2");
        AtsLeaveBillDetailSameEditUI ui = new AtsLeaveBillDetailSameEditUI();
        ui.onLoad();
        // Empty and enabled: with no rule the user types the number, and the saved row keeps it
        // unchanged.
        assertEquals("", ui.txtNumber.getText());
        assertTrue(ui.txtNumber.isEnabled());
        ui.txtNumber.setText("X-7");
        ui.txtleavebill.setText("lb2");
        ui.actionSave_actionPerformed(null);
        assertEquals("X-7", stored("lb2").get(0).getNumber());
    }
}
