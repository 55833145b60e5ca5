/*
 * Runs one compensation intelligent-matching rule chosen by number: _rules looks up the rule's ID
 * by number and loads the rule. checkRuleStatus then rejects a disabled or already-running rule
 * and marks it executing before a CmpIntelExecutor processes it. Afterwards the execution state is
 * saved as finish on both success and failure, so the executing flag guards against overlapping
 * runs of the same rule.
 */
package com.dornemex.eas.custom.facade.IntelligentRules;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.hraux.StateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.compensation.ExcuteSatate;
import com.dornemex.shr.compensation.app.intelligent.CmpIntelRuleFactory;
import com.dornemex.shr.compensation.app.intelligent.CmpIntelRuleInfo;
import com.dornemex.shr.compensation.app.intelligent.ICmpIntelRule;
import com.dornemex.shr.compensation.exception.CmpMatchException;
import com.dornemex.shr.compensation.intelligent.execution.CmpIntelExecutor;
import com.dornemex.shr.compensation.intelligent.util.CmpProgressHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class IntelligentRulesFacadeControllerBean extends AbstractIntelligentRulesFacadeControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.facade.IntelligentRules.IntelligentRulesFacadeControllerBean");
    protected void _rules(Context ctx, String ruleNumber) throws BOSException, EASBizException {
        //逻辑执行前，先赋值
        String number = "GTIIT001"; //默认的智能匹配规则编码
        if (StringUtils.isNotBlank(ruleNumber)) {
            number = ruleNumber;
        }
        //日志输出一次
        logger.error("智能匹配规则编码：" + number);
        //根据编码查询出相应的单据ID
        String sql = "select * from T_HR_SCmpIntelRule where fnumber = ?";
        logger.error("查询智能匹配规则SQL：" + sql);
        IRowSet rowSet = DbUtil.executeQuery(ctx, sql, new Object[]{number});
        String ruleBillId = "";
        try {
            // If several rows share the number, the loop leaves the ID of the last row read.
            while (rowSet.next()) {
                ruleBillId = rowSet.getString("fid");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        logger.error("智能匹配规则ID：" + ruleBillId);
        //如果没获取到，后面逻辑不执行
        if (StringUtils.isBlank(ruleBillId)) {
            return;
        }
        CoreBaseCollection colls = new CoreBaseCollection();
        CmpIntelRuleInfo executing = null;
        try {
            ICmpIntelRule cmpIntelRule = CmpIntelRuleFactory.getLocalInstance(ctx);
            CmpIntelRuleInfo ruleInfo = cmpIntelRule.getCmpIntelRuleInfo(new ObjectUuidPK(ruleBillId));
            //判断规则状态，规则已禁用或正在执行则抛出异常
            checkRuleStatus(ctx, ruleInfo);
            // Set only after checkRuleStatus succeeds, so the catch block below does not reset a
            // rejected rule (disabled or already executing) to finish.
            executing = ruleInfo;
            //调试模式，生产模式置为false
            boolean debug = false;
            // 进度条 进程封装；
            CmpProgressHelper progressHelper = CmpProgressHelper.getInstance();
            //智能执行器；
            CmpIntelExecutor executor = new CmpIntelExecutor();
            //传入上下文
            executor.setCtx(ctx);
            //传入进度封装
            executor.setProgressHelper(progressHelper);
            //传入debug
            executor.setDebug(debug);
            //定义规则ID列表
            List<String> ruleList = new ArrayList<>();
            ruleList.add(ruleBillId);
            //填入参数集
            Map<String, Object> param = new HashMap<>();
            // Only this one rule's ID goes into the list under "ruleIds".
            param.put("ruleIds", ruleList);
            executor.execute(param);

            //执行完成，修改执行状态
            ruleInfo.setExcuteState(ExcuteSatate.finish);
            colls.add(ruleInfo);
            // Saving here clears the executing flag set in checkRuleStatus; without it the next
            // call would be rejected as already running.
            cmpIntelRule.save(colls);

        } catch (Exception e) {
            e.printStackTrace();
            // A failed run leaves the rule finished, not executing, and the caller gets the error.
            if (executing != null) {
                executing.setExcuteState(ExcuteSatate.finish);
                CmpIntelRuleFactory.getLocalInstance(ctx).save(executing);
            }
            throw new BOSException(e);
        }
    }
    /**
     * Throws before any change for a disabled or already-executing rule; otherwise it saves the
     * executing state at once, so a later call that reads the rule before this run finishes is
     * turned away.
     */
    private void checkRuleStatus(Context ctx, CmpIntelRuleInfo ruleInfo) throws BOSException, EASBizException{
        StateEnum state = ruleInfo.getState();
        ExcuteSatate excuteSatate = ruleInfo.getExcuteState();

        ICmpIntelRule cmpIntelRule = CmpIntelRuleFactory.getLocalInstance(ctx);

        if(StateEnum.DISABLE.equals(state)){
            throw new BOSException(new CmpMatchException(CmpMatchException.RULENORUN));
        }
        //正在执行不进行下次被执行
        if(ExcuteSatate.excuting.equals(excuteSatate)){
            // The rule's name is passed as a message argument for the executing error.
            throw new BOSException(new CmpMatchException(CmpMatchException.EXCUTING, new Object[]{ruleInfo.getName()}));
        }
        //置状态--正在执行
        ruleInfo.setExcuteState(ExcuteSatate.excuting);
        cmpIntelRule.save(ruleInfo);
    }
}
