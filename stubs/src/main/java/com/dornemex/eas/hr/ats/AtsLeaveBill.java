// Host stand-in: the local class of a leave bill; reads go through the entity store.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.hr.base.HRBillBase;

public class AtsLeaveBill extends HRBillBase implements IAtsLeaveBill
{
    public AtsLeaveBill(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F101");
    }
    public AtsLeaveBillCollection getAtsLeaveBillCollection(String oql) throws BOSException
    {
        return (AtsLeaveBillCollection) getCollection(oql).cast(AtsLeaveBillCollection.class);
    }
}
