/*
 * Client proxy for the rules operation: it registers itself under IIntelligentRulesFacade, looks
 * up its business controller, and forwards each call with its own context, turning RemoteException
 * into EJBRemoteException.
 */
package com.dornemex.eas.custom.facade.IntelligentRules;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public class IntelligentRulesFacade extends AbstractBizCtrl implements IIntelligentRulesFacade
{
    public IntelligentRulesFacade()
    {
        super();
        // Both constructors register, so the framework can resolve this object by the interface
        // type however it was built.
        registerInterface(IIntelligentRulesFacade.class, this);
    }
    public IntelligentRulesFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIntelligentRulesFacade.class, this);
    }


    public BOSObjectType getType()
    {
        return new BOSObjectType("0B34AF0C");
    }

    private IntelligentRulesFacadeController getController() throws BOSException
    {
        return (IntelligentRulesFacadeController)getBizController();
    }
    /**
     *智能匹配接口<p>
     */ 
    public void rules(String ruleNumber) throws BOSException, EASBizException
    {
        try {
            getController().rules(getContext(), ruleNumber);
        }catch(RemoteException err)
        {
            // Wrapping keeps RemoteException out of the exceptions this method declares.
            throw new EJBRemoteException(err);
        }
    }

}
