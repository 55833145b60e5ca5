// Host stand-in: the addresses of a mail: receiver, sender address and sending user.
package com.dornemex.eas.mobile;

import com.dornemex.eas.base.permission.UserInfo;

public class EmailAddressInfo
{
    private String to;
    private String from;
    private UserInfo sendBizUser;

    public String getTo()
    {
        return to;
    }
    public void setTo(String to)
    {
        this.to = to;
    }
    public String getFrom()
    {
        return from;
    }
    public void setFrom(String from)
    {
        this.from = from;
    }
    public UserInfo getSendBizUser()
    {
        return sendBizUser;
    }
    public void setSendBizUser(UserInfo sendBizUser)
    {
        this.sendBizUser = sendBizUser;
    }
}
