// Host stand-in: the values of a pre-entry person's credential (type and number); personID is the pre-entry person.
package com.dornemex.shr.preentry;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.hr.emp.CredentialsTypeInfo;

public class PEPersonCredentialsTypeInfo extends CoreBaseInfo
{
    public CredentialsTypeInfo getCredentialsType()
    {
        return (CredentialsTypeInfo) get("credentialsType");
    }
    public void setCredentialsType(CredentialsTypeInfo type)
    {
        put("credentialsType", type);
    }
    public String getCredentialsTypeNO()
    {
        return getString("credentialsTypeNO");
    }
    public void setCredentialsTypeNO(String number)
    {
        setString("credentialsTypeNO", number);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A1E0F414");
    }
}
