// Host stand-in: the local class of a variation reason; reads and writes go through the entity store.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBase;

public class VariationReason extends DataBase implements IVariationReason
{
    public VariationReason(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F40F");
    }
    public VariationReasonCollection getVariationReasonCollection(String oql) throws BOSException
    {
        return (VariationReasonCollection) getCollection(oql).cast(VariationReasonCollection.class);
    }
}
