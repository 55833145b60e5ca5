// Host stand-in: the local interface of a holiday type.
package com.dornemex.eas.hr.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.framework.IDataBase;

public interface IHolidayType extends IDataBase
{
    HolidayTypeCollection getHolidayTypeCollection(String oql) throws BOSException;
}
