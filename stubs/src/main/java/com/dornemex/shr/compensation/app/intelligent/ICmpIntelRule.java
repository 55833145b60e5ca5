// Host stand-in: the local interface of a compensation rule.
package com.dornemex.shr.compensation.app.intelligent;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.IDataBase;

public interface ICmpIntelRule extends IDataBase
{
    CmpIntelRuleInfo getCmpIntelRuleInfo(IObjectPK pk) throws BOSException, EASBizException;
    void save(CoreBaseCollection rules) throws BOSException, EASBizException;
}
