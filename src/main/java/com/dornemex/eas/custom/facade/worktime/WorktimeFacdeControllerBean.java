/*
 * Sends one reminder message for each pending overtime-bill approval found in the database.
 * __becomeWork runs a single SQL query that pairs read assignment records with the assigned user's
 * person and the bill proposer's name. For each row it builds a title and an HTML-typed body and
 * hands both to SendUtils.msgSend. Failures are caught inside the method, so it always returns
 * normally to its caller.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.utils.SendUtils;
import com.dornemex.eas.mobile.MimeTypeEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import org.apache.log4j.Logger;

/**
 *  
未确认及推送加班单提醒
 **/
public class WorktimeFacdeControllerBean extends AbstractWorktimeFacdeControllerBean
{
    /**
     * Shared by all instances; it also receives the full query text, at error level, before the
     * query runs.
     */
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.custom.facade.worktime.WorktimeFacdeControllerBean");
    @Override
    public void __becomeWork(Context ctx) 
    {
		// Joins read records to assignments, users and persons, keeping only assignments whose
		// business object is an overtime bill in state '1'; the bill subquery joins on the
		// assignment's business object and gives the bill proposer's name.
		String sql=
				"select s.FPERSONUSERID,p.fid,t.fname_l1 as personname,t.FApplyDate  from T_BAS_AssignRead r left join T_WFR_Assign s on r.FASSIGNID = s.FASSIGNID  left join T_PM_User c on c.fid=s.FPERSONUSERID left join T_BD_Person p on c.FPersonId =p.fid\r\n" + 
				"left join (SELECT a.fid,b.fname_l1,a.FApplyDate FROM T_HR_ATS_OverTimeBill a left join T_BD_Person b on a.FProposer=b.fid)t on t.fid=s.FBIZOBJID\r\n" + 
				"\t\t\t\t\twhere r.FBOSTYPE = 'C46A580E' and s.FBIZOBJID in(select fid from T_HR_ATS_OverTimeBill FBillState where FBillState='1')";
		logger.error("获取加班单审批人SQL："+sql);
		try {
			//查询待审批加班单的审批人，逐个发送提醒
			IRowSet rowSet = DbUtil.executeQuery(ctx,sql);
			// One message per result row. An empty result sends nothing, and a person who appears
			// on several rows gets one message per row.
			while (rowSet.next()) {
				// A fresh buffer for each row keeps one recipient's body from carrying over into
				// the next message.
				StringBuffer strBuffer = new StringBuffer();
				// The title names the proposer of the overtime bill awaiting approval.
				String title = "Workflow "+rowSet.getString("personname")+" Overtime Approval Form awaiting your approval";
				strBuffer.append("Please go to the Workspace Application to view transaction details and act on pending approval tasks");
		        strBuffer.append("\n");
		        strBuffer.append("\n");
		        strBuffer.append("\n");
		        strBuffer.append("<html><head></head><body>");
		        strBuffer.append("<a href=\""+("https://hr.example/shr")+"\">https://hr.example/shr</a>");
		        strBuffer.append("</body></html>");
		        strBuffer.append("\n");
		        strBuffer.append("\n");
		        strBuffer.append("\n");
		        strBuffer.append("\r\n" + 
		        		"This is an automatic workflow email. Do not reply to this mail.");
				String content = strBuffer.toString();
				// The fid column here is the person id from T_BD_Person. It is the only per-row
				// value passed besides the title and content, and the body is sent with the HTML
				// MIME type.
				SendUtils.msgSend(ctx, title, 20, false, content , rowSet.getString("fid"),2, null,null,MimeTypeEnum.HTML);
				System.out.println("发送成功");
			}
		}catch (EASBizException e) {
			// The loop sits inside the try, so an exception on one row skips every remaining row.
			// None of these handlers rethrow.
			e.printStackTrace();
		}catch (BOSException e) {
			e.printStackTrace();
		}catch (Exception  e) {
			logger.error("加班申请提醒通知失败："+e.getMessage());
		}
	}
}
