// Host stand-in: the local class of a submission scheme; reads go through the entity store.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBase;

public class CalSubmitScheme extends DataBase implements ICalSubmitScheme
{
    public CalSubmitScheme(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F703");
    }
    public CalSubmitSchemeCollection getCalSubmitSchemeCollection(String oql) throws BOSException
    {
        return (CalSubmitSchemeCollection) getCollection(oql).cast(CalSubmitSchemeCollection.class);
    }
}
