// Host stand-in: the local interface of an HR setting item.
package com.dornemex.shr.base.syssetting;

import com.dornemex.eas.framework.IDataBase;

public interface ISHRBaseItem extends IDataBase
{
}
