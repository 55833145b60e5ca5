/*
 * Checks that holders of role 22 get one salary-data reminder mail whose body contains the link to
 * the system's home page.
 */
package com.dornemex.eas.custom.facade.departmentalreporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.utils.MessagesFixture;

import org.junit.Test;

public class DepartreportingFacadeTest
{
    @Test
    public void role22HoldersAreRemindedOfTheSalaryData() throws Exception
    {
        Context ctx = MessagesFixture.open("departreporting");
        DepartreportingFacadeFactory.getLocalInstance(ctx)._departReporting();
        assertEquals("[mail bo@corp.example | reminder of providing data related to salary]", MessagesFixture.outbox(ctx).toString());
        String body = MessagesFixture.bodies(ctx, "bo@corp.example").get(0);
        // The body is passed as the assertion message, so a failure prints the mail that was
        // actually sent.
        assertTrue(body, body.contains("please provide it via the following link by the 5th. </span><br><span></span><br>"
                + "<span><a href=\"http://localhost:8080/shr/home.do\">"));
    }
}
