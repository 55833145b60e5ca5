// Host stand-in: the values of an HR setting item (base data).
package com.dornemex.shr.base.syssetting;

import com.dornemex.eas.framework.DataBaseInfo;

public abstract class SHRBaseItemInfo extends DataBaseInfo
{
    protected SHRBaseItemInfo(String pkField)
    {
        super(pkField);
    }
}
