// Host stand-in: a message that cannot be sent as asked; the code names the reason.
package com.dornemex.eas.mobile;

import com.dornemex.eas.common.EASBizException;

public class MobileException extends EASBizException
{
    public static final String MSGTYPE_ERROR = "unsupported message type";

    public MobileException(String code)
    {
        super(code);
    }
}
