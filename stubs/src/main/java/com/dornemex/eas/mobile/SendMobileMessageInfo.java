// Host stand-in: a text message to be stored in the outbox (DefaultSendMoMsgDao.addNew); the outbox keeps its
// title, content and numbers, not its priority, reply and hand-sent flags or method name.
package com.dornemex.eas.mobile;

import com.dornemex.bos.message.common.MessagePriorityEnum;

public class SendMobileMessageInfo
{
    private String title;
    private String content;
    private MobileMessageAddressInfo address;

    public void setSendHandcraft(boolean sendHandcraft)
    {
    }
    public void setRevertible(boolean revertible)
    {
    }
    public void setPriority(MessagePriorityEnum priority)
    {
    }
    public void setAssignID(String assignID)
    {
    }
    public String getTitle()
    {
        return title;
    }
    public void setTitle(String title)
    {
        this.title = title;
    }
    public String getContent()
    {
        return content;
    }
    public void setContent(String content)
    {
        this.content = content;
    }
    public MobileMessageAddressInfo getAddress()
    {
        return address;
    }
    public void setAddress(MobileMessageAddressInfo address)
    {
        this.address = address;
    }
}
