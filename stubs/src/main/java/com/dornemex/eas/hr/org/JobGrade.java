// Host stand-in: the local class of a job grade; reads and writes go through the entity store.
package com.dornemex.eas.hr.org;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;

public class JobGrade extends DataBase implements IJobGrade
{
    public JobGrade(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F412");
    }
    public JobGradeInfo getJobGradeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (JobGradeInfo) getValue(pk);
    }
}
