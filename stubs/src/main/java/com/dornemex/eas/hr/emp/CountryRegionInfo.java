// Host stand-in: the values of a country or region.
package com.dornemex.eas.hr.emp;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class CountryRegionInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F411");
    }
}
