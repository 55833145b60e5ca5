// Host stand-in: a mail to be stored in the outbox (DefaultEmailMessageDAO.addNew).
package com.dornemex.eas.mobile;

import com.dornemex.bos.message.common.MessagePriorityEnum;

public class EmailSendMessageInfo
{
    private MimeTypeEnum mimeType = MimeTypeEnum.TEXT;
    private MessagePriorityEnum priority;
    private boolean revertible;
    private String assignID;
    private String title;
    private String content;
    private EmailAddressInfo address;

    public MimeTypeEnum getMimeType()
    {
        return mimeType;
    }
    public void setMimeType(MimeTypeEnum mimeType)
    {
        this.mimeType = mimeType;
    }
    public MessagePriorityEnum getPriority()
    {
        return priority;
    }
    public void setPriority(MessagePriorityEnum priority)
    {
        this.priority = priority;
    }
    public boolean isRevertible()
    {
        return revertible;
    }
    public void setRevertible(boolean revertible)
    {
        this.revertible = revertible;
    }
    public String getAssignID()
    {
        return assignID;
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
    public EmailAddressInfo getAddress()
    {
        return address;
    }
    public void setAddress(EmailAddressInfo address)
    {
        this.address = address;
    }
}
