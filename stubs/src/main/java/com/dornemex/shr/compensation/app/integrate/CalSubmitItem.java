// Host stand-in: the local class of a CalSubmitItem; reads go through the entity store.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBase;

public class CalSubmitItem extends DataBase implements ICalSubmitItem
{
    public CalSubmitItem(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F704");
    }
    public CalSubmitItemCollection getCalSubmitItemCollection(String oql) throws BOSException
    {
        return (CalSubmitItemCollection) getCollection(oql).cast(CalSubmitItemCollection.class);
    }
}
