// Host stand-in: a local business object; it hands each call to the controller bean registered for its type.
package com.dornemex.bos.framework;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractBizCtrl implements IBizCtrl
{
    private Context context;

    public AbstractBizCtrl()
    {
        this(Context.getDefault());
    }
    public AbstractBizCtrl(Context ctx)
    {
        context = ctx;
    }
    public Context getContext()
    {
        return context;
    }
    public abstract BOSObjectType getType();

    protected void registerInterface(Class face, Object impl)
    {
    }
    protected Object getBizController() throws BOSException
    {
        return BOSObjectFactory.createController(getType());
    }
}
