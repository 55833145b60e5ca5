// Host stand-in: the host's system parameters, rows of T_BAS_ParamItem (FNumber, FValue, FOrgUnitID; a
// row without an org unit holds the global value).
package com.dornemex.eas.base.param;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

public class ParamControlFactory
{
    public static IParamControl getLocalInstance(final Context ctx)
    {
        return new IParamControl() {
            public String getParamValue(IObjectPK orgPK, String number) throws BOSException
            {
                IRowSet rs = DbUtil.executeQuery(ctx, "select FValue from T_BAS_ParamItem where FNumber = ? and "
                        + (orgPK == null ? "FOrgUnitID is null" : "FOrgUnitID = ?"),
                        orgPK == null ? new Object[] {number} : new Object[] {number, orgPK.toString()});
                try {
                    return rs.next() ? rs.getString("FValue") : null;
                }
                catch (SQLException e) {
                    throw new BOSException(e);
                }
            }
        };
    }
}
