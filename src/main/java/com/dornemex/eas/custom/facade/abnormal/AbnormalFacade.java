/*
 * Client proxy for the abnormal-attendance operation: it registers itself under IAbnormalFacade,
 * fetches its controller and forwards abnormalAttendance with its own context.
 */
package com.dornemex.eas.custom.facade.abnormal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class AbnormalFacade extends AbstractBizCtrl implements IAbnormalFacade
{
    public AbnormalFacade()
    {
        super();
        registerInterface(IAbnormalFacade.class, this);
    }
    public AbnormalFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IAbnormalFacade.class, this);
    }


    public BOSObjectType getType()
    {
        return new BOSObjectType("B62C862C");
    }

    /**
     * The cast assumes the framework's controller for this type implements
     * AbnormalFacadeController.
     */
    private AbnormalFacadeController getController() throws BOSException
    {
        return (AbnormalFacadeController)getBizController();
    }
    /**
     *异常考勤接口<p>
     	*/ 
    public void abnormalAttendance() throws BOSException
    {
        try {
            // No argument is passed besides the proxy's context.
            getController().abnormalAttendance(getContext());
        }catch(RemoteException err)
        {
            // RemoteException is wrapped because this method declares only BOSException.
            throw new EJBRemoteException(err);
        }
    }

}
