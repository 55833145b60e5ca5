// Host stand-in: an error of the workflow engine.
package com.dornemex.bos.workflow;

import com.dornemex.bos.BOSException;

public class WfException extends BOSException
{
    public WfException(String message)
    {
        super(message);
    }
}
