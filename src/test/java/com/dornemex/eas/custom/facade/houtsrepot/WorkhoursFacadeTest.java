/*
 * Checks the working-hours collection mail. Every person with a current hourly-paid relation gets
 * exactly one mail, and the body sets a deadline on the 8th and links to the home page.
 */
package com.dornemex.eas.custom.facade.houtsrepot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.utils.MessagesFixture;
import com.dornemex.eas.util.app.DbUtil;

import org.junit.Test;

public class WorkhoursFacadeTest
{
    @Test
    public void hourlyPaidPersonsGetOneReminderEach() throws Exception
    {
        Context ctx = MessagesFixture.open("workhours");
        // a second current relation of Bo's and an hourly-paid relation of Ann's that has ended
        DbUtil.execute(ctx, "INSERT INTO T_HR_EmpOrgRelation (FID, FPersonID, FPositionID, FEffDt, FLEffDt, CFHourlywage) VALUES"
                + " ('eo5', 'p2', 'pos1', '2020-01-01', '2199-12-31', 40), ('eo6', 'p1', 'pos2', '2020-01-01', '2021-01-01', 40)");
        WorkhoursFacadeFactory.getLocalInstance(ctx)._workHour();
        assertEquals("[mail bo@corp.example | Working hours collection]", MessagesFixture.outbox(ctx).toString());
        String body = MessagesFixture.bodies(ctx, "bo@corp.example").get(0);
        assertTrue(body, body.startsWith("<html><head></head><body><span>Dear Bo Chen:</span>"));
        // \w+ accepts any month name before "8th", so the check does not depend on when the test
        // runs.
        assertTrue(body, body.matches(".*<strong><u> by \\w+ 8th\\.</u></strong>.*<a href=\"http://localhost:8080/shr/home.do\">.*"));
    }
}
