// Host stand-in: the local class of a country or region; reads and writes go through the entity store.
package com.dornemex.eas.hr.emp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBase;

public class CountryRegion extends DataBase implements ICountryRegion
{
    public CountryRegion(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F411");
    }
    public CountryRegionCollection getCountryRegionCollection(String oql) throws BOSException
    {
        return (CountryRegionCollection) getCollection(oql).cast(CountryRegionCollection.class);
    }
}
