// Host stand-in: the local class of a holiday policy; reads go through the entity store.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBase;

public class HolidayPolicy extends DataBase implements IHolidayPolicy
{
    public HolidayPolicy(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F103");
    }
    public HolidayPolicyCollection getHolidayPolicyCollection(String oql) throws BOSException
    {
        return (HolidayPolicyCollection) getCollection(oql).cast(HolidayPolicyCollection.class);
    }
}
