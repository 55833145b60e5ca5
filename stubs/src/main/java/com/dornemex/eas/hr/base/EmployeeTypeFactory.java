// Host stand-in: creates the local EmployeeType object.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class EmployeeTypeFactory
{
    public static IEmployeeType getLocalInstance(Context ctx) throws BOSException
    {
        return (IEmployeeType) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F40C"));
    }
}
