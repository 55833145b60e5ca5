// Host stand-in: the workflow engine, only as far as the project's WfEvent patch meets it. The process
// instances are rows of T_WFR_ProcInst. fireEvent plays the engine's part when a process stops: it sends the
// event as a Message, builds the WfEvent from it, sets what the engine sets and has it send its message.
package com.dornemex.bos.workflow.enactment;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.service.message.Message;
import com.dornemex.bos.workflow.ProcessInstInfo;
import com.dornemex.bos.workflow.WfException;
import com.dornemex.bos.workflow.define.ProcessType;
import com.dornemex.bos.workflow.define.Resource;
import com.dornemex.bos.workflow.event.WfEvent;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.HashMap;

public class WfEngine
{
    /** A running process instance. */
    public static class ProcessInst
    {
        private final ProcessInstInfo data;

        ProcessInst(ProcessInstInfo data)
        {
            this.data = data;
        }
        public ProcessInstInfo getData()
        {
            return data;
        }
    }

    private final Context ctx;

    public WfEngine(Context ctx)
    {
        this.ctx = ctx;
    }
    public static WfEngine getLocalInstance(Context ctx)
    {
        return new WfEngine(ctx);
    }
    public Context context()
    {
        return ctx;
    }
    public ProcessInst getProcessInst(String id) throws WfException
    {
        try {
            IRowSet rs = row(id);
            return new ProcessInst(new ProcessInstInfo(rs.getString("FCode"), rs.getString("FInitiatorID"), rs.getString("FInitiatorName"),
                    new ProcessInstInfo.Meta(rs.getString("FTopic"), rs.getString("FProcDefType"))));
        }
        catch (BOSException | SQLException e) {
            throw e instanceof WfException ? (WfException) e : new WfException(e.getMessage());
        }
    }
    private IRowSet row(String id) throws BOSException, SQLException
    {
        IRowSet rs = DbUtil.executeQuery(ctx, "select * from T_WFR_ProcInst where FProcInstID = ?", new Object[] {id});
        if (!rs.next()) {
            throw new WfException("no process instance " + id);
        }
        return rs;
    }
    /**
     * Reports an event (a WfEventType value, e.g. PROCESS_SUSPENDED) of a process instance to the receivers
     * (user ids, ';'-separated); email and sms are the definition's "send mail / text message on suspension".
     */
    public void fireEvent(String processInstId, String eventType, String receivers, boolean email, boolean sms)
            throws BOSException, EASBizException, SQLException
    {
        IRowSet rs = row(processInstId);
        Message msg = new Message();
        msg.setHeader(WfEvent.HEADER_NAME_PROCESSDEFID, rs.getString("FProcDefID"));
        msg.setHeader(WfEvent.HEADER_NAME_PROCESSID, processInstId);
        msg.setHeader(WfEvent.HEADER_NAME_EVENTTYPE, eventType);
        WfEvent event = WfEvent.FromMessage(this, msg);
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("suspendEmail", String.valueOf(email));
        parameters.put("suspendSms", String.valueOf(sms));
        event.setParameters(parameters);
        event.setReceiverList(receivers);
        event.setProcessName(new Resource(rs.getString("FProcDefName")));
        event.setWfType(ProcessType.getEnum(rs.getString("FProcDefType")));
        event.sendEmailWhenSuspend();
    }
}
