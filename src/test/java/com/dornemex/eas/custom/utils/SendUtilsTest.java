/*
 * Tests SendUtils.msgSend and msgGroupSend by reading what they record in the outbox table. Type 2
 * stores a mail and type 1 a text message to the person's cell; the other types tried here raise
 * MobileException. The database is opened once per class and the outbox is cleared before each
 * test. Changes to a person's cell or to the context's current user are undone in finally blocks,
 * so later tests see the seed state.
 */
package com.dornemex.eas.custom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dornemex.bos.Context;
import com.dornemex.eas.mobile.MimeTypeEnum;
import com.dornemex.eas.mobile.MobileException;
import com.dornemex.eas.util.app.DbUtil;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SendUtilsTest
{
    private static Context ctx;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = MessagesFixture.open("sendutils");
    }
    @Before
    public void emptyOutbox() throws Exception
    {
        MessagesFixture.clear(ctx);
    }

    @Test
    public void msgSendStoresOneMailToThePersonFromTheCurrentUser() throws Exception
    {
        // The sender address comes from the context's current user. Resetting it in finally keeps
        // other tests running with no user.
        ctx.setUserId("u4");
        try {
            assertTrue(SendUtils.msgSend(ctx, "Hi", 20, false, "<b>body</b>", "p1", 2, null, null, MimeTypeEnum.HTML));
        }
        finally {
            ctx.setUserId(null);
        }
        // The HTML mime type is stored as text/html, and the sender column holds u4's person's
        // address.
        assertEquals("[mail ann@corp.example di@corp.example Hi text/html <b>body</b>]", MessagesFixture.rows(ctx,
                "select FKind || ' ' || FReceiver || ' ' || FSender || ' ' || FSubject || ' ' || FMimeType || ' ' || FBody from T_BAS_MsgOutbox").toString());
    }
    @Test
    public void aPersonWithoutEmailGetsNoMail() throws Exception
    {
        // p3 has no email, so msgSend returns false and stores nothing.
        assertFalse(SendUtils.msgSend(ctx, "Hi", 20, false, "body", "p3", 2, null, null));
        assertEquals(0, MessagesFixture.outbox(ctx).size());
    }
    @Test
    public void msgGroupSendCountsTheMailsStoredAndSkipsTheRest() throws Exception
    {
        // Of the six ids, null, blank and unknown ones produce no mail. The return value is the
        // number of mails stored, here 2, not the number of ids given.
        int sent = SendUtils.msgGroupSend(ctx, "All", 20, false, "body", Arrays.asList("u1", null, " ", "u3", " u2 ", "nobody"), 2, null);
        assertEquals(2, sent);
        assertEquals("[mail ann@corp.example | All, mail bo@corp.example | All]", MessagesFixture.outbox(ctx).toString());
        // With no mime type given, mails are stored as text/plain.
        assertEquals("text/plain", MessagesFixture.rows(ctx, "select distinct FMimeType from T_BAS_MsgOutbox").get(0));
    }
    @Test
    public void msgGroupSendWithType1StoresATextMessageToEachCell() throws Exception
    {
        // Only p1 gets a cell number, so of u1 and u2 only one text message can be stored, giving
        // a count of 1.
        DbUtil.execute(ctx, "UPDATE T_BD_Person SET FCell = '13800000001' WHERE FID = 'p1'");
        try {
            assertEquals(1, SendUtils.msgGroupSend(ctx, "All", 20, false, "body", Arrays.asList("u1", "u2"), 1, null));
        }
        finally {
            DbUtil.execute(ctx, "UPDATE T_BD_Person SET FCell = NULL WHERE FID = 'p1'");
        }
        // the stored title is the content, as for msgSend's text messages
        assertEquals("[sms 13800000001 | body]", MessagesFixture.outbox(ctx).toString());
    }
    @Test
    public void otherMessageTypesAreRefused() throws Exception
    {
        try {
            // Type 3 is refused with the MSGTYPE_ERROR message.
            SendUtils.msgGroupSend(ctx, "All", 20, false, "body", Collections.singletonList("u1"), 3, null);
            fail();
        }
        catch (MobileException e) {
            assertEquals(MobileException.MSGTYPE_ERROR, e.getMessage());
        }
        try {
            // Type 7 on msgSend must also throw. This check only confirms that nothing was stored,
            // not the message text.
            SendUtils.msgSend(ctx, "Hi", 20, false, "body", "p1", 7, null, null);
            fail();
        }
        catch (MobileException e) {
            assertEquals(0, MessagesFixture.outbox(ctx).size());
        }
    }
}
