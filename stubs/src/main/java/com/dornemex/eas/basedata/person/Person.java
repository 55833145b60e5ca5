// Host stand-in: the local class of a Person; reads go through the entity store.
package com.dornemex.eas.basedata.person;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;

public class Person extends DataBase implements IPerson
{
    public Person(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F001");
    }
    public PersonInfo getPersonInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (PersonInfo) getValue(pk);
    }
    public PersonInfo getPersonInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (PersonInfo) getValue(pk);
    }
    public PersonCollection getPersonCollection(String oql) throws BOSException
    {
        return (PersonCollection) getCollection(oql).cast(PersonCollection.class);
    }
}
