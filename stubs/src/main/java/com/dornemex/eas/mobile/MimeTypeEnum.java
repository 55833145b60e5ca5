// Host stand-in: the format of a mail's body (text unless a sender sets it).
package com.dornemex.eas.mobile;

import com.dornemex.util.enums.StringEnum;

public class MimeTypeEnum extends StringEnum
{
    public static final MimeTypeEnum TEXT = new MimeTypeEnum("TEXT", "text/plain");
    public static final MimeTypeEnum HTML = new MimeTypeEnum("HTML", "text/html");

    private MimeTypeEnum(String name, String value)
    {
        super(name, value);
    }
}
