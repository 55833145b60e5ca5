// Host stand-in: a mail to be stored in the outbox (DefaultEmailMessageDAO.addNew); the outbox keeps its format,
// title, content and addresses, not its priority, reply flag or method name.
package com.dornemex.eas.mobile;

import com.dornemex.bos.message.common.MessagePriorityEnum;

public class EmailSendMessageInfo
{
    private MimeTypeEnum mimeType = MimeTypeEnum.TEXT;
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
    public void setPriority(MessagePriorityEnum priority)
    {
    }
    public void setRevertible(boolean revertible)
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
    public EmailAddressInfo getAddress()
    {
        return address;
    }
    public void setAddress(EmailAddressInfo address)
    {
        this.address = address;
    }
}
