// Host stand-in: the kinds of org unit (only the one the code names).
package com.dornemex.eas.basedata.org;

import com.dornemex.util.enums.StringEnum;

public class OrgType extends StringEnum
{
    public static final OrgType Admin = new OrgType("Admin", "Admin");

    private OrgType(String name, String value)
    {
        super(name, value);
    }
    public static OrgType getEnum(String value)
    {
        return (OrgType) getEnum(OrgType.class, value);
    }
}
