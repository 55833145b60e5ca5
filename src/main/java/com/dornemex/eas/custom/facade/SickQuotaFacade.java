/*
 * Client-side proxy for createQuota. It gets the SickQuotaFacadeController, passes its stored
 * Context along with executeDate, and wraps any RemoteException in EJBRemoteException. Its type
 * key matches the one in AbstractSickQuotaFacadeControllerBean.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public class SickQuotaFacade extends AbstractBizCtrl
    implements ISickQuotaFacade
{
    public SickQuotaFacade()
    {
        super.registerInterface(ISickQuotaFacade.class, this);
    }

    public SickQuotaFacade(Context ctx) {
        super(ctx);
        super.registerInterface(ISickQuotaFacade.class, this);
    }

    public BOSObjectType getType() {
        return new BOSObjectType("9E9DE998");
    }

    private SickQuotaFacadeController getController()
        throws BOSException
    {
        return ((SickQuotaFacadeController)getBizController());
    }

    public void createQuota(String executeDate)
        throws BOSException, EASBizException
    {
        try
        {
            // executeDate is forwarded untouched; this proxy does no checking of it.
            getController().createQuota(getContext(), executeDate);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
