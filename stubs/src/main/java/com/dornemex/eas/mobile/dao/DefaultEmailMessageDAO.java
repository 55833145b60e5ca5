// Host stand-in: stores mails for the host's message server. Nothing leaves this machine: each message
// (mail, text message or app message) becomes one row of the outbox table T_BAS_MsgOutbox and a log line.
package com.dornemex.eas.mobile.dao;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.mobile.EmailSendMessageInfo;
import com.dornemex.eas.util.app.DbUtil;

import java.sql.Timestamp;

import org.apache.log4j.Logger;

public class DefaultEmailMessageDAO
{
    private static final Logger logger = Logger.getLogger(DefaultEmailMessageDAO.class);

    public static IObjectPK addNew(Context ctx, EmailSendMessageInfo msg) throws BOSException
    {
        return record(ctx, "mail", msg.getAddress().getTo(), msg.getAddress().getFrom(), msg.getTitle(), msg.getContent(),
                msg.getMimeType().getValue());
    }
    /** Stores one message in the outbox and returns its key. */
    public static IObjectPK record(Context ctx, String kind, String receiver, String sender, String subject, String body, String mimeType)
            throws BOSException
    {
        String id = BOSUuid.create("A1E0F201").toString();
        DbUtil.execute(ctx, "insert into T_BAS_MsgOutbox (FID, FKind, FReceiver, FSender, FSubject, FBody, FMimeType, FCreateTime)"
                + " values (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {id, kind, receiver, sender, subject, body, mimeType,
                new Timestamp(System.currentTimeMillis())});
        logger.info(kind + " to " + receiver + ": " + subject);
        return new ObjectUuidPK(id);
    }
}
