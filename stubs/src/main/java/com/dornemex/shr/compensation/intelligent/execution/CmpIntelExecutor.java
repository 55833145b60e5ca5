// Host stand-in: the host's compensation rule engine. It does not match salaries; it records each rule id
// it is asked to run as a row of T_HR_SCmpIntelRun (FRuleID, FRunTime, FDebug) and logs it.
package com.dornemex.shr.compensation.intelligent.execution;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.shr.compensation.intelligent.util.CmpProgressHelper;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CmpIntelExecutor
{
    private static final Logger logger = Logger.getLogger(CmpIntelExecutor.class);
    private Context ctx;
    private boolean debug;

    public void setCtx(Context ctx)
    {
        this.ctx = ctx;
    }
    /** The stand-in shows no progress. */
    public void setProgressHelper(CmpProgressHelper progressHelper)
    {
    }
    public void setDebug(boolean debug)
    {
        this.debug = debug;
    }
    /** Runs the rules listed under "ruleIds". */
    public void execute(Map<String, Object> param) throws BOSException
    {
        for (Object id : (List) param.get("ruleIds")) {
            DbUtil.execute(ctx, "insert into T_HR_SCmpIntelRun (FRuleID, FRunTime, FDebug) values (?, ?, ?)",
                    new Object[] {id, new Timestamp(System.currentTimeMillis()), debug ? 1 : 0});
            logger.info("compensation rule " + id + " run");
        }
    }
}
