// Host stand-in: the local class of one entry of a resignation bill; reads and writes go through the entity store.
package com.dornemex.eas.hr.affair;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.HRBillBaseEntry;

public class ResignBizBillEntry extends HRBillBaseEntry implements IResignBizBillEntry
{
    public ResignBizBillEntry(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F406");
    }
    public ResignBizBillEntryInfo getResignBizBillEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (ResignBizBillEntryInfo) getValue(pk);
    }
    public ResignBizBillEntryCollection getResignBizBillEntryCollection(String oql) throws BOSException
    {
        return (ResignBizBillEntryCollection) getCollection(oql).cast(ResignBizBillEntryCollection.class);
    }
}
