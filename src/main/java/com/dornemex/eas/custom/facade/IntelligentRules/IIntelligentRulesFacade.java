/*
 * Client-side contract for running an intelligent-matching rule by number; the implementation
 * supplies the context itself.
 */
package com.dornemex.eas.custom.facade.IntelligentRules;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

public interface IIntelligentRulesFacade extends IBizCtrl
{
    public void rules(String ruleNumber)
        throws BOSException, EASBizException;

}
