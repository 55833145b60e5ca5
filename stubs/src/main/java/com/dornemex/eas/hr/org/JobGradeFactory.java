// Host stand-in: creates the local JobGrade object.
package com.dornemex.eas.hr.org;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class JobGradeFactory
{
    public static IJobGrade getLocalInstance(Context ctx) throws BOSException
    {
        return (IJobGrade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F412"));
    }
}
