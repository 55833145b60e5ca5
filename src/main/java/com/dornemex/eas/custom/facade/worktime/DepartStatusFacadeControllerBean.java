/*
 * Sends an HTML notice to each person holding workflow role 107. The notice lists employees that
 * its text calls inactive who are still workflow assignees, with each one's assignment count.
 * _departStatus builds the body once through getContent, then sends it to each row of
 * getRecipient. getContent combines getApproved, which finds assignees whose labor relation valid
 * today has FinService '2', with getCountBill, which counts assignments per such person.
 * getApproved runs twice per call: once inside getCountBill and once in getContent.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.utils.SendUtils;
import com.dornemex.eas.mobile.MimeTypeEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class DepartStatusFacadeControllerBean extends AbstractDepartStatusFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.facade.worktime.DepartStatusFacadeControllerBean");

    @Override
    protected void _departStatus(Context ctx)
            throws BOSException {
        String title = "Notification of Approver Resignation";
        // The body is built once, before any send, so every recipient gets the same table.
        String content = getContent(ctx);
        try {
            IRowSet rs = getRecipient(ctx);
            // One message goes out per recipient row, so a person listed on several role-107 rows
            // receives it once per row.
            while (rs.next()) {
                SendUtils.msgSend(ctx, title, 20, false,
                        content, rs.getString("FPSERSONID"), 2, null, null, MimeTypeEnum.HTML);
            }
        } catch (SQLException e) {
            // SQL and send errors are printed and passed on, so the caller learns that sending
            // stopped partway.
            e.printStackTrace();
            throw new BOSException(e);
        } catch (EASBizException e) {
            e.printStackTrace();
            throw new BOSException(e);
        }
    }

    /**
     * Returns one row per matching labor-relation history record, with personid, personnumber and
     * name. A person with several records valid today appears more than once.
     */
    public IRowSet getApproved(Context ctx) {
        Date nowDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = sdf.format(nowDate);
        StringBuffer approvedSql = new StringBuffer();
        approvedSql.append(
                "SELECT c.fid as personid,c.fnumber as personnumber,c.fname_l1 as name FROM T_HR_EmpLaborRelationHis a left join  T_HR_BDEmployeeType b on a.FLaborRelationStateID=b.fid left join t_bd_person c on a.FPersonID=c.fid"
        );
        // Only persons found as assignees in T_WFR_Assign are kept, so people with no assignment
        // never appear.
        approvedSql.append(
                " where b.FinService in('2') and a.FPersonID in (SELECT FPERSONEMPID FROM T_WFR_Assign) and "
        );
        // Today's date in yyyy-MM-dd form is compared as a literal against both ends of the
        // period. Only records whose period covers today match.
        approvedSql.append("a.FStartDateTime <= '" + strDate + "'");
        approvedSql.append(" and FEndDateTime>='" + strDate + "'");
        // This stays null if the query throws, because the exception is only printed.
        IRowSet rs = null;
        try {
            rs = DbUtil.executeQuery(ctx, approvedSql.toString());
        } catch (BOSException e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * Maps each person id from getApproved to its assignment count, with the count read as a
     * string.
     */
    public Map<String,String> getCountBill(Context ctx) {
        // A set is used so that a person returned on several rows goes into the IN list only once.
        Set<String> departSet = new HashSet<>();
        Map<String,String> approvedMap = new HashMap<>();
        IRowSet approvedRowSet = getApproved(ctx);
        try {
            while (approvedRowSet.next()) {
                departSet.add(approvedRowSet.getString("personid"));
            }
            StringBuffer countBillSql = new StringBuffer();
            countBillSql.append("SELECT count(*) as count, FPERSONEMPID  FROM  T_WFR_Assign  ");
            // With no persons, the WHERE clause is left out and the query counts assignments for
            // every assignee.
            if (!departSet.isEmpty()) {
                countBillSql.append(" where FPERSONEMPID in (");
                for (String depart: departSet) {
                    countBillSql.append("'");
                    countBillSql.append(depart);
                    countBillSql.append("'");
                    countBillSql.append(",");
                }
                // Drops the trailing comma. For example, ids A and B build 'A','B', and the
                // closing parenthesis then gives in ('A','B').
                countBillSql.deleteCharAt(countBillSql.length() - 1);
                countBillSql.append(")");
            }
            countBillSql.append(" group by FPERSONEMPID");
            IRowSet countRowSet = DbUtil.executeQuery(ctx, countBillSql.toString());
            // The group by yields one row per assignee, so put never overwrites an earlier entry.
            while (countRowSet.next()) {
                approvedMap.put(
                        countRowSet.getString("FPERSONEMPID"),
                        countRowSet.getString("count")
                );
            }
        } catch (SQLException e) {
            // Errors are printed, and whatever was collected up to that point is returned.
            e.printStackTrace();
        } catch (BOSException e) {
            e.printStackTrace();
        }
        return approvedMap;
    }

    /**
     * Selects the person id of everyone holding the workflow role numbered 107, and returns null
     * if the query throws.
     */
    public IRowSet getRecipient(Context ctx) {
        String sql = "SELECT a.FPSERSONID FROM T_WFR_PERSONROLE a left join T_WFR_WFROLE b on a.FROLEID=b.fid where b.FNUMBER='107'";
        IRowSet reRowSet = null;
        try {
            reRowSet = DbUtil.executeQuery(ctx, sql);
        } catch (BOSException e) {
            e.printStackTrace();
        }
        return reRowSet;
    }

    /**
     * Builds the HTML body: the fixed intro text, then one table row for each person who appears
     * both in getApproved and in the count map.
     */
    public String getContent(Context ctx) {
        StringBuffer content = new StringBuffer();
        content.append("<html><head></head><body>");
        content.append("<span>Dear HR and IT:</span><br>");
        content.append("<span></span><br>");
        content.append("<span>The following employees are inactive in HR system but there are still some workflows waiting for their approval.</span><br>");
        content.append("<span></span><br>");
        content.append("<span>If the person will be rehired soon, you can ignore this message.After the rehire is finished, the workflow will be normal.</span><br>");
        content.append("<span></span><br>");
        content.append("<span>If the person will not be rehired soon, you need to identify the new approver and notify the system administrator to manually assign the workflow to the new approver.</span><br>");
        content.append("<span></span><br>");
        content.append("<table border='1' cellspacing='0' style='border:solid 1px #E8F2F9;font-size=8px;;font-size:10px;'>");
        content.append("<tr style='background-color: #428BCA; color:#ffffff'><th>Person Number</th><th>Name</th><th>Document quantity</th></tr>");
        // This is a separate rowset from the one getCountBill read, since getCountBill runs its
        // own getApproved.
        IRowSet approvedRowSet = getApproved(ctx);
        Map<String,String> countBillMap = getCountBill(ctx);
        try {
            // Places the cursor before the first row so the scan starts at the top.
            approvedRowSet.beforeFirst();
            while (approvedRowSet.next()) {
                String personId = approvedRowSet.getString("personid");
                // Removing the entry after writing it shows each person only once. For example,
                // two rows for one person with a count of 3 give one table row reading 3, and the
                // second row is skipped.
                if (countBillMap.containsKey(personId)) {
                    content.append("<tr>");
                    content.append("<td>" + approvedRowSet.getString("personnumber") + "</td>");
                    content.append("<td>" + approvedRowSet.getString("name") + "</td>");
                    content.append("<td>" + countBillMap.get(personId) + "</td>");
                    content.append("</tr>");
                    countBillMap.remove(personId);
                }
            }
            // The table, body and html close here only if the scan finished without error.
            content.append("</table></body></html>");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return content.toString();
    }
}
