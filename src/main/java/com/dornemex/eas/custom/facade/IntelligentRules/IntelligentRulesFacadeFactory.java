/*
 * Static entry points that build IIntelligentRulesFacade objects for the same type string used by
 * the proxy and the controller bean, either as remote objects or as local ones bound to a context
 * or session ID.
 */
package com.dornemex.eas.custom.facade.IntelligentRules;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IntelligentRulesFacadeFactory
{
    /**
     * Private constructor, so only the static methods are used.
     */
    private IntelligentRulesFacadeFactory()
    {
    }
    /**
     * Remote object built with no context argument.
     */
    public static com.dornemex.eas.custom.facade.IntelligentRules.IIntelligentRulesFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.custom.facade.IntelligentRules.IIntelligentRulesFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0B34AF0C"), com.dornemex.eas.custom.facade.IntelligentRules.IIntelligentRulesFacade.class);
    }
    /**
     * Same as getRemoteInstance, but passes an object context along to the remote object.
     */
    public static com.dornemex.eas.custom.facade.IntelligentRules.IIntelligentRulesFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.custom.facade.IntelligentRules.IIntelligentRulesFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0B34AF0C"), com.dornemex.eas.custom.facade.IntelligentRules.IIntelligentRulesFacade.class, objectCtx);
    }
    public static com.dornemex.eas.custom.facade.IntelligentRules.IIntelligentRulesFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.custom.facade.IntelligentRules.IIntelligentRulesFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0B34AF0C"));
    }
    /**
     * Local instance resolved from a session ID instead of a Context.
     */
    public static com.dornemex.eas.custom.facade.IntelligentRules.IIntelligentRulesFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.custom.facade.IntelligentRules.IIntelligentRulesFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0B34AF0C"));
    }
}
