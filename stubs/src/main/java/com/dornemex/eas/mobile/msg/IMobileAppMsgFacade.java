// Host stand-in: the app-message service that workflow messages are handed to.
package com.dornemex.eas.mobile.msg;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.service.message.Message;
import com.dornemex.eas.common.EASBizException;

public interface IMobileAppMsgFacade
{
    void mobileAppListener(Message msg) throws BOSException, EASBizException;
}
