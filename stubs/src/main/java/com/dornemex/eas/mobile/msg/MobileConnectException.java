// Host stand-in: a receiver that cannot be reached; the code names the missing address.
package com.dornemex.eas.mobile.msg;

import com.dornemex.eas.common.EASBizException;

public class MobileConnectException extends EASBizException
{
    public static final String USER_NOT_LOIGN = "the person has no address for this message";
    public static final String USER_NOT_LOIGN_RTX = "the person has no instant-messaging account";

    public MobileConnectException(String code)
    {
        super(code);
    }
}
