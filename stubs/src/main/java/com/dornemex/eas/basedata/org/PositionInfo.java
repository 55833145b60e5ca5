// Host stand-in: the values of a Position.
package com.dornemex.eas.basedata.org;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class PositionInfo extends DataBaseInfo
{
    public AdminOrgUnitInfo getAdminOrgUnit()
    {
        return (AdminOrgUnitInfo) get("adminOrgUnit");
    }
    public JobInfo getJob()
    {
        return (JobInfo) get("job");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F007");
    }
}
