// Host stand-in: lookups between users, persons and message settings.
package com.dornemex.eas.mobile.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.message.common.MessagePriorityEnum;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.person.PersonFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

public class AppMsgUtil
{
    /** The priority with that value: the normal one, the only one the stand-in has. */
    public static MessagePriorityEnum getPriorityEnum(int priority)
    {
        return MessagePriorityEnum.NORMAL;
    }
    /** The user's person with all its values, or null when the user has none. */
    public static PersonInfo getPersonByUser(Context ctx, UserInfo user) throws BOSException, EASBizException
    {
        if (user.getPerson() == null || user.getPerson().getId() == null) {
            return null;
        }
        return PersonFactory.getLocalInstance(ctx).getPersonInfo(new ObjectUuidPK(user.getPerson().getId()));
    }
    /** The id of the user whose person has that cell number, or null. */
    public static String getUserIdByMobileNumber(Context ctx, String number) throws BOSException
    {
        IRowSet rs = DbUtil.executeQuery(ctx, "select u.FID from T_PM_User u join T_BD_Person p on p.FID = u.FPersonID where p.FCell = ?", new Object[] {number});
        try {
            return rs.next() ? rs.getString("FID") : null;
        }
        catch (SQLException e) {
            throw new BOSException(e);
        }
    }
}
