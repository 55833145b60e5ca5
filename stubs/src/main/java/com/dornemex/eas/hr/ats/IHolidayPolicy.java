// Host stand-in: the local interface of a holiday policy.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.framework.IDataBase;

public interface IHolidayPolicy extends IDataBase
{
    HolidayPolicyCollection getHolidayPolicyCollection(String oql) throws BOSException;
}
