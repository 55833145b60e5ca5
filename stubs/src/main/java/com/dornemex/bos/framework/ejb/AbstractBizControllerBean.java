// Host stand-in: the base of every controller bean; the service pipeline runs the call with no interceptors.
package com.dornemex.bos.framework.ejb;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractBizControllerBean implements BizController
{
    private BOSObjectType type;

    /** The registry sets the type it created this bean for; generated beans answer their own. */
    public void setBOSType(BOSObjectType type)
    {
        this.type = type;
    }
    protected BOSObjectType getBOSType()
    {
        return type;
    }
    protected ServiceContext createServiceContext(IMetaDataPK method, Object[] args) throws BOSException
    {
        return new ServiceContext();
    }
    protected void invokeServiceBefore(ServiceContext svcCtx) throws BOSException
    {
    }
    protected void invokeServiceAfter(ServiceContext svcCtx) throws BOSException
    {
    }
    protected void cleanUpServiceState()
    {
    }
    /** The stand-in runs every statement in auto-commit: there is no transaction to mark. */
    protected void setRollbackOnly()
    {
    }
}
