/*
 * Sends an HTML salary-data reminder to every person who holds workflow role number 22 and has a
 * user account. __departReporting reads the site address from the shrEnvironmentIP parameter and
 * queries the recipients. For each row it builds the message body, filling in the due day from
 * getFname, then sends it through SendUtils.msgSend. Exceptions are caught inside the method, so
 * the caller sees a normal return.
 */
package com.dornemex.eas.custom.facade.departmentalreporting;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.param.IParamControl;
import com.dornemex.eas.base.param.ParamControlFactory;
import com.dornemex.eas.custom.utils.SendUtils;
import com.dornemex.eas.mobile.MimeTypeEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class DepartreportingFacadeControllerBean extends AbstractDepartreportingFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.facade.departmentalreporting.DepartreportingFacadeControllerBean");
    @Override
    public void __departReporting(Context ctx) {
        // Joins role to person-role, user and person records, keeping only role number 22 rows
        // that resolve to a user; the person's fid, aliased id, is the message recipient.
        String sql="select c.fid,d.fid as id, d.fname_l1 from T_WFR_WFROLE a left join T_WFR_PERSONROLE b \r\n" +
                "on a.fid=b.froleid left join T_PM_USER  c on b.FPSERSONID = c.FPERSONID   left join T_BD_Person d on d.fid=c.FPersonId where a.FNUMBER in ('22') and c.fid is not null";
        logger.error("部门审批流人的SQL："+sql);
        try {
            IParamControl ipc = ParamControlFactory.getLocalInstance(ctx);
            String shrEnvironmentIP = ipc.getParamValue(null, "shrEnvironmentIP");
            // The link in each message is this parameter value followed by /home.do.
            String website=shrEnvironmentIP+"/home.do";
            IRowSet rowSet =DbUtil.executeQuery(ctx, sql);
            while (rowSet.next()){
                StringBuffer strBuffer = new StringBuffer();
                String title="reminder of providing data related to salary";
                strBuffer.append("<html></html><head></head><body>");
                // getFname is evaluated once per recipient, so each message reads the due-day text
                // at the moment it is built.
                strBuffer.append("<span>This is a kind reminder that if your department has data regarding salary needing to be paid or deducted this month, please provide it via the following link by the "+getFname(ctx)+". </span><br>");
                strBuffer.append("<span></span><br>");
                strBuffer.append("<span><a href=\""+website+"\">"+website+"</a></span><br>");
                strBuffer.append("<span></span><br>");
                strBuffer.append("<span>Kindly note that final approver shall feedback through the same link by the same due day, otherwise the submission to HR for salary calculation will fail.</span><br>");
                strBuffer.append("<span></span><br>");
                strBuffer.append("<span>Those who have no data to provide please disregard this reminder.</span><br>");
                strBuffer.append("<span></span><br>");
                strBuffer.append("<span>Thanks for your cooperation.</span><br>");
                strBuffer.append("<span></span><br>");
                strBuffer.append("<span>Best regards,</span><br>");
                strBuffer.append("<span>Human Resources Department</span><br>");
                strBuffer.append("</body></html>");
                String content =strBuffer.toString();
                System.out.println("我的html格式是"+content);
                // Sends the body as HTML to the person fid from the id column.
                SendUtils.msgSend(ctx,title,20,false,content,rowSet.getString("id"),2,null,null, MimeTypeEnum.HTML);
                System.out.println("发送成功");
            }
        }catch (BOSException e) {
            e.printStackTrace();
        }catch (Exception e){
            logger.error("部门提报申请提醒通知失败："+e);
        }
    }

    /**
     * Returns FName_l1 of the T_HR_SHRRsvItem0 row numbered 1002. If several rows match, the last
     * one read wins, and null comes back when none match or the query fails.
     */
    public String getFname(Context ctx){
        String sql="SELECT FName_l1 as fname FROM T_HR_SHRRsvItem0 where FNumber='1002'";
        String fname=null;
        try {
            IRowSet rs =DbUtil.executeQuery(ctx, sql);
            while(rs.next()){
                fname=rs.getString("fname");
            }
            return fname;
        } catch (BOSException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return fname;
    }
}
