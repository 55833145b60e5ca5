// Host stand-in: the local class of a leave bill's entry; reads go through the entity store.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.hr.base.HRBillBaseEntry;

public class AtsLeaveBillEntry extends HRBillBaseEntry implements IAtsLeaveBillEntry
{
    public AtsLeaveBillEntry(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F102");
    }
    public AtsLeaveBillEntryCollection getAtsLeaveBillEntryCollection(String oql) throws BOSException
    {
        return (AtsLeaveBillEntryCollection) getCollection(oql).cast(AtsLeaveBillEntryCollection.class);
    }
}
