/*
 * Sends one HTML reminder per run to each assignee whose workflow assignment last changed state
 * more than two days ago. _remindWraning reads the assignments from getAppoved and reads the
 * shrEnvironmentIP parameter once for the link in the body. It then walks the rows, building and
 * sending a message the first time it sees each assignee id. SQL and send errors are printed and
 * rethrown as BOSException, so sending stops at the first failure.
 */
package com.dornemex.eas.custom.facade.worktime;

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
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class RemindFacadeControllerBean extends AbstractRemindFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.facade.worktime.RemindFacadeControllerBean");

    public void _remindWraning(Context ctx) throws BOSException {
        // Holds the assignee ids already messaged in this run, so a person with five qualifying
        // assignments gets one reminder, not five.
        Set<String> appovedSet = new HashSet<>();
        try {
            IRowSet appovedRowSet = getAppoved(ctx);
            IParamControl ipc = ParamControlFactory.getLocalInstance(ctx);
            // Read once before the loop and used as both the link target and its visible text.
            String shrEnvironmentIP = ipc.getParamValue(null, "shrEnvironmentIP");
            while (appovedRowSet.next()) {
                String personempId = appovedRowSet.getString("FPERSONEMPID");
                String title = "Reminder: Pending approval workflow";
                if (!appovedSet.contains(personempId)) {
                    StringBuffer conteBuffer = new StringBuffer();
                    conteBuffer.append("<html><head></head><body>");
                    // The greeting uses the name from the first row seen for that person.
                    conteBuffer.append("<span>Dear "+appovedRowSet.getString("FPERSONEMPNAME_L1")+":</span><br>");
                    conteBuffer.append("<span></span><br>");
                    conteBuffer.append("<span>A kind reminder to tasks pending your approval. Please log in to the system to view details in To-Be-Processed in My Tasks and act on pending approval tasks at your earliest convenience.</span><br>");
                    conteBuffer.append("<span></span><br>");
                    conteBuffer.append("<span><a href=\""+shrEnvironmentIP+"\">"+shrEnvironmentIP+"</a></span><br>");
                    conteBuffer.append("<span></span><br>");
                    conteBuffer.append("<span>This is an automatic workflow email. Do not reply to this mail.</span><br>");
                    conteBuffer.append("<span></span><br>");
                    conteBuffer.append("<span>Best regards,</span><br>");
                    conteBuffer.append("<span>Human Resources Department</span>");
                    conteBuffer.append("</body></html>");
                    SendUtils.msgSend(ctx, title, 20, false,
                            conteBuffer.toString(), appovedRowSet.getString("FPERSONEMPID"), 2, null, null, MimeTypeEnum.HTML);
                    appovedSet.add(personempId);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new BOSException(e);
        } catch (EASBizException e) {
            e.printStackTrace();
            throw new BOSException(e);
        }
    }

    /**
     * Returns all assignment columns for assignments whose read record's type is outside the three
     * listed values and whose DATEDIFF day count exceeds 2. For example, a last state time three
     * calendar days back gives 3 and qualifies, while two days back gives 2 and does not. Returns
     * null if the query throws.
     */
    public IRowSet getAppoved(Context ctx) {
        String sql = "SELECT a.* FROM T_WFR_Assign a left join T_BAS_AssignRead b on a.FASSIGNID=b.FASSIGNID where b.FBosType  not in('C46A580E','B11DBA5C','B65CCEF1') and  DATEDIFF(day,a.flaststatetime,  GETDATE()) > 2 ;";
        IRowSet rs = null;
        try {
            rs = DbUtil.executeQuery(ctx, sql);
        } catch (BOSException e) {
            e.printStackTrace();
        }
        return rs;
    }
}
