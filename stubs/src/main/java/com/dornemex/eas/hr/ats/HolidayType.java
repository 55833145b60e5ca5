// Host stand-in: the local class of a holiday type; reads go through the entity store.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBase;

public class HolidayType extends DataBase implements IHolidayType
{
    public HolidayType(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F302");
    }
    public HolidayTypeCollection getHolidayTypeCollection(String oql) throws BOSException
    {
        return (HolidayTypeCollection) getCollection(oql).cast(HolidayTypeCollection.class);
    }
}
