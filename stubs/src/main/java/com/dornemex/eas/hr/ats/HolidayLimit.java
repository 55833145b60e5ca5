// Host stand-in: the local class of a holiday limit; reads and writes go through the entity store.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBase;

public class HolidayLimit extends CoreBase implements IHolidayLimit
{
    public HolidayLimit(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F301");
    }
}
