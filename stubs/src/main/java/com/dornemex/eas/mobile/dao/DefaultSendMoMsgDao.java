// Host stand-in: stores text messages in the outbox (see DefaultEmailMessageDAO); the content is what is sent.
package com.dornemex.eas.mobile.dao;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.mobile.SendMobileMessageInfo;

public class DefaultSendMoMsgDao
{
    public static IObjectPK addNew(Context ctx, SendMobileMessageInfo msg) throws BOSException
    {
        return DefaultEmailMessageDAO.record(ctx, "sms", msg.getAddress().getReceiveMobileNumber(),
                msg.getAddress().getSendMobileNumber(), msg.getTitle(), msg.getContent(), null);
    }
}
