// Host stand-in: facts about the caller's context.
package com.dornemex.eas.util.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.HROrgUnitInfo;
import com.dornemex.eas.common.EASBizException;

public class ContextUtil
{
    /** The database that dialect-marked statements are written for (DbUtil runs them in that H2 mode). */
    public static String getDbType(Context ctx)
    {
        return DbUtil.DIALECT_MODE;
    }
    /** The signed-in user (null when the context has none); a user with no stored row carries only its id. */
    public static UserInfo getCurrentUserInfo(Context ctx) throws BOSException
    {
        if (ctx.getUserId() == null) {
            return null;
        }
        try {
            return UserFactory.getLocalInstance(ctx).getUserInfo(new ObjectUuidPK(ctx.getUserId()));
        }
        catch (EASBizException | BOSException e) {
            UserInfo user = new UserInfo();
            user.setId(BOSUuid.read(ctx.getUserId()));
            return user;
        }
    }
    /** The caller's HR org unit: the context's org unit (system property hr.org.id), or null when it has none. */
    public static HROrgUnitInfo getCurrentHRUnit(Context ctx)
    {
        if (ctx.getOrgUnitId() == null) {
            return null;
        }
        HROrgUnitInfo unit = new HROrgUnitInfo();
        unit.setId(BOSUuid.read(ctx.getOrgUnitId()));
        return unit;
    }
}
