/*
 * Contract between the client proxy and the server bean; unlike IDepartreportingFacade it takes
 * the context explicitly and may throw RemoteException.
 */
package com.dornemex.eas.custom.facade.departmentalreporting;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public abstract interface DepartreportingFacadeController extends BizController
{
    public abstract void _departReporting(Context ctx)
        throws BOSException, RemoteException;
}
