/*
 * Declares a single repairData operation taking only a Context, with RemoteException declared
 * alongside BOSException.
 */
package com.dornemex.eas.custom.ats.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public abstract interface AtsLeaveDetailSameFacadeController extends BizController
{
    public abstract void repairData(Context ctx)
        throws BOSException, RemoteException;
}
