// Host stand-in: the local class of a SubmitElement; reads go through the entity store.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBase;

public class SubmitElement extends DataBase implements ISubmitElement
{
    public SubmitElement(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F705");
    }
    public SubmitElementCollection getSubmitElementCollection(String oql) throws BOSException
    {
        return (SubmitElementCollection) getCollection(oql).cast(SubmitElementCollection.class);
    }
}
