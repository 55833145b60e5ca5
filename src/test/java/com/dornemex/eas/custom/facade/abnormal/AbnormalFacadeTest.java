/*
 * Checks the monthly abnormal-attendance alert. Records from the previous calendar month are
 * counted per person, and anyone with more than three is reported by mail to the department head
 * and the holders of role 106. Each test opens its own fixture database by name and then deletes
 * records to set each person's count.
 */
package com.dornemex.eas.custom.facade.abnormal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.utils.MessagesFixture;
import com.dornemex.eas.util.app.DbUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class AbnormalFacadeTest
{
    @Test
    public void departmentAlertGoesToTheHeadAndRole106ForPersonsOverThree() throws Exception
    {
        Context ctx = MessagesFixture.open("abnormal");
        // Cy's single record stays under the limit; so would Ann's with one record fewer
        DbUtil.execute(ctx, "DELETE FROM T_HR_ATS_AbnormalAttendance WHERE FID IN ('aa1', 'aa2')");
        AbnormalFacadeFactory.getLocalInstance(ctx).abnormalAttendance();

        // The report month is the previous calendar month in yyyy/MM form. The mail title uses it
        // without the slash, so 2024/05 becomes 202405.
        String month = LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy/MM"));
        String title = "Attendance Alert Report \u2013 " + month.replace("/", "");
        // Exactly two mails go out, one to the head and one to the role holder. Both carry the
        // same title.
        assertEquals("[mail bo@corp.example | " + title + ", mail di@corp.example | " + title + "]", MessagesFixture.outbox(ctx).toString());
        String body = MessagesFixture.bodies(ctx, "di@corp.example").get(0);
        assertTrue(body.contains("contact HR HR Desk (hr@corp.example)."));
        assertTrue(body.contains("<tr><td>" + month + "</td><td>Ann Lee</td><td>Finance</td><td>4</td></tr></table>"));
        assertTrue(body.contains("<p style=\"font-size:10px;\">Ann Lee of Finance had 4 abnormal records in " + month + "</p>"));
        // The detail row carries the record's date, one month before today, with its reason and
        // count rendered as "Absent;1".
        assertTrue(body.contains("<td>Ann Lee</td><td>Finance</td><td>" + LocalDate.now().minusMonths(1) + "</td><td>Absent;1</td>"));
        assertTrue(body.endsWith("</table></body></html>"));
        assertEquals(1, MessagesFixture.bodies(ctx, "bo@corp.example").size());
    }
    @Test
    public void aMonthWithNobodyOverThreeSendsNothing() throws Exception
    {
        Context ctx = MessagesFixture.open("abnormal-none");
        // Removing aa6 as well leaves nobody with more than three records, so the outbox stays
        // empty.
        DbUtil.execute(ctx, "DELETE FROM T_HR_ATS_AbnormalAttendance WHERE FID IN ('aa1', 'aa2', 'aa6')");
        AbnormalFacadeFactory.getLocalInstance(ctx).abnormalAttendance();
        assertEquals(0, MessagesFixture.outbox(ctx).size());
    }
}
