// Host stand-in: a text message to be stored in the outbox (DefaultSendMoMsgDao.addNew).
package com.dornemex.eas.mobile;

import com.dornemex.bos.message.common.MessagePriorityEnum;

public class SendMobileMessageInfo
{
    private boolean sendHandcraft;
    private boolean revertible;
    private MessagePriorityEnum priority;
    private String assignID;
    private String title;
    private String content;
    private MobileMessageAddressInfo address;

    public void setSendHandcraft(boolean sendHandcraft)
    {
        this.sendHandcraft = sendHandcraft;
    }
    public void setRevertible(boolean revertible)
    {
        this.revertible = revertible;
    }
    public void setPriority(MessagePriorityEnum priority)
    {
        this.priority = priority;
    }
    public void setAssignID(String assignID)
    {
        this.assignID = assignID;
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
