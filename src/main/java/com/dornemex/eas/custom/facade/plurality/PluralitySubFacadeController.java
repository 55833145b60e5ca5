/*
 * Remote contract that the proxy calls and AbstractPluralitySubFacadeControllerBean implements:
 * the IPluralitySubFacade call with the caller's Context first and RemoteException allowed.
 */
package com.dornemex.eas.custom.facade.plurality;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

/**
 * Controller contract: the client interface plus the Context and RemoteException.
 */
public interface PluralitySubFacadeController extends BizController
{
    public void resignCreateEnd(Context ctx, String personId, String endDate)
        throws BOSException, EASBizException, RemoteException;
}
