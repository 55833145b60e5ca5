// Host stand-in: wraps a RemoteException raised by a controller call.
package com.dornemex.bos.framework.ejb;

import com.dornemex.bos.BOSException;

public class EJBRemoteException extends BOSException
{
    public EJBRemoteException(Throwable cause)
    {
        super(cause);
    }
}
