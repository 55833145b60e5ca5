/*
 * Sends a monthly HTML reminder to submit working hours to each person whose org relation has
 * CFHourlywage above '0' and is in effect today. getRowset supplies the people, and getFname
 * supplies one text value that is placed after the current month's name in the deadline.
 * __workHour then builds one message per distinct person id. Month names come from the system
 * clock in English. Errors are caught and printed or logged, so the call returns normally even
 * when nothing was sent.
 */
package com.dornemex.eas.custom.facade.houtsrepot;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.param.IParamControl;
import com.dornemex.eas.base.param.ParamControlFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.utils.SendUtils;
import com.dornemex.eas.mobile.MimeTypeEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Logger;

public class WorkhoursFacadeControllerBean extends AbstractWorkhoursFacadeControllerBean {
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.facade.houtsrepot.WorkhoursFacadeControllerBean");

    @Override
    public void __workHour(Context ctx) {
        try {
            IParamControl ipc = ParamControlFactory.getLocalInstance(ctx);
            final String shrEnvironmentIP = ipc.getParamValue(null, "shrEnvironmentIP");
            final String website = shrEnvironmentIP + "/home.do";
            IRowSet rowSet = getRowset(ctx);
            Set<String> personSet = new HashSet<String>();
            final String fname = getFname(ctx);
            LocalDate currentDate = LocalDate.now(); // 获取当前日期
            // Pattern MMMM with Locale.ENGLISH gives full month names, and minusMonths crosses the
            // year, so a run in January names December as last month.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH);
            String thisMonthName = currentDate.format(formatter); // 获取本月英文名
            LocalDate previousMonthDate = currentDate.minusMonths(1); // 获取上个月的日期
            String LastMonthName = previousMonthDate.format(formatter); // 获取上个月的英文名
            int count = 0;
            while (rowSet.next()) {
                // A person with several qualifying relations appears in several rows, and only the
                // first row for each fid sends: rows for fid A, A, B give two messages.
                if (!personSet.contains(rowSet.getString("fid"))) {    //fid重复判断，对于兼职人员来说。
                    count = count + 1;
                    String title = "Working hours collection";
                    StringBuilder content = new StringBuilder();
                    content.append("<html><head></head><body>");
                    content.append("<span>" + "Dear " + rowSet.getString("perosnnaem")+ ":" + "</span><br>");
                    content.append("<span>" + "</span><br>");//中间间隔
                    // The sentence reads "in <last month> by <this month> <fname>", with the
                    // deadline part bold and underlined; a null fname appears as the text null.
                    content.append("<span>" + "This is a kind reminder to submit your working hours in " + LastMonthName +" "+"<strong><u> by "+thisMonthName +" "+fname+".</u></strong>" +" Please login to the system by below link and submit your working hours on time."+ "</span><br>");
                    content.append("<span>" + "</span><br>");
                    content.append("<span>" + "<a href=\""+website+"\">"+website+"</a></span>"+"<br>");
                    content.append("<span>" + "</span><br>");
                    content.append("<span>" + "Please remind that the working hours collection is once a month. Late submission will not be accepted." + "</span><br>");
                    content.append("<span>" + "</span><br>");//中间间隔
                    content.append("<span>" + "Those who have no hours to submit please disregard this reminder. Please feel free to contact us if you have any problems.Thanks." + "</span><br>");
                    content.append("<span>" + "</span><br>");//中间间隔
                    content.append("<span>" + "Best regards," + "</span><br>");
                    content.append("<span>" + "Human Resources Department" + "</span><br>");
                    content.append("</body></html>");
                    SendUtils.msgSend(ctx, title, 20, false, content.toString(), rowSet.getString("fid"), 2, null, null, MimeTypeEnum.HTML);
                    // The fid is recorded only after the send returns; a failed send throws, which
                    // ends the whole loop anyway.
                    personSet.add(rowSet.getString("fid"));
                    // count only numbers the messages in this log line.
                    logger.error("我的邮件收件人的fid是" + rowSet.getString("fid") + "...." + Integer.toString(count));
                }
            }
        }
        catch (EASBizException e) {
            e.printStackTrace();
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        catch (BOSException e) {
            logger.error("个人提报兼职工时申请提醒通知失败：" + e.getMessage());
            e.printStackTrace();
        }
        catch (Exception e) {
            // A null row set from getRowset fails at next() with a NullPointerException, which
            // ends up here and is logged at info level.
            logger.info("个人提报兼职工时申请提醒通知失败： ", e);
        }
    }

    /**
     * 查询当前日期有效且小时工资大于0的人员
     */
    public IRowSet getRowset(Context ctx) {
        // Today's date as yyyy-MM-dd bounds the relation: its start date must be on or before
        // today and its end date on or after today, both inclusive.
        Date nowdate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String stringDate = sdf.format(nowdate);
        String sql = "select a.FName_L1 as perosnnaem,e.FName_L1 as postonName,a.fid from T_BD_Person a  left \r\n" +
                "join T_HR_EMPORGRELATION c  on  a.fid=c.FPERSONID   left join T_ORG_Position e on e.fid=c.fpositionid\r\n" +
                "where  c.CFHourlywage>'0' and c.feffdt<=" + "'" + stringDate + "'" + " and c.fleffdt>=" + "'" + stringDate + "'";
        IRowSet rowSet = null;
        try {
            rowSet = DbUtil.executeQuery(ctx, sql);
        }
        catch (BOSException e) {
            e.printStackTrace();
        }
        // Returns null when the query throws BOSException.
        return rowSet;
    }

    /**
     * Reads the name of the item numbered '1004'. If several rows match, the last one wins; no
     * rows or an error give null.
     */
    public String getFname(Context ctx) {
        String sql = "SELECT FName_l1 as fname FROM T_HR_SHRRsvItem0 where FNumber='1004'";
        String fname = null;
        try {
            IRowSet rs = DbUtil.executeQuery(ctx,sql);
            while (rs.next()){
                fname = rs.getString("fname");
            }
        } catch (BOSException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return fname;
    }
}
