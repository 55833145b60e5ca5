// Host stand-in: creates the local HolidayLimit object.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class HolidayLimitFactory
{
    public static IHolidayLimit getLocalInstance(Context ctx) throws BOSException
    {
        return (IHolidayLimit) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F301"));
    }
}
