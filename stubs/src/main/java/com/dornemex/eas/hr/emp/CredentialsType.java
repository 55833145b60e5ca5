// Host stand-in: the local class of a credentials type (ID card, passport...); reads and writes go through the entity store.
package com.dornemex.eas.hr.emp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;

public class CredentialsType extends DataBase implements ICredentialsType
{
    public CredentialsType(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F410");
    }
    public CredentialsTypeInfo getCredentialsTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (CredentialsTypeInfo) getValue(pk);
    }
}
