// Host stand-in: the values of a Person.
package com.dornemex.eas.basedata.person;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class PersonInfo extends DataBaseInfo
{
    public String getEmail()
    {
        return getString("email");
    }
    public String getCell()
    {
        return getString("cell");
    }
    public String getRtx()
    {
        return getString("rtx");
    }
    /** The custom field ftorpt (column CFFtorptID): full or part time. */
    public FullOrPartInfo getFtorpt()
    {
        return (FullOrPartInfo) get("ftorpt");
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F001");
    }
}
