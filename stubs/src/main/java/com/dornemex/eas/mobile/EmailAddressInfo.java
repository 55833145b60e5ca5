// Host stand-in: the addresses of a mail: receiver and sender address (the sending user is kept nowhere).
package com.dornemex.eas.mobile;

import com.dornemex.eas.base.permission.UserInfo;

public class EmailAddressInfo
{
    private String to;
    private String from;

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
    public void setSendBizUser(UserInfo sendBizUser)
    {
    }
}
