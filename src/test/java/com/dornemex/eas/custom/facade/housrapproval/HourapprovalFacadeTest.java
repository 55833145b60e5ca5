/*
 * Checks the working-hours approval reminder. Each approver who has read assignments on bills
 * still awaiting approval is mailed once per submitter, with a body naming the approver and the
 * submitter.
 */
package com.dornemex.eas.custom.facade.housrapproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.utils.MessagesFixture;
import com.dornemex.eas.util.app.DbUtil;

import org.junit.Test;

public class HourapprovalFacadeTest
{
    @Test
    public void eachApproverIsRemindedOncePerSubmitter() throws Exception
    {
        Context ctx = MessagesFixture.open("hourapproval");
        // a second read record of the same assignment, and an approved bill
        DbUtil.execute(ctx, "INSERT INTO T_BAS_AssignRead (FID, FAssignID, FBosType) VALUES ('ar5', 'as2', 'B11DBA5C');"
                + "INSERT INTO T_HR_SBatchSubmitShemeBill (FID, FBillState) VALUES ('sb2', 3);"
                + "INSERT INTO T_WFR_Assign (FAssignID, FPersonUserID, FBizObjID) VALUES ('as7', 'u4', 'sb2');"
                + "INSERT INTO T_BAS_AssignRead (FID, FAssignID, FBosType) VALUES ('ar7', 'as7', 'B11DBA5C')");
        HourapprovalFacadeFactory.getLocalInstance(ctx)._hourApproval();
        // The outbox holds only ann's one reminder, which proves that both extra cases were
        // ignored.
        assertEquals("[mail ann@corp.example | Reminder to working hours approval]", MessagesFixture.outbox(ctx).toString());
        String body = MessagesFixture.bodies(ctx, "ann@corp.example").get(0);
        assertTrue(body, body.contains("<span>Dear Ann Lee,</span><br><span></span><br><span>AS Bo Chen has submitted the working hours"));
        assertTrue(body, body.contains("<span>http://localhost:8080/shr/home.do</span>"));
    }
}
