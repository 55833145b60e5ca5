// Host stand-in: the values of a basic item (T_BS_SHRBasicItem): the base-data entity an F7 item picks from.
package com.dornemex.shr.base.syssetting;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class SHRBasicItemInfo extends DataBaseInfo
{
    /** The entity's full name (FEntityName). */
    public String getEntity()
    {
        return getString("entityName");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F709");
    }
}
