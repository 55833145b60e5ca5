/*
 * Server-side skeleton for the rules operation: rules wraps _rules in the framework's
 * service-context hooks so that before and after handlers run around it, and a subclass overrides
 * _rules with the real work.
 */
package com.dornemex.eas.custom.facade.IntelligentRules;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public abstract class AbstractIntelligentRulesFacadeControllerBean extends AbstractBizControllerBean implements IntelligentRulesFacadeController
{
    protected AbstractIntelligentRulesFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("0B34AF0C");
    }

    public void rules(Context ctx, String ruleNumber)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext srvCtx = createServiceContext(new MetaDataPK("c7be557c-7ccc-446f-923f-70b5a042cd0f"), new Object[] {
                ctx, ruleNumber
            });
            invokeServiceBefore(srvCtx);
            // A before-hook may set the break flag, in which case _rules is skipped but the
            // after-hook still runs.
            if(!srvCtx.invokeBreak())
                _rules(ctx, ruleNumber);
            invokeServiceAfter(srvCtx);
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            // Runs on success and on any thrown exception, so service state is cleared before the
            // next call.
            super.cleanUpServiceState();
        }
    }

    /**
     * Does nothing here; the subclass supplies the body.
     */
    protected void _rules(Context ctx, String ruleNumber)
        throws BOSException, EASBizException
    {
    }
}
