// Host stand-in: the values of a compensation rule (T_HR_SCmpIntelRule: FNumber, FName_l2, FState, FExcuteState).
package com.dornemex.shr.compensation.app.intelligent;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.hraux.StateEnum;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.shr.compensation.ExcuteSatate;

public class CmpIntelRuleInfo extends DataBaseInfo
{
    public StateEnum getState()
    {
        return get("state") == null ? null : StateEnum.getEnum(getInt("state"));
    }
    public ExcuteSatate getExcuteState()
    {
        return get("excuteState") == null ? null : ExcuteSatate.getEnum(getInt("excuteState"));
    }
    public void setExcuteState(ExcuteSatate state)
    {
        put("excuteState", state);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F202");
    }
}
