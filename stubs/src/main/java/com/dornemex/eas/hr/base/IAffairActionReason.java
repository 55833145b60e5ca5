// Host stand-in: the local interface of an affair action reason.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.framework.IDataBase;

public interface IAffairActionReason extends IDataBase
{
    AffairActionReasonCollection getAffairActionReasonCollection(String oql) throws BOSException;
}
