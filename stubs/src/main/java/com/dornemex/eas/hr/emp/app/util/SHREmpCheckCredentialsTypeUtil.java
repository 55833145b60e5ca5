// Host stand-in: the host's credential checks, plain: a pre-entry person holds each credential type once, and a
// type and number belong to one record only (another pre-entry credential or an employee's credential).
package com.dornemex.eas.hr.emp.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.preentry.PEPersonCredentialsTypeInfo;

public class SHREmpCheckCredentialsTypeUtil
{
    /** Refuses a type that another credential of the same pre-entry person (not excludeId) already holds. */
    public static void checkCredentiaslTypeForEmp(Context ctx, PEPersonCredentialsTypeInfo info, String excludeId) throws EASBizException, BOSException
    {
        refuseIf(ctx, "select count(*) from T_HR_PEPersonCredentialsType where FPersonID = ? and FCredentialsTypeID = ? and FID <> ?",
                new Object[] {info.getString("personID"), typeId(info), excludeId}, "the person already holds this credentials type");
    }
    /** Refuses a type and number that another credential already holds. */
    public static void checkCredentialsTypeNoByOSF(Context ctx, PEPersonCredentialsTypeInfo info) throws EASBizException, BOSException
    {
        Object[] params = {typeId(info), info.getCredentialsTypeNO(), info.getId() == null ? "" : info.getId().toString(), typeId(info), info.getCredentialsTypeNO()};
        refuseIf(ctx, "select (select count(*) from T_HR_PEPersonCredentialsType where FCredentialsTypeID = ? and FCredentialsTypeNO = ? and FID <> ?)"
                + " + (select count(*) from T_HR_PersonCredentialsType where FCredentialsTypeID = ? and FCredentialsTypeNO = ?)", params,
                "credentials number " + info.getCredentialsTypeNO() + " is already held");
    }
    private static String typeId(PEPersonCredentialsTypeInfo info)
    {
        return info.getCredentialsType() == null || info.getCredentialsType().getId() == null ? null : info.getCredentialsType().getId().toString();
    }
    private static void refuseIf(Context ctx, String sql, Object[] params, String message) throws EASBizException, BOSException
    {
        IRowSet rs = DbUtil.executeQuery(ctx, sql, params);
        try {
            if (rs.next() && rs.getInt(1) > 0) {
                throw new EASBizException(message);
            }
        }
        catch (java.sql.SQLException e) {
            throw new BOSException(e.getMessage(), e);
        }
    }
}
