// Host stand-in: the coding rules that number new objects, per object type and org unit.
package com.dornemex.eas.base.codingrule;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;

public interface ICodingRuleManager
{
    boolean isExist(IObjectValue value, String orgUnitId) throws BOSException, EASBizException;
    boolean isAddView(IObjectValue value, String orgUnitId) throws BOSException, EASBizException;
    boolean isUseIntermitNumber(IObjectValue value, String orgUnitId) throws BOSException, EASBizException;
    String getNumber(IObjectValue value, String orgUnitId) throws BOSException, EASBizException;
    void recycleNumber(IObjectValue value, String orgUnitId, String number) throws BOSException, EASBizException;
}
