// Host stand-in: the client's session: the signed-in user and the current org unit of the default Context
// (system properties hr.user.id and hr.org.id). A unit is read from its table; one with no stored row carries
// only its id.
package com.dornemex.eas.common.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.EntityStore;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.util.app.ContextUtil;

public class SysContext
{
    private static final SysContext SYS_CONTEXT = new SysContext();

    public static SysContext getSysContext()
    {
        return SYS_CONTEXT;
    }
    public UserInfo getCurrentUser()
    {
        try {
            return ContextUtil.getCurrentUserInfo(Context.getDefault());
        }
        catch (BOSException e) {
            throw new IllegalStateException(e);
        }
    }
    public OrgUnitInfo getCurrentOrgUnit()
    {
        return orgUnit(new OrgUnitInfo());
    }
    public OrgUnitInfo getCurrentOrgUnit(OrgType type)
    {
        return orgUnit(type == OrgType.Admin ? new AdminOrgUnitInfo() : new OrgUnitInfo());
    }
    private static OrgUnitInfo orgUnit(OrgUnitInfo unit)
    {
        Context ctx = Context.getDefault();
        if (ctx.getOrgUnitId() == null) {
            return null;
        }
        try {
            return (OrgUnitInfo) new EntityStore(ctx, unit.getBOSType()).get(new ObjectUuidPK(ctx.getOrgUnitId()));
        }
        catch (BOSException e) {
            unit.setId(BOSUuid.read(ctx.getOrgUnitId()));
            return unit;
        }
    }
}
