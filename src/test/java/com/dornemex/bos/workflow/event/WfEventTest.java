/*
 * Checks the messages a suspended workflow process sends, on fixture databases opened by
 * MessagesFixture: a fired event reaches each receiver by app and one address by mail with the
 * abort text; an event built from bare headers sends only the app message; a background job
 * without a topic gets a job hint under the process name.
 */
package com.dornemex.bos.workflow.event;

import static org.junit.Assert.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.service.message.Message;
import com.dornemex.bos.workflow.enactment.WfEngine;
import com.dornemex.eas.custom.utils.MessagesFixture;
import com.dornemex.eas.util.app.DbUtil;

import org.junit.Test;

public class WfEventTest
{
    @Test
    public void aSuspendedProcessSendsTheAbortedTextToItsReceivers() throws Exception
    {
        Context ctx = MessagesFixture.open("wfevent");
        // Two receivers separated by a semicolon; the outbox then holds an app message for each
        // plus one mail.
        WfEngine.getLocalInstance(ctx).fireEvent("pi1", "PROCESS_SUSPENDED", "u4;u3", true, false);
        assertEquals("[app u3 | Leave request of Ann Lee, app u4 | Leave request of Ann Lee, mail di@corp.example | Leave request of Ann Lee]",
                MessagesFixture.outbox(ctx).toString());
        assertEquals("Leave request of Ann Lee was aborted due to an error. For details, please contact IT (itsupport@university.example)"
                + " and HR(hr@university.example) for help.", MessagesFixture.bodies(ctx, "di@corp.example").get(0));
    }
    @Test
    public void aSuspendedEventWithoutParametersSendsOnlyTheAppMessage() throws Exception
    {
        Context ctx = MessagesFixture.open("wfevent-noparams");
        // A message carrying only the process id and event type headers; with no other parameters
        // no mail goes out.
        Message msg = new Message();
        msg.setHeader(WfEvent.HEADER_NAME_PROCESSID, "pi1");
        msg.setHeader(WfEvent.HEADER_NAME_EVENTTYPE, "PROCESS_SUSPENDED");
        WfEvent event = WfEvent.FromMessage(WfEngine.getLocalInstance(ctx), msg);
        event.setReceiverList("u4");
        event.sendEmailWhenSuspend();
        assertEquals("[app u4 | Leave request of Ann Lee]", MessagesFixture.outbox(ctx).toString());
    }
    @Test
    public void aBackgroundJobWithoutTopicGetsTheJobHintUnderTheProcessName() throws Exception
    {
        Context ctx = MessagesFixture.open("wfevent-job");
        // Clears the topic and marks every process instance as a background job, which changes
        // both the subject and the body.
        DbUtil.execute(ctx, "UPDATE T_WFR_ProcInst SET FTopic = NULL, FProcDefType = 'BACKGROUNDJOB'");
        WfEngine.getLocalInstance(ctx).fireEvent("pi1", "PROCESS_SUSPENDED", "u4", false, false);
        // Without a topic, the subject is the label, the process name and the event type joined
        // with no separators.
        assertEquals("[app u4 | process nameLeave requestPROCESS_SUSPENDED]", MessagesFixture.outbox(ctx).toString());
        assertEquals("请通过 “ 系统功能 -> 后台事务 -> 后台事务监控” 查看 “编码” 为{ WF-0001 }的后台事务的错误日志，了解挂起原因或修复此事务。",
                MessagesFixture.bodies(ctx, "u4").get(0));
    }
}
