// Host stand-in: the local class of one entry of a concurrent-post bill (a person's added post); reads and writes go through the entity store.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.HRBillBaseEntry;

public class PluralityAddBizBillEntry extends HRBillBaseEntry implements IPluralityAddBizBillEntry
{
    public PluralityAddBizBillEntry(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F407");
    }
    public PluralityAddBizBillEntryInfo getPluralityAddBizBillEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (PluralityAddBizBillEntryInfo) getValue(pk);
    }
}
