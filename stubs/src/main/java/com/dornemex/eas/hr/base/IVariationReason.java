// Host stand-in: the local interface of a variation reason.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.framework.IDataBase;

public interface IVariationReason extends IDataBase
{
    VariationReasonCollection getVariationReasonCollection(String oql) throws BOSException;
}
