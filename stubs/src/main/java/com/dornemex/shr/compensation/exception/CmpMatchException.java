// Host stand-in: a compensation rule that may not run; the code is the message, {0}.. its parameters.
package com.dornemex.shr.compensation.exception;

import com.dornemex.eas.common.EASBizException;

import java.text.MessageFormat;

public class CmpMatchException extends EASBizException
{
    public static final String RULENORUN = "The rule is disabled and cannot run.";
    public static final String EXCUTING = "The rule {0} is executing.";

    public CmpMatchException(String code)
    {
        super(code);
    }
    public CmpMatchException(String code, Object[] params)
    {
        super(MessageFormat.format(code, params));
    }
}
