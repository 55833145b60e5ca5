// Host stand-in: the local class of an employee type; reads and writes go through the entity store.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;

public class EmployeeType extends DataBase implements IEmployeeType
{
    public EmployeeType(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F40C");
    }
    public EmployeeTypeInfo getEmployeeTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (EmployeeTypeInfo) getValue(pk);
    }
    public EmployeeTypeCollection getEmployeeTypeCollection(String oql) throws BOSException
    {
        return (EmployeeTypeCollection) getCollection(oql).cast(EmployeeTypeCollection.class);
    }
}
