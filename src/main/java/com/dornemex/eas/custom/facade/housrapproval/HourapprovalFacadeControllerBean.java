/*
 * Sends an HTML reminder message to approvers who have hour-submission bills waiting. One query
 * joins read-assignments of the given BOS type to workflow assignments, users, persons and the
 * bill entries, limited to bills in state '1'. Each row carries the approver's person id (fid),
 * the approver's name and a person name taken from the bill entries. The rows are read twice: once
 * to collect distinct approver-plus-person keys, then again to send one message per key. Errors
 * are caught and printed or logged, so the call returns normally even if some messages were not
 * sent.
 */
package com.dornemex.eas.custom.facade.housrapproval;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.param.IParamControl;
import com.dornemex.eas.base.param.ParamControlFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.utils.SendUtils;
import com.dornemex.eas.mobile.MimeTypeEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class HourapprovalFacadeControllerBean extends AbstractHourapprovalFacadeControllerBean {
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.facade.housrapproval.HourapprovalFacadeControllerBean");

    @Override
    public void __hourApproval(Context ctx) {
        // 查询待审批的T_HR_SBatchSubmitShemeBill单据的审批人及提交人
        final String sql = "select s.FPERSONUSERID,p.fname_l1 as shenpiName,p.fid,t.fname_l1 as person from T_BAS_AssignRead r left join T_WFR_Assign s on \r\n"
                +
                "\tr.FASSIGNID = s.FASSIGNID  left join T_PM_User c on c.fid=s.FPERSONUSERID left join T_BD_Person p on c.FPersonId =p.fid\r\n" +
                "left join (SELECT a.fid,c.fname_l1,c.fid as psid FROM T_HR_SBatchSubmitShemeBill a left join T_HR_SchemeBillEntry b on a.fid=b.fbillid left join T_BD_Person c on b.fpersonid= c.fid )t on t.fid=s.FBIZOBJID \r\n"
                +
                "where r.FBOSTYPE = 'B11DBA5C' and s.FBIZOBJID \r\n" +
                "in(select fid from T_HR_SBatchSubmitShemeBill FBillState where FBillState='1')";
        logger.error("工时提报单审批人SQL：" + sql);
        System.out.println("工时单审批的sql" + sql);
        try {
            // The portal link in the message is the system parameter shrEnvironmentIP with
            // /home.do appended.
            IParamControl ipc = ParamControlFactory.getLocalInstance(ctx);
            final String shrEnvironmentIP = ipc.getParamValue(null, "shrEnvironmentIP");
            final String website = shrEnvironmentIP + "/home.do";
            IRowSet rowSet = DbUtil.executeQuery(ctx, sql);
            Set<String> personSet = new HashSet<String>();
            while (rowSet.next()) {    //所有fid
                // Each key is fid and person name joined with no separator; a null part becomes
                // the text null in the key.
                personSet.add(rowSet.getString("fid") + rowSet.getString("person"));
            }
            System.out.print("personSet的size是" + personSet.size());
            // Rewinds the cursor so the sending loop reads the same rows again; without it the
            // second loop would see no rows.
            rowSet.beforeFirst(); //重置
            while (rowSet.next()) {
                // Rows with the same fid and person share a key, and the key is removed after its
                // first message, so later duplicates are skipped: rows (A, X), (A, X), (A, Y) give
                // two messages to A.
                if (personSet.contains(rowSet.getString("fid") + rowSet.getString("person"))) {
                    StringBuffer strBuffer = new StringBuffer();
                    String title = "Reminder to working hours approval";
                    strBuffer.append("<html><head></head><body>");
                    strBuffer.append("<span>" + "Dear " + rowSet.getString("shenpiName") + "," + "</span><br>");
                    strBuffer.append("<span>" + "</span><br>");
                    strBuffer.append("<span>" + "AS " + rowSet.getString("person")
                            + " has submitted the working hours for your approval, could you please login to the system by using below link at your earliest convenience?" + "</span><br>");
                    strBuffer.append("<span>" + "</span><br>");
                    strBuffer.append("<span>" + website + "</span><br>");
                    strBuffer.append("<span>" + "</span><br>");
                    strBuffer.append("<span>" + "Please kindly check To-Be-Processed in My Tasks and approve/reject by 8th of this month or the DDL required by HR. Late submission will not be accepted. Feel free to let us know if any problem. Many thanks!" + "</span><br>");
                    strBuffer.append("<span>" + "</span><br>");
                    strBuffer.append("<span>" + "Best regards," + "</span><br>");
                    strBuffer.append("<span>" + "Human Resources Department" + "</span><br>");
                    strBuffer.append("</body></html>");
                    String content = strBuffer.toString();
                    System.out.println("输出是" + strBuffer.toString());
                    // The recipient is the approver's person id from the fid column; the numeric
                    // and flag arguments are the same for every message, and the body is marked as
                    // HTML.
                    SendUtils.msgSend(ctx, title, 20, false, content, rowSet.getString("fid"), 2, null, null, MimeTypeEnum.HTML);
                    personSet.remove(rowSet.getString("fid") + rowSet.getString("person")); // 已发送，避免重复发送
                    System.out.println("发送成功");
                }
            }
        }
        catch (EASBizException e) {
            e.printStackTrace();
        }
        catch (BOSException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            // Anything other than EASBizException and BOSException is only logged with its
            // message; the loop stops at the first failure, and messages already sent stay sent.
            logger.error("工时提报提醒通知失败：" + e.getMessage());
        }

    }

    /**
     * Builds a fixed HTML page holding a single anchor; it reads no state and takes no input.
     */
    public static String emailTable() {
        StringBuilder content = new StringBuilder();
        content.append("<html><head></head><body>");
        content.append("<a href=\"https://hr-portal.example/shr\">https://hr-portal.example/shr</a>");
        content.append("</body></html>");
        return content.toString();
    }

}
