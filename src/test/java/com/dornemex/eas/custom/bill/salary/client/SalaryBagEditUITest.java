/*
 * Drives the salary bag edit screen without showing it. onLoad fills defaults from the default
 * context; the test then fills the header fields and entry table cells, runs the save, submit and
 * audit actions in that order, and reads the bill back through its factory. The context is made
 * the default and given a user and an org id that match seeded rows, so the screen's defaults can
 * resolve them. A second test checks that saving without a number throws a business exception and
 * leaves no row behind.
 */
package com.dornemex.eas.custom.bill.salary.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.bill.salary.SalaryBagFactory;
import com.dornemex.eas.custom.bill.salary.SalaryBagInfo;
import com.dornemex.eas.hr.base.HRBillStateEnum;
import com.dornemex.eas.util.app.DbUtil;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

public class SalaryBagEditUITest
{
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = Context.open("jdbc:h2:mem:salaryBagScreen;DB_CLOSE_DELAY=-1");
        // The screen takes its context from the default, not from a parameter, so without this it
        // would not reach the in-memory database.
        Context.setDefault(ctx);
        ctx.setUserId("u1");
        ctx.setOrgUnitId("o1");
        DbUtil.execute(ctx, "INSERT INTO T_PM_User (FID, FNumber) VALUES ('u1', 'ann');"
                + "INSERT INTO T_ORG_Admin (FID, FNumber, FName_l2) VALUES ('o1', 'D001', 'Finance');"
                + "INSERT INTO T_BD_Person (FID, FNumber, FName_l2) VALUES ('p1', 'E001', 'Ann')");
    }

    /**
     * Writes one entry row by column key; the row must already exist, which is why the test adds
     * lines before calling this.
     */
    private static void line(SalaryBagEditUI ui, int row, String month, String moneys, String payable)
    {
        ui.kdtEntrys.setCell(row, "months", month);
        ui.kdtEntrys.setCell(row, "moneys", moneys);
        ui.kdtEntrys.setCell(row, "amountPayable", payable);
    }

    @Test
    public void newBagIsFilledSavedSubmittedAndAudited() throws Exception
    {
        SalaryBagEditUI ui = new SalaryBagEditUI();
        ui.onLoad();
        // onLoad is expected to default the org and the creator from the org and user ids set on
        // the context in seed.
        assertEquals("D001", ((AdminOrgUnitInfo) ui.prmtAdminOrgUnit.getData()).getNumber());
        assertEquals("ann", ((UserInfo) ui.prmtCreator.getData()).getNumber());
        PersonInfo person = new PersonInfo();
        person.setId(BOSUuid.read("p1"));
        ui.txtNumber.setText("SB001");
        ui.prmtperson.setData(person);
        ui.txtmoney.setText("5100");
        ui.pkstartDate.setText("2024-01-01");
        // Each add-line action appends one empty entry row, so two calls create rows 0 and 1 for
        // the line helper.
        ui.actionAddLine_actionPerformed(null);
        ui.actionAddLine_actionPerformed(null);
        line(ui, 0, "2024-01-01", "2500", "2550");
        line(ui, 1, "2024-02-01", "2600", "2650");
        // Each action is expected to show the new state in the billState combo, so the screen is
        // checked after each step, and the steps only work in this order.
        ui.actionSave_actionPerformed(null);
        assertEquals(HRBillStateEnum.SAVED, ui.billState.getSelectedItem());
        ui.actionSubmit_actionPerformed(null);
        assertEquals(HRBillStateEnum.SUBMITED, ui.billState.getSelectedItem());
        ui.actionAudit_actionPerformed(null);
        assertEquals(HRBillStateEnum.AUDITED, ui.billState.getSelectedItem());

        SalaryBagInfo bag = SalaryBagFactory.getLocalInstance(ctx).getSalaryBagInfo(new ObjectUuidPK(ui.editData.getId()));
        assertEquals(HRBillStateEnum.AUDITED, bag.getBillState());
        assertEquals("SB001", bag.getNumber());
        assertEquals("o1", bag.getAdminOrgUnit().getId().toString());
        assertEquals("u1", bag.getCreator().getId().toString());
        assertEquals("E001", bag.getPerson().getNumber());
        assertEquals(0, new BigDecimal("5100").compareTo(bag.getMoney()));
        assertEquals(2, bag.getEntrys().size());
        // Worked sum: the payable cells 2550 and 2650 give 5200, while moneys 2500 and 2600 would
        // give 5100, so this shows the amountPayable column is what gets saved there.
        BigDecimal payable = BigDecimal.ZERO;
        for (int i = 0; i < 2; i++) {
            payable = payable.add(bag.getEntrys().get(i).getAmountPayable());
        }
        assertEquals(0, new BigDecimal("5200").compareTo(payable));
        // The screen's table is expected to still hold both entry rows after the three actions.
        assertEquals(2, ui.kdtEntrys.getRowCount());
    }

    @Test
    public void aBagWithoutNumberIsNotSaved() throws Exception
    {
        SalaryBagEditUI ui = new SalaryBagEditUI();
        ui.onLoad();
        // Money is set and the number left empty; the money value 10 is the marker the catch block
        // looks for.
        ui.txtmoney.setText("10");
        try {
            ui.actionSave_actionPerformed(null);
            fail("saved without a number");
        }
        catch (EASBizException e) {
            // Checks the database rather than the screen, so a throw that came after a partial
            // write would still fail the test.
            assertEquals(0, SalaryBagFactory.getLocalInstance(ctx).getSalaryBagCollection("where money = 10").size());
        }
    }
}
