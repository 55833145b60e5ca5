/*
 * Contract for the controller bean behind SickQuotaFacade: createQuota takes the caller's Context
 * and a date string, and may throw RemoteException.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public abstract interface SickQuotaFacadeController extends BizController
{
    public abstract void createQuota(Context ctx, String executeDate)
        throws BOSException, EASBizException, RemoteException;
}
