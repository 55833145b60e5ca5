// Host stand-in: the local class of one entry of a transfer bill; reads and writes go through the entity store.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.hr.base.HRBillBaseEntry;

public class FluctuationBizBillEntry extends HRBillBaseEntry implements IFluctuationBizBillEntry
{
    public FluctuationBizBillEntry(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F404");
    }
    public FluctuationBizBillEntryCollection getFluctuationBizBillEntryCollection(String oql) throws BOSException
    {
        return (FluctuationBizBillEntryCollection) getCollection(oql).cast(FluctuationBizBillEntryCollection.class);
    }
}
