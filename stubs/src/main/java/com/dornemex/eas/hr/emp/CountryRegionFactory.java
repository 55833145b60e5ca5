// Host stand-in: creates the local CountryRegion object.
package com.dornemex.eas.hr.emp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CountryRegionFactory
{
    public static ICountryRegion getLocalInstance(Context ctx) throws BOSException
    {
        return (ICountryRegion) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1E0F411"));
    }
}
