// Host stand-in: a file attached to a message (the stand-in's outbox keeps no attachments).
package com.dornemex.bos.message.common;

public class KDMessageAttachment
{
}
