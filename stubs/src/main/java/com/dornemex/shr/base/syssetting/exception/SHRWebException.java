// Host stand-in: the web layer's exception.
package com.dornemex.shr.base.syssetting.exception;

import com.dornemex.bos.BOSException;

public class SHRWebException extends BOSException
{
}
