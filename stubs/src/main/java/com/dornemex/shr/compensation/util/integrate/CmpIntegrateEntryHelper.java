// Host stand-in: reads a submission scheme's dynamic entry table and its item columns from the scheme tables.
package com.dornemex.shr.compensation.util.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

public class CmpIntegrateEntryHelper
{
    /** The table, then the scheme's items by FSortSn: S<fieldSn>, data type and data length. */
    public static IntegrateEntryTableAttrs getIntegrateEntryTableAttrs(Context ctx, String submitSchemeId) throws BOSException
    {
        IntegrateEntryTableAttrs attrs = new IntegrateEntryTableAttrs(getIntegrateDynamicEntryTableNameBySubmitSchemeId(ctx, submitSchemeId));
        IRowSet rs = DbUtil.executeQuery(ctx, "select m.FIELDSN, m.FDataType, m.FDataLength from T_HR_SCalSubmitSchemeItem t"
                + " join T_HR_SCalSubmitItem m on m.FID = t.FCalSubmitItemID where t.FCalSubmitSchemeID = ? order by t.FSortSn",
                new Object[] {submitSchemeId});
        try {
            while (rs.next()) {
                String col = "S" + rs.getInt("FIELDSN");
                attrs.getColNames().add(col);
                attrs.getColTypes().add(rs.getString("FDataType"));
                attrs.getDataLength().put(col, rs.getInt("FDataLength"));
            }
        }
        catch (SQLException e) {
            throw new BOSException(e.getMessage(), e);
        }
        return attrs;
    }
    /** FBillEntryTableName of the scheme's table relation, null when it has none. */
    public static String getIntegrateDynamicEntryTableNameBySubmitSchemeId(Context ctx, String submitSchemeId) throws BOSException
    {
        IRowSet rs = DbUtil.executeQuery(ctx, "select FBillEntryTableName from T_HR_SCalShemeTableRelation where FSubmitSchemeID = ?",
                new Object[] {submitSchemeId});
        try {
            return rs.next() ? rs.getString("FBillEntryTableName") : null;
        }
        catch (SQLException e) {
            throw new BOSException(e.getMessage(), e);
        }
    }
}
