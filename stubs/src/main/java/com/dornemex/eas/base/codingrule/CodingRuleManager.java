// Host stand-in: the coding rules, rows of T_BAS_CodingRule: one per object type (the value's BOS type) and org
// unit (a rule with no unit serves every unit). A number is the rule's prefix and its next serial, zero-padded
// to the serial length; a number given back (recycled) is handed out again first. No rule exists unless the
// database holds one.
package com.dornemex.eas.base.codingrule;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

public class CodingRuleManager implements ICodingRuleManager
{
    private final Context ctx;

    public CodingRuleManager(Context ctx)
    {
        this.ctx = ctx;
    }
    /** The rule for the value's type and the unit (a rule of the unit before one for every unit); null if none. */
    private IRowSet rule(IObjectValue value, String orgUnitId) throws BOSException
    {
        IRowSet rows = DbUtil.executeQuery(ctx, "select top 1 * from T_BAS_CodingRule where FBOSType = ? and (FOrgUnitID = ? or FOrgUnitID is null) order by FOrgUnitID desc",
                new Object[] {value.getBOSType().toString(), orgUnitId});
        try {
            return rows.next() ? rows : null;
        }
        catch (SQLException e) {
            throw new BOSException(e);
        }
    }
    private boolean flag(IObjectValue value, String orgUnitId, String column) throws BOSException
    {
        IRowSet rule = rule(value, orgUnitId);
        try {
            return rule != null && rule.getInt(column) != 0;
        }
        catch (SQLException e) {
            throw new BOSException(e);
        }
    }
    public boolean isExist(IObjectValue value, String orgUnitId) throws BOSException
    {
        return rule(value, orgUnitId) != null;
    }
    public boolean isAddView(IObjectValue value, String orgUnitId) throws BOSException
    {
        return flag(value, orgUnitId, "FIsAddView");
    }
    public boolean isUseIntermitNumber(IObjectValue value, String orgUnitId) throws BOSException
    {
        return flag(value, orgUnitId, "FIsUseIntermitNumber");
    }
    public String getNumber(IObjectValue value, String orgUnitId) throws BOSException, EASBizException
    {
        IRowSet rule = rule(value, orgUnitId);
        if (rule == null) {
            throw new EASBizException("no coding rule for " + value.getBOSType());
        }
        try {
            String ruleId = rule.getString("FID");
            IRowSet recycled = DbUtil.executeQuery(ctx, "select top 1 FNumber from T_BAS_CodingRuleRecycled where FRuleID = ? order by FNumber", new Object[] {ruleId});
            if (recycled.next()) {
                DbUtil.execute(ctx, "delete from T_BAS_CodingRuleRecycled where FRuleID = ? and FNumber = ?", new Object[] {ruleId, recycled.getString("FNumber")});
                return recycled.getString("FNumber");
            }
            int serial = rule.getInt("FNextSerial");
            DbUtil.execute(ctx, "update T_BAS_CodingRule set FNextSerial = ? where FID = ?", new Object[] {serial + 1, ruleId});
            String digits = String.valueOf(serial);
            while (digits.length() < rule.getInt("FSerialLength")) {
                digits = "0" + digits;
            }
            return (rule.getString("FPrefix") == null ? "" : rule.getString("FPrefix")) + digits;
        }
        catch (SQLException e) {
            throw new BOSException(e);
        }
    }
    public void recycleNumber(IObjectValue value, String orgUnitId, String number) throws BOSException, EASBizException
    {
        IRowSet rule = rule(value, orgUnitId);
        if (rule == null) {
            throw new EASBizException("no coding rule for " + value.getBOSType());
        }
        try {
            DbUtil.execute(ctx, "insert into T_BAS_CodingRuleRecycled (FRuleID, FNumber) values (?, ?)", new Object[] {rule.getString("FID"), number});
        }
        catch (SQLException e) {
            throw new BOSException(e);
        }
    }
}
