// Host stand-in: the app-message service. A workflow message (WfMessage.getMessage) goes to each of its
// receivers (user ids, separated by ',' or ';') as an app message; content type bit 2 adds a mail to the
// user's person's email and bit 4 a text message to the person's cell. Each is recorded in the outbox
// (DefaultEmailMessageDAO.record) with the subject and content of the message's first language.
package com.dornemex.eas.mobile.msg;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.service.message.Message;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.mobile.dao.DefaultEmailMessageDAO;
import com.dornemex.eas.mobile.util.AppMsgUtil;

public class MobileAppMsgFacadeFactory
{
    public static IMobileAppMsgFacade getLocalInstance(final Context ctx)
    {
        return new IMobileAppMsgFacade() {
            public void mobileAppListener(Message msg) throws BOSException, EASBizException
            {
                String subject = msg.getStringHeader("subject");
                String content = msg.getStringHeader("content");
                int type = msg.getIntHeader("contentType");
                String receivers = msg.getStringHeader("receiver");
                for (String userId : receivers == null ? new String[0] : receivers.split("[,;]")) {
                    if (userId.trim().isEmpty()) {
                        continue;
                    }
                    DefaultEmailMessageDAO.record(ctx, "app", userId.trim(), msg.getStringHeader("initiatorId"), subject, content, null);
                    PersonInfo person = (type & 6) == 0 ? null
                            : AppMsgUtil.getPersonByUser(ctx, UserFactory.getLocalInstance(ctx).getUserInfo(new ObjectUuidPK(userId.trim())));
                    if ((type & 2) != 0 && person != null && person.getEmail() != null) {
                        DefaultEmailMessageDAO.record(ctx, "mail", person.getEmail(), null, subject, content, "text/plain");
                    }
                    if ((type & 4) != 0 && person != null && person.getCell() != null) {
                        DefaultEmailMessageDAO.record(ctx, "sms", person.getCell(), null, subject, content, null);
                    }
                }
            }
        };
    }
}
