// Host stand-in: the local class of an HR business definition; reads and writes go through the entity store.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBase;

public class HRBizDefine extends DataBase implements IHRBizDefine
{
    public HRBizDefine(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F40D");
    }
    public HRBizDefineCollection getHRBizDefineCollection(String oql) throws BOSException
    {
        return (HRBizDefineCollection) getCollection(oql).cast(HRBizDefineCollection.class);
    }
}
