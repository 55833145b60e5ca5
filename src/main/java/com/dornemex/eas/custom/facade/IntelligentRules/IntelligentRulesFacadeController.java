/*
 * Controller contract the proxy calls; unlike the client interface, each method takes the caller's
 * Context explicitly and may throw RemoteException.
 */
package com.dornemex.eas.custom.facade.IntelligentRules;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public interface IntelligentRulesFacadeController extends BizController
{
    public void rules(Context ctx, String ruleNumber)
        throws BOSException, EASBizException, RemoteException;
}
