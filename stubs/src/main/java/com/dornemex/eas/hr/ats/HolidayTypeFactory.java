// Host stand-in: creates the local HolidayType object.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class HolidayTypeFactory
{
    public static IHolidayType getLocalInstance(Context ctx) throws BOSException
    {
        return (IHolidayType) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F302"));
    }
}
