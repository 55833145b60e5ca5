// Host stand-in: the platform's business-rule exception (not a BOSException).
package com.dornemex.eas.common;

public class EASBizException extends Exception
{
    public EASBizException(String message)
    {
        super(message);
    }
}
