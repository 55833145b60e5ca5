// Host stand-in: the local interface of a holiday limit (the batch writes come from ICoreBase).
package com.dornemex.eas.hr.ats;

import com.dornemex.eas.framework.ICoreBase;

public interface IHolidayLimit extends ICoreBase
{
}
