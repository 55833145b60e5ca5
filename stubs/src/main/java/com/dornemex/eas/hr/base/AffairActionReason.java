// Host stand-in: the local class of an affair action reason; reads and writes go through the entity store.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBase;

public class AffairActionReason extends DataBase implements IAffairActionReason
{
    public AffairActionReason(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F40E");
    }
    public AffairActionReasonCollection getAffairActionReasonCollection(String oql) throws BOSException
    {
        return (AffairActionReasonCollection) getCollection(oql).cast(AffairActionReasonCollection.class);
    }
}
