// Host stand-in: the local class of a compensation rule; reads and writes go through the entity store.
package com.dornemex.shr.compensation.app.intelligent;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBase;

public class CmpIntelRule extends DataBase implements ICmpIntelRule
{
    public CmpIntelRule(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F202");
    }
    public CmpIntelRuleInfo getCmpIntelRuleInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (CmpIntelRuleInfo) getValue(pk);
    }
    public void save(CoreBaseCollection rules) throws BOSException, EASBizException
    {
        for (int i = 0; i < rules.size(); i++) {
            save(rules.get(i));
        }
    }
}
