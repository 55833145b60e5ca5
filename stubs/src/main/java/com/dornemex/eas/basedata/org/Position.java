// Host stand-in: the local class of a Position; reads go through the entity store.
package com.dornemex.eas.basedata.org;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;

public class Position extends DataBase implements IPosition
{
    public Position(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F007");
    }
    public PositionInfo getPositionInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (PositionInfo) getValue(pk);
    }
}
