// Host stand-in: the values of a person's full/part-time kind: the customization's base data (CT_MP_Fullorpart) that the person's custom field ftorpt holds.
package com.dornemex.eas.basedata.person;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class FullOrPartInfo extends DataBaseInfo
{
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F415");
    }
}
