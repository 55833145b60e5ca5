// Host stand-in: creates the local HolidayPolicy object.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class HolidayPolicyFactory
{
    public static IHolidayPolicy getLocalInstance(Context ctx) throws BOSException
    {
        return (IHolidayPolicy) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F103"));
    }
}
