// Host stand-in: the values of a currency (T_BD_Currency).
package com.dornemex.eas.basedata.assistant;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class CurrencyInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F707");
    }
}
